/*
 * Adapter data observer that, when the whole data set changes, returns a HeightMeasureDecoration
 * to its unmeasured state: it zeroes the cached maximum height, clears the measured flag and makes
 * the measure view invisible.
 */
package app.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import measure.HeightMeasureDecoration;

public final class ItemStateResetter extends RecyclerView.AdapterDataObserver {
    /**
     * Selects a branch in onChanged; for either value the same reset is applied.
     */
    public final int mode;
    public final HeightMeasureDecoration state;

    public ItemStateResetter(HeightMeasureDecoration heightMeasureDecoration, int mode) {
        this.mode = mode;
        this.state = heightMeasureDecoration;
    }

    /**
     * Only the full-change callback is overridden, so range notifications such as item inserts or
     * removals leave the measured state as it is.
     */
    @Override
    public final void onChanged() {
        switch (this.mode) {
            case 0:
                HeightMeasureDecoration heightMeasureDecoration = this.state;
                // Zero and false together mark the decoration as not yet measured.
                heightMeasureDecoration.maxHeight = 0;
                heightMeasureDecoration.measured = false;
                // View.INVISIBLE hides the view but keeps its layout space.
                heightMeasureDecoration.measureView.setVisibility(View.INVISIBLE);
                return;
            default:
                HeightMeasureDecoration measureDecoration = this.state;
                measureDecoration.maxHeight = 0;
                measureDecoration.measured = false;
                measureDecoration.measureView.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
