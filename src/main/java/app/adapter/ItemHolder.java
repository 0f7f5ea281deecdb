/*
 * Holder over the clickable view of a ColorDotBinding that reports taps to the adapter's listener
 * with the item position.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.ColorDotBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {

    public final ColorDotBinding binding;

    public ItemHolder(CharacterTokenAdapter adapter, ColorDotBinding binding) {
        super(binding.clickable);
        this.binding = binding;
        this.itemView.setOnClickListener(v -> {
            int itemPosition = getBindingAdapterPosition();
            // The position is -1 when the holder is not bound, and the listener may be unset;
            // either case drops the click.
            if (itemPosition != -1 && adapter.getListener() != null) {
                adapter.getListener().invoke(itemPosition);
            }
        });
    }
}
