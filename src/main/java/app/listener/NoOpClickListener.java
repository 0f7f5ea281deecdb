/*
 * A click listener whose handler ignores the view and does nothing.
 */
package app.listener;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // view not used
    }
}
