package listener;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Layout listener of a two-product cell of the multiple-spu section: the top and bottom products
 * are stacked in one container with a line between them. After each layout both halves take the
 * taller one's height, so the line sits between two equal halves.
 */
public class ItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ViewGroup container;
    private final View line;
    private final View itemTop;
    private final View itemBottom;

    public ItemLayoutListener(ViewGroup container, View line, View itemTop, View itemBottom) {
        this.container = container;
        this.line = line;
        this.itemTop = itemTop;
        this.itemBottom = itemBottom;
    }

    @Override
    public void onGlobalLayout() {
        int top = itemTop.getHeight();
        int bottom = itemBottom.getHeight();
        // Nothing to do before the first layout or once both halves match.
        if (top == 0 || bottom == 0 || top == bottom) {
            return;
        }
        int height = Math.max(top, bottom);
        ViewGroup.LayoutParams topParams = itemTop.getLayoutParams();
        topParams.height = height;
        itemTop.setLayoutParams(topParams);
        ViewGroup.LayoutParams bottomParams = itemBottom.getLayoutParams();
        bottomParams.height = height;
        itemBottom.setLayoutParams(bottomParams);
        line.setVisibility(View.VISIBLE);
        container.requestLayout();
    }
}
