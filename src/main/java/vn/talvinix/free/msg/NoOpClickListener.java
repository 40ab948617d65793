/*
 * Click listener whose onClick does nothing; Menu installs it on its hidden card.
 */
package vn.talvinix.free.msg;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
