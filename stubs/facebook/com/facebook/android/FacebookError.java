/*
 * Stand-in for the Facebook Android SDK class FacebookError, for running the app without the SDK.
 */
package com.facebook.android;

/**
 * An error answered in place of a Facebook result.
 */
public class FacebookError extends RuntimeException {

    public FacebookError(String message) {
        super(message);
    }
}
