package track;

/**
 * Told when an item of a list comes into view: its position, its tracking data and whether the
 * exposure counts.
 */
public interface TrackEventListener {
    void onTrackEvent(int position, Object data, boolean shouldTrack);
}
