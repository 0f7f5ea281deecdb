package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Binds the full profile screen, including two RecyclerViews, gridView and feedList, and several
 * nested ConstraintLayouts for banner, empty, search and tool areas.
 */
public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout bodyLayout;
    public final ImageView logoImage;
    public final CommonTextView nameText;
    public final ImageView coverImage;
    public final ImageView backgroundImage;
    public final AvatarFrameView avatarFrame;
    public final CommonTextView levelText;
    public final ImageView vipIcon;
    public final CommonTextView bioText;
    public final ImageView genderIcon;
    public final CommonTextView followText;
    public final ImageView menuIcon;
    public final ConstraintLayout bannerLayout;
    public final LinearLayout tabRow;
    public final ConstraintLayout infoLayout;
    public final CommonTextView statusText;
    public final RecyclerView gridView;
    public final LinearLayout bottomRow;
    public final ConstraintLayout footerLayout;
    public final CommonTextView moreText;
    public final RecyclerView feedList;
    public final ImageView shareIcon;
    public final CommonTitleBar titleBar;
    public final ConstraintLayout emptyLayout;
    public final ImageView emptyIcon;
    public final ConstraintLayout searchLayout;
    public final ImageView searchIcon;
    public final ConstraintLayout toolLayout;

    /**
     * Twenty-nine arguments in a fixed order; many neighbouring parameters share a type, so a
     * misordered call still compiles and silently binds the wrong views.
     */
    public ProfileBinding(ConstraintLayout rootLayout, ConstraintLayout bodyLayout, ImageView logoImage,
            CommonTextView nameText, ImageView coverImage, ImageView backgroundImage, AvatarFrameView avatarFrame,
            CommonTextView levelText, ImageView vipIcon, CommonTextView bioText, ImageView genderIcon,
            CommonTextView followText, ImageView menuIcon, ConstraintLayout bannerLayout, LinearLayout tabRow,
            ConstraintLayout infoLayout, CommonTextView statusText, RecyclerView gridView, LinearLayout bottomRow,
            ConstraintLayout footerLayout, CommonTextView moreText, RecyclerView feedList, ImageView shareIcon,
            CommonTitleBar titleBar, ConstraintLayout emptyLayout, ImageView emptyIcon,
            ConstraintLayout searchLayout, ImageView searchIcon, ConstraintLayout toolLayout) {
        this.rootLayout = rootLayout;
        this.bodyLayout = bodyLayout;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.coverImage = coverImage;
        this.backgroundImage = backgroundImage;
        this.avatarFrame = avatarFrame;
        this.levelText = levelText;
        this.vipIcon = vipIcon;
        this.bioText = bioText;
        this.genderIcon = genderIcon;
        this.followText = followText;
        this.menuIcon = menuIcon;
        this.bannerLayout = bannerLayout;
        this.tabRow = tabRow;
        this.infoLayout = infoLayout;
        this.statusText = statusText;
        this.gridView = gridView;
        this.bottomRow = bottomRow;
        this.footerLayout = footerLayout;
        this.moreText = moreText;
        this.feedList = feedList;
        this.shareIcon = shareIcon;
        this.titleBar = titleBar;
        this.emptyLayout = emptyLayout;
        this.emptyIcon = emptyIcon;
        this.searchLayout = searchLayout;
        this.searchIcon = searchIcon;
        this.toolLayout = toolLayout;
    }

    /**
     * Returns the outer layout; bodyLayout and the other ConstraintLayouts are children, not
     * alternatives.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
