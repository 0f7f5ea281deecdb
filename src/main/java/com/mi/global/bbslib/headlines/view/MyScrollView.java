/*
 * Scroll view that fades the sign page's title bar in as the content scrolls. Each scroll change
 * clamps the vertical offset to 0 to 255 and uses it as the alpha of a white title-bar background.
 * It also switches the back arrow and title color between light and dark versions. It does nothing
 * until setOnScrollListener has supplied a SignActivity.
 */
package com.mi.global.bbslib.headlines.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.commonui.CommonUiColors;
import com.mi.global.bbslib.headlines.ui.SignActivity;

import headlinesres.HeadlineDrawables;

import compat.ResourceColors;

public final class MyScrollView extends ScrollView {

    public SignActivity scrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setOnScrollListener(SignActivity scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (this.scrollListener != null) {
            // v keeps the raw offset because y gets clamped below.
            int v = y;
            // The listener is the sign page itself, whose title bar follows the scroll.
            SignActivity activity = scrollListener;

            CommonTitleBar titleBar = null;
            if (y < 0) {
                y = 0;
                titleBar = activity.getBinding().titleBar;
                titleBar.getBackBtn().setImageResource(HeadlineDrawables.hdl_arrow_up_white);
                //获取color
                titleBar.getLeftTitle().setTextColor(ResourceColors.getColor(titleBar.getResources(),
                        CommonUiColors.titleBar2TextColor));
            } else if (v > 255) {
                // Past 255 the bar is fully opaque white, so the dark arrow and the regular title
                // color are used.
                y = 255;
                titleBar = activity.getBinding().titleBar;
                titleBar.getBackBtn().setImageResource(HeadlineDrawables.hdl_arrow_up_black);
                //获取color
                titleBar.getLeftTitle().setTextColor(ResourceColors.getColor(titleBar.getResources(),
                        CommonUiColors.cuTitleTextColor));
            } else {
                // From 0 up to and including 255 the light arrow and title color stay in place.
                titleBar = activity.getBinding().titleBar;
                titleBar.getBackBtn().setImageResource(HeadlineDrawables.hdl_arrow_up_white);
                titleBar.getLeftTitle().setTextColor(ResourceColors.getColor(titleBar.getResources(),
                        CommonUiColors.titleBar2TextColor));
            }

            // y is the background alpha, so an offset of 100 gives white at 100/255 opacity and
            // offsets past 255 give solid white.
            activity.getBinding().titleBar.setBackgroundColor(Color.argb(y, 255, 255, 255));
        }
    }
}
