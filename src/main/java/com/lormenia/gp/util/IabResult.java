/*
 * Pairs a billing response code with its message; only the message has a getter.
 */
package com.lormenia.gp.util;

public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public String getMessage() { return mMessage; }
}
