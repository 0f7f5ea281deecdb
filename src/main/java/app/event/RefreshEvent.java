package app.event;

/**
 * Has no equals override, so two instances with the same flag are never equal.
 */
public final class RefreshEvent {

    public final boolean enabled;

    public RefreshEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
