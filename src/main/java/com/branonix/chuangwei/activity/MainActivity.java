/*
 * Hosts the calendar fragment in R.id.container and routes the back key. Whichever fragment last
 * reported itself through onSelectedFragment gets the first chance to consume back. Only when no
 * fragment has reported, or the reported one declines, does the default handling run, and that
 * finishes the activity.
 */
package com.branonix.chuangwei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.branonix.chuangwei.R;
import com.branonix.chuangwei.fragment.BackHandleFragment;
import com.branonix.chuangwei.fragment.BackHandleInterface;
import com.branonix.chuangwei.fragment.QueryTaskFragment;

/**
 * Launcher: the calendar screen, and a button to the history list.
 */
public class MainActivity extends AppCompatActivity implements BackHandleInterface {
    private BackHandleFragment backHandleFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On a restore the fragment manager re-adds the earlier fragment by itself, so adding one
        // here as well would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new QueryTaskFragment()).commit();
        }
    }

    @Override
    public void onSelectedFragment(BackHandleFragment backHandledFragment) {
        this.backHandleFragment = backHandledFragment;
    }

    @Override
    public void onBackPressed() {
        if (backHandleFragment == null || !backHandleFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * The View parameter lets this be used as a click handler; its value is not read.
     */
    public void openHistory(View view) {
        startActivity(new Intent(this, HistoryActivity.class));
    }
}
