// Stand-in for the AndroidRate library's dialog options.
package com.vorlonsoft.android.rate;

import java.lang.ref.SoftReference;

/**
 * What the rate dialog shows: message, positive button text, title, and the button listener.
 */
public final class DialogOptions {
    public String messageText;
    public String positiveText;
    public String titleText;
    public SoftReference<OnClickButtonListener> buttonListener;
}
