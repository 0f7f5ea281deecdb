package app.headlines.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SquareBinding;

/**
 * Holds the item view together with its SquareBinding so bind code can reach child views.
 */
public final class TopicViewHolder extends RecyclerView.ViewHolder {

    public final SquareBinding model;

    public TopicViewHolder(ConstraintLayout constraintLayout, SquareBinding squareBinding) {
        super(constraintLayout);
        this.model = squareBinding;
    }
}
