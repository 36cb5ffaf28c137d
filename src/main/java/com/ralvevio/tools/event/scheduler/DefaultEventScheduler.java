/*
 * Runs events on a fixed set of single-thread executors, routing each event by its name's hash so
 * that events with the same name run in submission order. A barrier event instead queues a wait on
 * every executor and runs once all of them reach it, so it comes after all earlier events and
 * before any later ones. Call start before submit or stop.
 */
package com.ralvevio.tools.event.scheduler;

import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Event scheduler with a fixed number of pool threads.
 */
public class DefaultEventScheduler implements EventScheduler {

    /**
     * Slots stay null until start fills them.
     */
    private final ExecutorService[] threads;

    /**
     * @param size the number of pool threads.
     */
    public DefaultEventScheduler(int size) {
        threads = new ExecutorService[size];
    }

    public void start() {
        for (int i = 0; i < threads.length; i++) {
            threads[i] = Executors.newSingleThreadExecutor();
        }
    }

    public void stop() {
        for (ExecutorService thread : threads) {
            thread.shutdown();
        }
    }

    /**
     * Synchronized so one barrier's waits are queued on every executor before any other submit can
     * interleave.
     */
    public synchronized EventScheduler submit(Event event) {
        if (event instanceof BarrierEvent) {
            CyclicBarrier barrier = new CyclicBarrier(threads.length, event::process);
            for (ExecutorService thread : threads) {
                thread.submit(() -> barrier.await());
            }
        } else {
            // Executor 'a' is 97 % 8 = 1, so floorMod keeps negative hashes in range.
            threads[Math.floorMod(event.getName().hashCode(), threads.length)].execute(event::process);
        }
        return this;
    }
}
