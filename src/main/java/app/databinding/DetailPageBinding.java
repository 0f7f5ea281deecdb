package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Holds the views of a detail page: nested layouts, a list, title bar, five dividers, two icons
 * and eight texts. Fields are final and set once. Constructor parameter names differ from field
 * names (rootView, content, info, avatar), so map by position; the repeated View and
 * CommonTextView arguments compile in any order.
 */
public final class DetailPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final LinearLayout infoLayout;
    public final RecyclerView list;
    public final CommonTitleBar titleBar;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final AvatarFrameView avatarView;
    public final AppCompatImageView icon1;
    public final CommonTextView text1;
    public final CommonTextView text2;
    public final CommonTextView text3;
    public final CommonTextView text4;
    public final Group group;
    public final View divider5;
    public final AppCompatImageView icon2;
    public final CommonTextView text5;
    public final CommonTextView text6;
    public final CommonTextView text7;
    public final CommonTextView text8;

    public DetailPageBinding(ConstraintLayout rootView, ConstraintLayout content, LinearLayout info, RecyclerView list, CommonTitleBar titleBar, View divider1, View divider2, View divider3, View divider4, AvatarFrameView avatar, AppCompatImageView icon1, CommonTextView text1, CommonTextView text2, CommonTextView text3, CommonTextView text4, Group group, View divider5, AppCompatImageView icon2, CommonTextView text5, CommonTextView text6, CommonTextView text7, CommonTextView text8) {
        this.rootLayout = rootView;
        this.contentLayout = content;
        this.infoLayout = info;
        this.list = list;
        this.titleBar = titleBar;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.avatarView = avatar;
        this.icon1 = icon1;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.group = group;
        this.divider5 = divider5;
        this.icon2 = icon2;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
    }

    @Override
    public View getRoot() {
        // Returns the outer root, not the inner content layout.
        return this.rootLayout;
    }
}
