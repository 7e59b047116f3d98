/*
 * Host callback naming the BackHandleFragment that most recently reached onStart.
 */
package com.branonix.chuangwei.fragment;

public interface BackHandleInterface {
    void onSelectedFragment(BackHandleFragment backHandledFragment);
}
