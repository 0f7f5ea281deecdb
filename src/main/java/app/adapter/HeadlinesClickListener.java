package app.adapter;

import android.view.View;

import com.mi.global.bbslib.headlines.ui.HeadlinesActionFunction;

/**
 * Adapts a HeadlinesActionFunction to View.OnClickListener; every click calls action.invoke()
 * exactly once, with mode 0 and every other mode reaching the same call and the view ignored.
 */
public final class HeadlinesClickListener implements View.OnClickListener {

    public final int mode;
    public final HeadlinesActionFunction action;

    public HeadlinesClickListener(HeadlinesActionFunction action, int mode) {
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
