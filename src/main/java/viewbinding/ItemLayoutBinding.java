/*
 * Holds typed references to one item layout's views. It has no bind or inflate method, so callers
 * find the views themselves and pass them to the constructor; getRoot returns rootLayout.
 */
package viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonTextView;

public final class ItemLayoutBinding implements ViewBinding
{
    public final ConstraintLayout rootLayout;
    
    public final View divider;
    
    public final View overlay;
    
    public final CommonTextView titleText;
    
    public final CommonTextView bodyText;
    
    /**
     * Arguments are positional: divider and overlay share a type, as do titleText and bodyText, so
     * swapping them compiles unnoticed.
     */
    public ItemLayoutBinding(final ConstraintLayout rootLayout, final View divider, final View overlay, final CommonTextView titleText, final CommonTextView bodyText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.overlay = overlay;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
    
    @Override
    public final View getRoot() {
        return (View)this.rootLayout;
    }
}
