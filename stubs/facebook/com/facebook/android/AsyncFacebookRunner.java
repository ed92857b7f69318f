/*
 * Stand-in for the Facebook Android SDK class AsyncFacebookRunner, for running the app without
 * the SDK. It makes no network request: "me" answers the profile a test gave to Facebook.
 */
package com.facebook.android;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Answers graph requests on a new thread, as the registration screen expects.
 */
public class AsyncFacebookRunner {

    private final Facebook mFacebook;

    public AsyncFacebookRunner(Facebook facebook) {
        mFacebook = facebook;
    }

    /**
     * On a new thread: "me" with a valid session and a profile answers onComplete with the
     * profile JSON; anything else answers onFacebookError.
     */
    public void request(final String graphPath, final RequestListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String profile = Facebook.getProfile();
                if ("me".equals(graphPath) && mFacebook.isSessionValid() && profile != null) {
                    listener.onComplete(profile, null);
                } else {
                    // Every failure arrives as onFacebookError here; the SDK reports network
                    // failures through onIOException and the other callbacks, which this stub
                    // never calls.
                    listener.onFacebookError(
                            new FacebookError("No profile for \"" + graphPath + "\""), null);
                }
            }
        }).start();
    }

    /**
     * Answers of request.
     */
    public interface RequestListener {

        void onComplete(String response, Object state);

        void onIOException(IOException e, Object state);

        void onFileNotFoundException(FileNotFoundException e, Object state);

        void onMalformedURLException(MalformedURLException e, Object state);

        void onFacebookError(FacebookError e, Object state);
    }
}
