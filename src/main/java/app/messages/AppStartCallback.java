package app.messages;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import vn.talvinix.free.App;

/**
 * Shared stateless instance; the callback only reads a static flag.
 */
public final class AppStartCallback implements OnInitializationCompleteListener {
    public static final AppStartCallback instance = new AppStartCallback();

    @Override
    public final void onInitializationComplete() {
        int i = App.DEFAULT_FLAG;
    }
}
