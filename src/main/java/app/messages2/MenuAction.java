package app.messages2;

import callbacks.Callback;
import vn.talvinix.free.msg.Menu;

public final class MenuAction implements Callback {
    public static final MenuAction INSTANCE = new MenuAction();

    public MenuAction() {
    }

    @Override
    public final void call() {
        // Reads the value into a local that is never used.
        int value = Menu.DEFAULT_VALUE;
    }
}
