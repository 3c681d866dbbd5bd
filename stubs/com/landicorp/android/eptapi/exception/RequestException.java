/*
 * Stand-in for Landi's RequestException (Landi's EPT device API for its POS terminals, not served
 * by any registry): a request the device service could not take.
 */
package com.landicorp.android.eptapi.exception;

public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }
}
