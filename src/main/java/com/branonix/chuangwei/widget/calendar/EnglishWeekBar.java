/*
 * Fills the calendar's week header with seven English day names starting from Sunday, each in an
 * equal-width centred TextView.
 */
package com.branonix.chuangwei.widget.calendar;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.haibin.calendarview.WeekBar;

public class EnglishWeekBar extends WeekBar {
    public EnglishWeekBar(Context context) {
        super(context);
        for (String day : new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"}) {
            TextView textView = new TextView(context);
            textView.setText(day);
            textView.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the bar into seven equal columns; this three-argument
            // LayoutParams constructor is LinearLayout's, so WeekBar lays children out as a
            // LinearLayout.
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
