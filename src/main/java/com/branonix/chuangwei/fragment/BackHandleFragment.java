/*
 * Base fragment for hosts that pass the back key to a fragment. onCreate requires the hosting
 * activity to implement BackHandleInterface and keeps that reference. Each onStart then reports
 * this fragment to the host, so the host learns which fragment started most recently. Subclasses
 * answer through onBackPressed.
 */
package com.branonix.chuangwei.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class BackHandleFragment extends Fragment {
    private BackHandleInterface backHandleInterface;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // At onCreate the activity is already attached, so a host without the interface fails
        // here, before any back press.
        if (!(getActivity() instanceof BackHandleInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            this.backHandleInterface = (BackHandleInterface)getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        backHandleInterface.onSelectedFragment(this);
    }

    public abstract boolean onBackPressed();
}
