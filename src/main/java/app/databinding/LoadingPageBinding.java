/*
 * Holds typed references to a page with a label, two included list-item bindings, a divider, an
 * avatar, a progress bar, a title bar and a subtitle. Unlike most bindings here it has no inflate
 * or bind method. Whoever builds it must find the views and pass them in constructor order, and
 * the constructor stores them without checking for null.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ListItemBinding;

import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

public final class LoadingPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CommonTextView label;
    /**
     * statusView1 and statusView2 are nested bindings for included layouts, not plain views.
     */
    public final ListItemBinding statusView1;
    public final ListItemBinding statusView2;
    public final View divider;
    public final AvatarFrameView avatarView;
    public final ProgressBar progressBar;
    public final CommonTitleBar titleBar;
    public final CommonTextView subtitle;

    public LoadingPageBinding(ConstraintLayout rootLayout, CommonTextView label, ListItemBinding statusView1, ListItemBinding statusView2, View divider, AvatarFrameView avatarView, ProgressBar progressBar, CommonTitleBar titleBar, CommonTextView subtitle) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.statusView1 = statusView1;
        this.statusView2 = statusView2;
        this.divider = divider;
        this.avatarView = avatarView;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed first to the constructor.
        return this.rootLayout;
    }
}
