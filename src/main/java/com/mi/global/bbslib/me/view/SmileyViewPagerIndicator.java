/*
 * Row of page dots for the smiley pager: setIndicatorSize creates the dots, and setSelected marks
 * the current one by swapping background drawables.
 */
package com.mi.global.bbslib.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.res.ids.DrawableIds;
import com.mi.global.bbslib.commonbiz.CommonBaseApplication;
import com.mi.global.bbslib.commonbiz.utils.CommonUtils;

/**
 * 表情分页指示器
 */
public class SmileyViewPagerIndicator extends LinearLayout {
    /**
     * Both are computed once at class load from CommonBaseApplication.instance. Each dot takes 6
     * dp plus 5 dp on either side, 16 dp in all.
     */
    public static final int DOT_MARGIN = CommonUtils.dpToPx(CommonBaseApplication.instance, 5.0F);
    public static final int DOT_SIZE = CommonUtils.dpToPx(CommonBaseApplication.instance, 6.0F);

    public SmileyViewPagerIndicator(Context context) {
        super(context);
    }

    public SmileyViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public SmileyViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorSize(int count){
        // A count of zero or less adds nothing.
        if(count <= 0){
            return;
        }

        View itemView;
        LayoutParams itemLP;
        // Dots are appended to any children already present and none are removed, so a second call
        // adds more dots.
        for (int i = 0; i < count; i++) {
            itemView = new View(getContext());
            itemLP = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            itemLP.leftMargin = DOT_MARGIN;
            itemLP.rightMargin = DOT_MARGIN;
            itemLP.width = DOT_SIZE;
            itemLP.height = DOT_SIZE;
            itemView.setBackgroundResource(DrawableIds.me_smiley_dot_bg_normal);
            itemView.setLayoutParams(itemLP);
            addView(itemView);
        }
    }

    /**
     * Only the child at curPosition gets the selected drawable; an index outside 0..count-1, such
     * as -1, leaves every dot normal.
     */
    public void setSelected(int curPosition){
        int count = getChildCount();
        View childView;
        for (int i = 0; i < count; i++) {
            childView = getChildAt(i);
            if(childView != null){
                if(i == curPosition){
                    childView.setBackgroundResource(DrawableIds.me_smiley_dot_bg_selected);
                }else{
                    childView.setBackgroundResource(DrawableIds.me_smiley_dot_bg_normal);
                }
            }
        }
    }
}
