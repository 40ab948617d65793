package app.messages;

import vn.talvinix.free.App;

/**
 * Shared stateless instance; the callback only reads a static flag.
 */
public final class AppStartCallback implements p4.b_2 {
    public static final AppStartCallback instance = new AppStartCallback();

    @Override
    public final void a() {
        int i = App.DEFAULT_FLAG;
    }
}
