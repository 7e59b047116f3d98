/*
 * Intent extra keys, so sending and receiving screens share strings.
 */
package com.branonix.chuangwei.constants;

public interface Extras {
    String SEARCH_INFO = "search_info";
    String BARCODE = "barcode";
    String SCAN_RESULT = "scan_result";
}
