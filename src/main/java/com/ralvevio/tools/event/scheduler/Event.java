package com.ralvevio.tools.event.scheduler;

/**
 * Event to be processed using {@link EventScheduler}. An event not only has
 * a process procedure but also a name which uniquely identify the event.
 * An event should have method {@link #hashCode()} implemented to hash the name.
 */
public interface Event {

    /**
     * run the process procedure of the event.
     */
    public void process();

    /**
     * @return the event name to identify the event. The name is unique and used
     *         by scheduler to organize the events.
     */
    public String getName();
}
