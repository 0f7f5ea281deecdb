package app.event;

/**
 * Posted when the imagery awards result screen is left without a submission; carries no data.
 */
public final class ImageryExitEvent {

}
