/*
 * Holds one history row copied out of a cursor, with every field read by column position rather
 * than by column name.
 */
package com.branonix.chuangwei.database;

import android.database.Cursor;

public class History {
    private String post_id;
    private String company_name;
    private String company_param;
    private String company_icon;
    private String remark;
    private String is_check;
    private String last_info;
    private long query_time;

    /**
     * The cursor must already sit on a row. Index 0 is post_id and index 7 is query_time, which
     * matches the column order of the CREATE TABLE in DataManager. SELECT * in getHistories
     * returns columns in that order; a query that projects columns in another order would silently
     * put values into the wrong fields.
     */
    public History(Cursor cursor) {
        post_id = cursor.getString(0);
        company_name = cursor.getString(1);
        company_param = cursor.getString(2);
        company_icon = cursor.getString(3);
        remark = cursor.getString(4);
        is_check = cursor.getString(5);
        last_info = cursor.getString(6);
        query_time = cursor.getLong(7);
    }

    public String getPost_id() {
        return post_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_param() {
        return company_param;
    }

    public String getCompany_icon() {
        return company_icon;
    }

    public String getRemark() {
        return remark;
    }

    public String getIs_check() {
        return is_check;
    }

    public String getLast_info() {
        return last_info;
    }

    public long getQuery_time() {
        return query_time;
    }
}
