/*
 * Caches one row's text view, found once at construction, so binding code reads the field instead
 * of searching the view tree on every bind.
 */
package app.discover.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.bbslib.commonbiz.ViewIds;
import com.mi.global.bbslib.commonui.CommonTextView;

public final class HotspotViewHolder extends RecyclerView.ViewHolder {

    public final CommonTextView text;

    public HotspotViewHolder(View view) {

        super(view);
        this.text = view.findViewById(ViewIds.dsv_hotspot_item_text);
    }
}
