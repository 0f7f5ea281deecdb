package app.headlines.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LineItemBinding;

/**
 * Holds the item view together with its LineItemBinding so bind code can reach child views.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final LineItemBinding model;

    public ItemViewHolder(ConstraintLayout constraintLayout, LineItemBinding lineItemBinding) {
        super(constraintLayout);
        this.model = lineItemBinding;
    }
}
