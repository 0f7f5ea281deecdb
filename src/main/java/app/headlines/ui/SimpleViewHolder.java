/*
 * A RecyclerView view holder that keeps only its item view, with no binding.
 */
package app.headlines.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View view) {
        super(view);
    }
}
