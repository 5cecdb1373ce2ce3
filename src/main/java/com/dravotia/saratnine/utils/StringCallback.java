package com.dravotia.saratnine.utils;

/**
 * Told the status of a MessageDialog when its OK button is pressed.
 */
public interface StringCallback {
    void onResult(String status);
}
