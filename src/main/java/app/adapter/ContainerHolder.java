/*
 * RecyclerView holder that keeps a ColorDotBinding and uses the binding's root view as its item
 * view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.ColorDotBinding;

public final class ContainerHolder extends RecyclerView.ViewHolder {

    public final ColorDotBinding binding;

    public ContainerHolder(ColorDotBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
