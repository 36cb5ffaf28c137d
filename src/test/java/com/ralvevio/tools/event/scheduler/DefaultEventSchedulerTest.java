/*
 * Tests ordering by having events append their marks to a shared log, then stopping the scheduler
 * and waiting half a second before checking the log. A mark ending in 1 sleeps 100 ms first, so an
 * event that is wrongly ordered after it would log ahead of it.
 */
package com.ralvevio.tools.event.scheduler;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;

public class DefaultEventSchedulerTest {

    /**
     * StringBuffer is used because marks are appended from pool threads.
     */
    private final StringBuffer log = new StringBuffer();

    private final EventScheduler scheduler = new DefaultEventScheduler(8);

    /** Named by its first letter; slow if its mark ends in 1. */
    private class Step implements Event {
        private final String mark;

        Step(String mark) {
            this.mark = mark;
        }

        public void process() {
            LockSupport.parkNanos(mark.endsWith("1") ? 100000000 : 0);
            log.append(mark);
        }

        public String getName() {
            // "a1" and "a2" both get the name "a", so they share one executor.
            return mark.substring(0, 1);
        }
    }

    private class Barrier extends Step implements BarrierEvent {
        Barrier() {
            super("B");
        }
    }

    @Test
    public void sameNameRunsInOrder() {
        scheduler.start();
        // Shutdown still runs tasks that are already queued, so both steps are logged after stop.
        scheduler.submit(new Step("a1")).submit(new Step("a2")).stop();
        LockSupport.parkNanos(500000000);
        assertEquals("a1a2", log.toString());
    }

    @Test
    public void barrierRunsBetweenEarlierAndLaterEvents() {
        scheduler.start();
        // "b2" goes to a different executor than "a1" ('b' is 98 % 8 = 2), so without the barrier
        // it would log first. The barrier holds it back until "a1" and "B" have run.
        scheduler.submit(new Step("a1")).submit(new Barrier()).submit(new Step("b2")).stop();
        LockSupport.parkNanos(500000000);
        assertEquals("a1Bb2", log.toString());
    }

    @Test(expected = RejectedExecutionException.class)
    public void submitAfterStopIsRefused() {
        scheduler.start();
        scheduler.stop();
        // Submitting after shutdown makes execute throw the expected exception.
        scheduler.submit(new Step("a2"));
    }
}
