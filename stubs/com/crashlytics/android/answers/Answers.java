// Stand-in for Answers (a cloud service that is not rebuilt):
// a Fabric kit whose events are written to the log only; no network.
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
    private static final String TAG = "Answers";
    private static Answers instance;

    public Answers() {
        synchronized (Answers.class) {
            if (instance == null) {
                instance = this;
            }
        }
    }

    public static synchronized Answers getInstance() {
        if (instance == null) {
            instance = new Answers();
        }
        return instance;
    }

    public void logContentView(ContentViewEvent event) {
        Log.d(TAG, "logContentView " + event);
    }

    public void logShare(ShareEvent event) {
        Log.d(TAG, "logShare " + event);
    }
}
