package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root layout and no child views.
 */
public final class SimpleRootBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public SimpleRootBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        // The only view held, so it is the root.
        return this.rootLayout;
    }
}
