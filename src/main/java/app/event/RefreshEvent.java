/*
 * Carries one success flag, fixed once in the constructor.
 */
package app.event;

public final class RefreshEvent {

    public final boolean success;

    public RefreshEvent(boolean success) {
        this.success = success;
    }
}
