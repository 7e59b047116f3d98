/*
 * Stand-in for com.haibin:calendarview (not served): the selected day's month under the week bar,
 * or only its week when shrunk. Tapping a day selects it.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private OnCalendarSelectListener listener;
    private Calendar selected = new Calendar(getCurYear(), getCurMonth(), 0);
    boolean shrunk;

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no range, while the library calls it for days
         * outside its set range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(new WeekBar(context));
        showMonth();
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public void setWeekBar(Class<?> cls) {
        try {
            removeViewAt(0);
            addView((View) cls.getConstructor(Context.class).newInstance(getContext()), 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(new Calendar(year, month, day), false);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        showMonth();
        if (listener != null) {
            listener.onCalendarSelect(calendar, isClick);
        }
    }

    void showMonth() {
        removeViews(1, getChildCount() - 1);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(selected.getYear(), selected.getMonth() - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int week = 0; week * 7 < offset + days; week++) {
            if (shrunk && (offset + selected.getDay() - 1) / 7 != week) {
                continue;
            }
            LinearLayout row = new LinearLayout(getContext());
            for (int day = week * 7 - offset + 1, end = day + 7; day < end; day++) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 16, 0, 16);
                // Days outside the month stay blank cells here, while the library by default shows
                // the neighbouring months' days.
                if (day >= 1 && day <= days) {
                    final Calendar calendar = new Calendar(selected.getYear(), selected.getMonth(), day);
                    cell.setText(String.valueOf(day));
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            select(calendar, true);
                        }
                    });
                    if (day == selected.getDay()) {
                        cell.setBackgroundColor(Color.rgb(0x30, 0x7f, 0xe0));
                        cell.setTextColor(Color.WHITE);
                    }
                }
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row);
        }
    }
}
