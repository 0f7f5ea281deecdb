/*
 * Carries no fields, so every instance holds the same information.
 */
package app.event;

public final class ImageryEvent {

}
