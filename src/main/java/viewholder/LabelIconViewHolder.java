/*
 * Caches a row's label and icon views, found once by id when the holder is built, together with
 * the LabelAdapter passed in. If the view lacks either id, that field stays null.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.IdResources;

public final class LabelIconViewHolder extends RecyclerView.ViewHolder
{
    public final LabelAdapter adapter;
    
    public final CommonTextView label;
    
    public final ImageView icon;
    
    public LabelIconViewHolder(final LabelAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        this.label = view.findViewById(IdResources.itemLabel);
        this.icon = view.findViewById(IdResources.itemIcon);
    }
}
