/*
 * Two distinct integer request codes, 0 and 1, for identifying requests.
 */
package com.branonix.chuangwei.constants;

public interface RequestCode {
    int REQUEST_CAPTURE = 0;
    int REQUEST_COMPANY = 1;
}
