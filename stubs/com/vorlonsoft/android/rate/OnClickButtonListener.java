// Stand-in for the AndroidRate library's button click listener.
package com.vorlonsoft.android.rate;

/**
 * Told which rate dialog button was pressed (a DialogInterface.BUTTON_* value).
 */
public interface OnClickButtonListener {
    void onClickButton(int which);
}
