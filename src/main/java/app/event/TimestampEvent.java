/*
 * Carries one long timestamp, fixed at construction; no unit is enforced.
 */
package app.event;

public final class TimestampEvent {

    public final long timestamp;

    public TimestampEvent(long timestamp) {

        this.timestamp = timestamp;
    }
}
