/*
 * Creates the shared DataManager when the process starts, before any activity runs, so every
 * screen can reach the history database.
 */
package com.branonix.chuangwei;

import android.app.Application;

import com.branonix.chuangwei.utils.DataManager;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DataManager.init(this);
    }
}
