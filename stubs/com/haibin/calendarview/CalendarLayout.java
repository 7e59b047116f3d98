/* Stand-in for com.haibin:calendarview (not served): can shrink its CalendarView to a week. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return !((CalendarView) getChildAt(0)).shrunk;
    }

    /**
     * Jumps to the single week at once here, where the library animates the collapse.
     */
    public void shrink() {
        CalendarView calendarView = (CalendarView) getChildAt(0);
        calendarView.shrunk = true;
        calendarView.showMonth();
    }
}
