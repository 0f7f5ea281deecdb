package helper;

/**
 * A tap in the shop's category list: type says which part was tapped (-1 title, 0 ad, 2
 * sub-category, 3 product, 4 footer link), position the tapped row within it, item its category.
 */
public interface ItemClickCallback<T> {
    void onItemClick(int type, int position, T item);
}
