package app.event;

/**
 * Has no equals override, so two instances with the same flag are never equal.
 */
public final class FlagEvent {

    public final boolean enabled;

    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }

    /** The level pages' name for the flag (set when a finished task upgraded the user). */
    public boolean isFinished() {
        return enabled;
    }
}
