package app.headlines.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the item view together with its binding so bind code can reach child views.
 */
public final class TopicViewHolder extends RecyclerView.ViewHolder {

    public final ViewBinding binding;

    public TopicViewHolder(ConstraintLayout constraintLayout, ViewBinding binding) {
        super(constraintLayout);
        this.binding = binding;
    }
}
