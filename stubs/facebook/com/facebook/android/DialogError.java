/*
 * Stand-in for the Facebook Android SDK class DialogError, for running the app without the SDK.
 */
package com.facebook.android;

/**
 * An error of the sign-in dialog.
 */
public class DialogError extends Throwable {

    public DialogError(String message) {
        super(message);
    }
}
