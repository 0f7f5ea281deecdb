// Stand-in for the maker's passport/account SDK (not served here): the sign-in activity's frame: a page (header with a start and an end view, then the content) whose
// background, height and gravity the shown page may change.
package com.xiaomi.passport.ui.internal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

public class LayoutWrapperActivity extends FragmentActivity {
    private LinearLayout page;
    private RelativeLayout header;
    private View headerStartView;
    private View headerEndView;
    private int contentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        header = new RelativeLayout(this);
        page.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(this);
        contentId = View.generateViewId();
        content.setId(contentId);
        page.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    /** The id of the container the pages go in. */
    public int getContentId() {
        return contentId;
    }

    public View getHeaderStartView() {
        return headerStartView;
    }

    public void setHeaderStartView(View view) {
        if (headerStartView != null) header.removeView(headerStartView);
        headerStartView = view;
        if (view != null) {
            RelativeLayout.LayoutParams params = view.getLayoutParams() instanceof RelativeLayout.LayoutParams
                    ? (RelativeLayout.LayoutParams) view.getLayoutParams()
                    : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            header.addView(view, params);
        }
    }

    public View getHeaderEndView() {
        return headerEndView;
    }

    public void setHeaderEndView(View view) {
        if (headerEndView != null) header.removeView(headerEndView);
        headerEndView = view;
        if (view != null) {
            RelativeLayout.LayoutParams params = view.getLayoutParams() instanceof RelativeLayout.LayoutParams
                    ? (RelativeLayout.LayoutParams) view.getLayoutParams()
                    : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            header.addView(view, params);
        }
    }

    public void setPageBackupGround(int resId) {
        page.setBackgroundResource(resId);
    }

    public void setPageHeight(int height, int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) page.getLayoutParams();
        params.height = height;
        params.gravity = gravity;
        page.setLayoutParams(params);
    }
}
