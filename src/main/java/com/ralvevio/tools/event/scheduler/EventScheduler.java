package com.ralvevio.tools.event.scheduler;

/**
 * Event scheduler. Every event should have its name. The events with
 * the same name are organized together and executed in one pool thread.
 * Another task of the scheduler is to identify the barrier event.
 */
public interface EventScheduler {

    /**
     * start the event scheduler.
     */
    public void start();

    /**
     * stop the event scheduler.
     */
    public void stop();

    /**
     * Submit the event to the scheduler to be executed asynchronously and
     * immediately. If the scheduler find the event is a BarrierEvent, it will
     * ensure that all submitted events are executed before the barrier event
     * and the barrier will block following events until the barrier event
     * complete.
     * 
     * @param event the event to submit
     * @return the EventScheduler itself to bridge the calls.
     */
    public EventScheduler submit(Event event);
}
