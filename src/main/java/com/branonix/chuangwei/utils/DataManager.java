/*
 * Opens chuangwei.db at schema version 1 through SQLiteOpenHelper and serves as one process-wide
 * instance, set by init and read by getInstance. The history table is created the first time the
 * database opens. Rows are read back as History objects, newest query_time first, and deleted by
 * post_id.
 */
package com.branonix.chuangwei.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.branonix.chuangwei.database.History;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the History rows in SQLite. The app's start calls init.
 */
public class DataManager extends SQLiteOpenHelper {
    private static DataManager instance;

    private DataManager(Context context) {
        super(context, "chuangwei.db", null, 1);
    }

    public static void init(Context context) {
        // Each call replaces the instance; getInstance returns null until init has run once.
        instance = new DataManager(context);
    }

    public static DataManager getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // post_id is the primary key, so inserting a second row with the same id fails. The column
        // order here is the order in which History's constructor reads by index.
        db.execSQL("CREATE TABLE history (post_id TEXT PRIMARY KEY, company_name TEXT, company_param TEXT,"
                + " company_icon TEXT, remark TEXT, is_check TEXT, last_info TEXT, query_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<History> getHistories() {
        List<History> list = new ArrayList<>();
        // try-with-resources closes the cursor even when building a History throws partway through
        // the rows.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM history ORDER BY query_time DESC", null)) {
            while (c.moveToNext()) {
                list.add(new History(c));
            }
        }
        return list;
    }

    public void deleteById(String post_id) {
        // The id is passed as a bound argument rather than pasted into the SQL text; an id that
        // matches no row deletes nothing and raises no error.
        getWritableDatabase().delete("history", "post_id = ?", new String[]{post_id});
    }
}
