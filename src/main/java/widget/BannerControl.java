/*
 * Exposes a banner's current position, item count and page selection to callers.
 */
package widget;

public interface BannerControl {
    int getCurrentPosition();

    int getItemCount();

    void setCurrentItem(int item);
}
