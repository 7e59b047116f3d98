/* Stand-in for com.haibin:calendarview (not served): the row of day names above the month. */
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Shows no day names in this stub, unlike the library's.
 */
public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
    }
}
