package app.messages2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MenuAction implements OnInitializationCompleteListener {
    public static final MenuAction INSTANCE = new MenuAction();

    public MenuAction() {
    }

    @Override
    public final void onInitializationComplete() {
        // Nothing to do once the ads SDK has started.
    }
}
