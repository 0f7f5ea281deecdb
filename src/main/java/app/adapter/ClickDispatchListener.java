/*
 * Bridges View clicks to a UserCenterRouteTask: each click calls action.invoke() a single time,
 * the mode value taking either branch to that same call.
 */
package app.adapter;

import android.view.View;

public final class ClickDispatchListener implements View.OnClickListener {

    public final int mode;
    public final UserCenterRouteTask action;

    public ClickDispatchListener(UserCenterRouteTask action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
