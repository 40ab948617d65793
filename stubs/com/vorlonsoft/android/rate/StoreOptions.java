// Stand-in for the AndroidRate library's store options.
package com.vorlonsoft.android.rate;

import android.content.Intent;

/**
 * Where the positive button goes: the store type (11: the given intents) and the intents.
 */
public final class StoreOptions {
    public static final int INTENT = 11;

    public int storeType;
    public Intent[] intents;
}
