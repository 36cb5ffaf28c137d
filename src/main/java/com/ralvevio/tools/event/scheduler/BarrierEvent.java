package com.ralvevio.tools.event.scheduler;

/**
 * Marker of barrier event. When schedule a barrier event, the event scheduler
 * will ensure that other submitted events are executed before the barrier
 * event. At the same time the events which are scheduled before the barrier
 * waits for the barrier complete first.
 */
public interface BarrierEvent extends Event {
}
