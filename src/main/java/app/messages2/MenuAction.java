package app.messages2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import vn.talvinix.free.msg.Menu;

public final class MenuAction implements OnInitializationCompleteListener {
    public static final MenuAction INSTANCE = new MenuAction();

    public MenuAction() {
    }

    @Override
    public final void onInitializationComplete() {
        // Reads the value into a local that is never used.
        int value = Menu.DEFAULT_VALUE;
    }
}
