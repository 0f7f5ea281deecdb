/*
 * Draws a horizontal strip of reward cells, one per value in a list, and marks the cells before
 * the current position as claimed, the one at it as today and the rest as pending. initView
 * measures the badge drawables once and stores the sizes in fields that fillTasks and createLine
 * read, so it has to run before any cell is built. setTask clears the strip, stores the position
 * and calls fillTasks. fillTasks appends one weighted FrameLayout per value, holding connector
 * lines, a badge and a bottom label.
 */
package com.mi.global.bbslib.headlines.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mi.global.bbslib.commonui.CommonUiColors;

import headlinesres.HeadlineDrawables;
import res.HeadlinesDrawables;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CoinTaskView extends LinearLayout {

    /**
     * Badge diameter in pixels, 28dp, so 84 at density 3; connectors are half of it.
     */
    public int dotSize;
    /**
     * Intrinsic size of the today drawable; stays 0 if that drawable cannot be loaded, which
     * flattens every vertical offset that depends on it.
     */
    public int todayWidth;
    public int todayHeight;
    /**
     * Intrinsic size of the claimed drawable; claimed badges are drawn at 78% of it.
     */
    public int signedWidth;
    public int signedHeight;
    /**
     * 1-based position last passed to setTask; only read back through getCheckedRow.
     */
    public int checkedRow;
    /**
     * Fixed height of every cell, set in initView.
     */
    public int rowHeight;

    public CoinTaskView(Context context) {
        super(context);
        initView();
    }

    public CoinTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CoinTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * row is the 1-based position of today: with row 3 and seven values, cells 0 and 1 are
     * claimed, cell 2 is today and cells 3 to 6 are pending. A row of 0 or less leaves every cell
     * pending, and a row past the end marks every cell claimed. Cells are appended without
     * clearing, so only setTask replaces an existing strip.
     */
    public final void fillTasks(int row, List<String> tasks) {
        // After setTask has already removed the old cells, a null or empty list leaves the strip
        // blank.
        if (tasks == null || tasks.isEmpty()) {
            return;
        }

        final int count = tasks.size();
        int signedTextColor;
        int todayTextColor;
        int normalTextColor;
        int lineColorNormal;
        int lineWidth;
        FrameLayout.LayoutParams layoutParams;
        signedTextColor = Color.parseColor("#FFE1CC");
        todayTextColor = Color.parseColor("#FFAE75");
        normalTextColor = ContextCompat.getColor(getContext(), CommonUiColors.hdlTaskUnsigned);

        // Connector thickness is 1dp converted to pixels.
        lineWidth = (int) (getResources().getDisplayMetrics().density * 1);
        lineColorNormal = normalTextColor;

        for (int i = 0; i < count; i++) {
            FrameLayout frameLayout = new FrameLayout(getContext());
            // Zero width with weight 1 splits the strip's width evenly among all cells.
            LayoutParams layoutParam = new LayoutParams(0, rowHeight);
            layoutParam.weight = 1.0f;
            frameLayout.setLayoutParams(layoutParam);

            TextView textView = new TextView(getContext());
            layoutParams = new FrameLayout.LayoutParams(dotSize, dotSize);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            // Centres a pending dot in the todayHeight band at the top of the cell, e.g. (120 -
            // 84) / 2 = 18 px.
            layoutParams.topMargin = (int) ((todayHeight - dotSize) / 2);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(todayTextColor);
            textView.setGravity(Gravity.CENTER);
            textView.setText(String.format(Locale.getDefault(), "%s%s", "+", tasks.get(i)));
            textView.setBackgroundColor(Color.RED);
            // 判断任务完成状态
            int checked;
            // Converts the 1-based row to the 0-based index of today's cell.
            final int y = row - 1;

            if (i < y) {
                checked = 1;
                // 任务已完成
                FrameLayout.LayoutParams signedBadgeParams = new FrameLayout.LayoutParams(
                        (int) (0.78 * signedWidth), (int) (0.78 * signedHeight));
                signedBadgeParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                // Pixel offset from the dot size; with an 84 px dot the margin is 42 - 15 = 27 px.
                signedBadgeParams.topMargin = dotSize / 2 - 15;
                textView.setLayoutParams(signedBadgeParams);
                textView.setBackgroundResource(HeadlineDrawables.hdl_coin_task_signed);
                textView.setText("");
            } else if (i == y) {
                checked = 2;
                // 当前任务
                FrameLayout.LayoutParams todayBadgeParams = new FrameLayout.LayoutParams((int) (0.8 * todayWidth),
                        (int) (0.8 * todayHeight));
                // Half the gap between 60% of the today drawable's height and the dot, e.g. ((int)
                // 72 - 84) / 2 = -6 px for a 120 px drawable.
                todayBadgeParams.topMargin = ((int) (0.6 * todayHeight) - dotSize) / 2;
                todayBadgeParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                textView.setLayoutParams(todayBadgeParams);
                textView.setBackgroundResource(HeadlineDrawables.hdl_coin_task_signed_today);
                textView.setText("");
            } else {
                checked = 3;
                textView.setBackgroundResource(HeadlinesDrawables.hdl_coin_task_item);
            }

            FrameLayout.LayoutParams params;
            // The first cell gets a line only on its end side and the last only on its start side,
            // so the chain has no loose ends; a single value takes the first branch.
            if (i == 0) {
                View foregroundLine = createLine(i < y ? signedTextColor : lineColorNormal, lineWidth,
                        Gravity.END);
                frameLayout.addView(foregroundLine);
            } else if (i == count - 1) {
                View foregroundLine = createLine(i < y ? signedTextColor : lineColorNormal, lineWidth,
                        Gravity.START);
                frameLayout.addView(foregroundLine);
            } else {
                // The start half is highlighted up to and including today, so the highlight
                // reaches today's badge while that cell's end half stays plain.
                View leftLine = createLine(i < y ? signedTextColor : (i == y ? signedTextColor : lineColorNormal),
                        lineWidth, Gravity.START);
                View rightLine = createLine(i < y ? signedTextColor : (i == y ? lineColorNormal : lineColorNormal),
                        lineWidth, Gravity.END);
                frameLayout.addView(leftLine);
                frameLayout.addView(rightLine);
            }
            // Added after the lines so the badge draws over them, since a FrameLayout draws its
            // children in the order they are added.
            frameLayout.addView(textView);
            final int day = i + 1;
            String dayStr = String.valueOf(day);
            // Claimed and today badges had their text cleared, so their value moves to the label
            // below; pending cells label their 1-based day number instead.
            if (checked == 1 || checked == 2) {
                dayStr = String.format(Locale.getDefault(), "%s%s", "+", tasks.get(i));
            }
            final boolean bold = (checked == 1 || checked == 2);
            TextView dayTextView = new TextView(getContext());
            dayTextView.setText(dayStr);
            dayTextView.setTextColor(signedTextColor);
            // Claimed and today labels replace the light color set just above with the primary
            // color.
            if (bold) {
                dayTextView.getPaint().setFakeBoldText(true);
                dayTextView.setTextColor(getResources().getColor(CommonUiColors.cuColorPrimary));
            }
            params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            dayTextView.setLayoutParams(params);
            dayTextView.setGravity(Gravity.CENTER);
            frameLayout.addView(dayTextView);
            addView(frameLayout);
        }
    }

    /**
     * Builds a connector half a dot wide, e.g. 42 px for an 84 px dot, set todayHeight / 2 from
     * the top and pushed to the cell's start or end edge by the Gravity value in location.
     */
    public final View createLine(int lineColor, int lineWidth, int location) {
        View subline = new View(getContext());
        FrameLayout.LayoutParams sublineParams = new FrameLayout.LayoutParams(dotSize / 2, lineWidth);
        sublineParams.topMargin = (int) (todayHeight / 2);
        sublineParams.gravity = location;
        subline.setBackgroundColor(lineColor);
        subline.setLayoutParams(sublineParams);
        return subline;
    }

    /**
     * rowHeight must be computed after todayHeight is read, e.g. 120 + 0.8 * 84 = 187 px. In the
     * layout editor it fills a seven-cell sample with today at position 3.
     */
    public final void initView() {
        setOrientation(HORIZONTAL);
        float density = getContext().getResources().getDisplayMetrics().density;
        dotSize = (int) (28 * density);
        Drawable drawable = getContext().getDrawable(HeadlineDrawables.hdl_coin_task_signed_today);
        if (drawable != null) {
            todayWidth = (int) drawable.getIntrinsicWidth();
            todayHeight = (int) drawable.getIntrinsicHeight();
        }
        rowHeight = (int) (todayHeight + 0.80 * dotSize);
        drawable = getContext().getDrawable(HeadlineDrawables.hdl_coin_task_signed);
        if (drawable != null) {
            signedWidth = (int) drawable.getIntrinsicWidth();
            signedHeight = (int) drawable.getIntrinsicHeight();
        }

        if (isInEditMode()) {
            String[] array = new String[] { "1", "1", "2", "3", "5", "8", "13" };
            fillTasks(3, Arrays.asList(array));
        }
    }

    public int getCheckedRow() {
        return checkedRow;
    }

    /**
     * Removes every child first, so repeated calls replace the strip rather than stacking a second
     * one.
     */
    public void setTask(List<String> taskList, int checkRow) {
        removeAllViews();
        checkedRow = checkRow;
        fillTasks(checkRow, taskList);
    }

}
