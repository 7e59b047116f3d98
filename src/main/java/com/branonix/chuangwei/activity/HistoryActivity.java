/*
 * Shows the stored history rows in a list built in code rather than from a layout, and keeps that
 * list in step with the database through EventBus. The activity registers when created and
 * unregisters when destroyed. Between those two points, each matching string event re-reads every
 * row from DataManager on the main thread and hands the rows to the same adapter.
 */
package com.branonix.chuangwei.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.branonix.chuangwei.adapter.HistoryAdapter;
import com.branonix.chuangwei.utils.DataManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The saved parcels, newest first; reloads on "updateDataBase".
 */
public class HistoryActivity extends AppCompatActivity {
    private HistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // DataManager.init must already have run, which App.onCreate does; until then getInstance
        // returns null and this line throws.
        adapter = new HistoryAdapter(this, DataManager.getInstance().getHistories());
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        // Registration lasts until onDestroy, so an event posted while this screen is paused or
        // stopped still reloads the list.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(String event) {
        // Any other string posted on the bus is ignored; a match re-reads the whole table rather
        // than changing a single row.
        if ("updateDataBase".equals(event)) {
            adapter.setData(DataManager.getInstance().getHistories());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
