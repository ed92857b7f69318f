/*
 * Stand-in for the Facebook Android SDK class Facebook, for running the app without the SDK.
 * It is not the SDK and talks to no sign-in service: it signs nobody in by itself. Only a test
 * that calls setProfile(json) makes authorize complete.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Holds a session token and its expiry, as the registration screen uses them.
 */
public class Facebook {

    /** The profile a test gave; null means nobody can sign in. */
    private static volatile String sProfile = null;

    private final String mAppId;
    private String mAccessToken = null;
    private long mAccessExpires = 0;

    /**
     * @param appId the application id (kept, not used)
     */
    public Facebook(String appId) {
        // A null appId is kept here, unlike the SDK, whose constructor throws
        // IllegalArgumentException for it.
        mAppId = appId;
    }

    /**
     * Tests only: the profile JSON that authorize and request("me") will use; null clears it.
     */
    public static void setProfile(String profileJson) {
        sProfile = profileJson;
    }

    /** The profile a test gave, or null. */
    static String getProfile() {
        return sProfile;
    }

    public void setAccessToken(String token) {
        mAccessToken = token;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * @param time expiry in milliseconds since the epoch; 0 means none
     */
    public void setAccessExpires(long time) {
        mAccessExpires = time;
    }

    public long getAccessExpires() {
        return mAccessExpires;
    }

    /**
     * True when a token is set and has not expired (expiry 0 = never).
     */
    public boolean isSessionValid() {
        return mAccessToken != null
                && (mAccessExpires == 0 || System.currentTimeMillis() < mAccessExpires);
    }

    /**
     * Answers onCancel when no test gave a profile; otherwise sets a token valid for one hour
     * and answers onComplete.
     */
    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        if (sProfile == null) {
            listener.onCancel();
            return;
        }
        mAccessToken = "stand-in-token-" + mAppId;
        mAccessExpires = System.currentTimeMillis() + 60L * 60L * 1000L;
        // The Bundle is empty here, whereas the SDK passes the dialog's values, including the
        // access token.
        listener.onComplete(new Bundle());
    }

    /**
     * Nothing to do: authorize answers at once and starts no activity.
     */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Answers of authorize.
     */
    public interface DialogListener {

        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }
}
