/*
 * Bundles a string and a flag, both final and set only by the constructor.
 */
package app.event;

public final class TextFlagEvent {

    public final String text;
    public final boolean enabled;

    public TextFlagEvent(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }
}
