// Stand-in for the Chartboost SDK's entry point.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.tasks.StartTask;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

/** Starts the SDK; the result reaches the callback on the main looper. */
public final class Chartboost {
    private Chartboost() {
    }

    /** Starts with the app's credentials; a missing id or signature is a start error. */
    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        StartError error = TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSignature)
                ? new StartError("App id and signature are required") : null;
        new Handler(Looper.getMainLooper()).post(new StartTask(callback, error, 0));
    }
}
