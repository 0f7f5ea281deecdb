/*
 * RecyclerView holder that caches child views by id, so each findViewById lookup runs once per
 * holder and later getView calls reuse the stored view.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CachedViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultFlag = 0;
    public final View rootView;
    public final SparseArray viewCache;

    public CachedViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.viewCache = new SparseArray();
    }

    public final View getView(int itemId) {
        SparseArray cache = this.viewCache;
        View view = (View) cache.get(itemId);
        // A missing id stores null, and get returns null again next time, so an absent view is
        // searched for on every call.
        if (view == null) {
            view = rootView.findViewById(itemId);
            cache.put(itemId, view);
        }
        return view;
    }
}
