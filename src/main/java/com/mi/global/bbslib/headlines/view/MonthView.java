/*
 * Shows a month as a six-by-seven grid of DayView cells and marks signed-in days. The constructor
 * builds all 42 cells once and shows the current month. setCurrentDate resets every cell and
 * refills the grid for the month of the given calendar. The setSignedData overloads find cells
 * whose tag equals each day's text and switch them to their signed state. Signed data has to be
 * applied after setCurrentDate, because that call clears the checked state.
 */
package com.mi.global.bbslib.headlines.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mi.global.bbslib.commonbiz.model.UserSignCalendarModel;
import com.mi.global.bbslib.commonui.CommonUiColors;

import res.HeadlineDimens;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthView extends LinearLayout {

    /**
     * Indexed [row][column]: row 0 is the first week and column 0 the first weekday slot.
     */
    public final DayView[][] dayViews;
    public Calendar currentCalendar;
    /**
     * Null only until the constructor's first setCurrentDate call; after that, each call also
     * clears cell text, tags and today flags.
     */
    public Calendar previousCalendar;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, AttributeSet attrs,
                     int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(CommonUiColors.dayDivideLineColor));
        paint.setStrokeWidth(getResources().getDimensionPixelOffset(HeadlineDimens.hdlDivideHeight));

        dayViews = new DayView[6][7];
        LinearLayout dayLayout;

        // Each week is a horizontal row whose seven cells share its width equally through weight
        // 1.
        for (int i = 1; i <= 6; i++) {
            dayLayout = new LinearLayout(getContext());
            for (int j = 1; j <= 7; j++) {
                DayView dayView = new DayView(getContext());

                dayViews[i - 1][j - 1] = dayView;

                LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                dayLayout.addView(dayView, params);
            }
            LayoutParams layoutParams =
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(dayLayout, layoutParams);
        }
        setCurrentDate(Calendar.getInstance(Locale.getDefault()));
    }

    public Calendar getCurrentCalendar() {
        return currentCalendar;
    }

    /**
     * Changes the passed Calendar in place and keeps it as currentCalendar. It is moved to the
     * 1st, and the fill loop rolls it through the month and back to the 1st.
     */
    public void setCurrentDate(Calendar calendar) {
        if (dayViews != null) {
            for (DayView[] row : dayViews) {
                for (DayView day : row) {
                    day.dotView.setVisibility(GONE);
                    day.checkedIcon.setVisibility(GONE);
                    day.dayText.setVisibility(VISIBLE);
                    day.dayText.setBackgroundResource(0);
                    day.isCheckedIn = false;
                }
            }
        }

        if (previousCalendar != null) {
            for (DayView[] row : dayViews) {
                for (DayView day : row) {
                    day.dayText.setText("");
                    day.dayText.setTextColor(day.textColor);
                    day.setBackgroundColor(day.getResources().getColor(CommonUiColors.dayViewBgColor));
                    day.setCalendar(null);
                    day.setTag(null);
                    day.isToday = false;
                    day.updateContentDescription();
                    day.isCheckedIn = false;
                }
            }
        }

        currentCalendar = calendar;
        previousCalendar = calendar;
        currentCalendar.set(currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH), 1);
        // DAY_OF_WEEK of the 1st runs from 1 for Sunday to 7 for Saturday, so the 1st lands in
        // column startDayOfWeek - 1 and the grid's first column is Sunday.
        int startDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        int month = currentCalendar.get(Calendar.MONTH);
        int year = currentCalendar.get(Calendar.YEAR);

        int monthMaxDays;

        // Calendar months are 0-based, so case 1 is February.
        switch (month) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
                monthMaxDays = 31;
                break;
            case 1:
                // Gregorian leap rule from 1583 on, e.g. 1900 gets 28 days and 2000 gets 29;
                // earlier years use a leap day every fourth year.
                if (year > 1582) {
                    monthMaxDays = (year % 4 == 0) ? ((year % 100 != 0 || year % 400 == 0) ? 29 : 28) : 28;
                } else {
                    monthMaxDays = (year % 4 == 0) ? 29 : 28;
                }
                break;
            case 3:
            case 5:
            case 8:
            case 10:
                monthMaxDays = 30;
                break;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }
        int number = 1;
        // i counts slots from the 1st's column. A 31-day month starting on Saturday fills slots 6
        // to 36, and slot 36 is row 36 / 7 = 5, column 36 % 7 = 1.
        for (int i = startDayOfWeek - 1; i < monthMaxDays + startDayOfWeek - 1; i++, number++) {
            int rowIndex = i / 7;
            int colIndex = i % 7;

            DayView dayView = dayViews[rowIndex][colIndex];
            dayView.setCalendar(currentCalendar);
            dayView.setText(String.valueOf(number));
            // roll advances the day without changing the month and wraps from the last day back to
            // 1.
            currentCalendar.roll(Calendar.DAY_OF_MONTH, true);
        }
        // the sixth row is only shown when the month reaches into it
        boolean visible = ((startDayOfWeek + monthMaxDays - 2) / 7 == 5);
        // startDayOfWeek + monthMaxDays - 2 is the last slot used. For that Saturday month, (7 +
        // 31 - 2) / 7 = 5, so the row shows; a 28-day month starting on Sunday ends at slot 27 and
        // hides it.
        getChildAt(5).setVisibility(visible ? VISIBLE : GONE);
        invalidate();
    }

    /**
     * Each integer day is turned into text and matched against cell tags; days with no matching
     * cell are skipped.
     */
    public void setSignedData(UserSignCalendarModel.Data data) {
        if (data == null) return;
        List<Integer> list = data.getDays();
        String date;
        int size = list.size();

        for (int i = 0; i < size; i++) {
            date = list.get(i).toString();
            if (!TextUtils.isEmpty(date)) {
                DayView dayView = (DayView) findViewWithTag(date);
                if (dayView != null) {
                    dayView.setCurrentState();
                }
            }
        }
    }

    public void setSignedData(JSONArray data) {
        if (data == null) return;
        String date;
        int size = data.length();
        for (int i = 0; i < size; i++) {
            // Entries are read as strings, so numeric and text days both match a tag by their text
            // form.
            date = data.optString(i);
            if (!TextUtils.isEmpty(date)) {
                DayView dayView = (DayView) findViewWithTag(date);
                if (dayView != null) {
                    dayView.setCurrentState();
                }
            }
        }
    }

    /**
     * Expects an object with a "days" array. A missing array comes back null and the overload
     * above ignores it; malformed JSON is printed and leaves the grid unchanged.
     */
    public void setSignedData(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            setSignedData(obj.optJSONArray("days"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
