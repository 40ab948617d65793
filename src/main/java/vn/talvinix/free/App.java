package vn.talvinix.free;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import app.messages.AppOpenAdManager;
import app.messages.AppStartCallback;

/**
 * The application: starts the ads SDK and the app-open ads shown on every activity resume.
 */
public final class App extends Application {
    /**
     * One manager per process, built after the ads SDK starts; activities and tests reach it
     * through the Application.
     */
    public AppOpenAdManager appOpenAdManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, AppStartCallback.instance);
        appOpenAdManager = new AppOpenAdManager(this);
    }
}
