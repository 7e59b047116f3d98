/* Stand-in for com.haibin:calendarview (not served): a day; the month runs 1 to 12. */
package com.haibin.calendarview;

/**
 * Fields are fixed at construction in this stub, while the library's Calendar has public setters.
 */
public class Calendar {
    private final int year, month, day;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
