/*
 * Caches the four child views of one subforum row, each found by id once when the holder is built,
 * so an adapter can fill them without repeated lookups.
 */
package app.discover.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.bbslib.commonbiz.ViewIds;
import com.mi.global.bbslib.commonui.CommonTextView;

public final class SubforumViewHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;
    public final CommonTextView name;
    public final CommonTextView memberCount;
    public final CommonTextView button;

    public SubforumViewHolder(View view) {

        super(view);
        // findViewById returns null when the row layout lacks an id, so any of these fields can be
        // null.
        this.icon = view.findViewById(ViewIds.subforums_icon);
        this.name = view.findViewById(ViewIds.subforums_name);
        this.memberCount = view.findViewById(ViewIds.subforums_member);
        this.button = view.findViewById(ViewIds.subforums_button);
    }
}
