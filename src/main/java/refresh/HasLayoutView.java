/*
 * Exposes a ViewGroup through one getter and sets no further contract.
 */
package refresh;

import android.view.ViewGroup;

public interface HasLayoutView {
    ViewGroup getLayout();
}
