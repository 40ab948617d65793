// Stand-in for the AndroidRate library's dialog manager type.
package com.vorlonsoft.android.rate;

import android.app.Dialog;
import android.content.Context;

/**
 * Builds the rate dialog for the context it holds, from the dialog and store options.
 */
public abstract class DialogManager {
    public Context context;
    public final DialogOptions dialogOptions;
    public final StoreOptions storeOptions;

    protected DialogManager(Context context, DialogOptions dialogOptions, StoreOptions storeOptions) {
        this.context = context;
        this.dialogOptions = dialogOptions;
        this.storeOptions = storeOptions;
    }

    public abstract Dialog createDialog();
}
