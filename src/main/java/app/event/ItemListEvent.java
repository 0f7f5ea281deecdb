/*
 * Holds the given list by reference, so later edits to it show through.
 */
package app.event;

import java.util.ArrayList;

public final class ItemListEvent {

    public final ArrayList items;

    public ItemListEvent(ArrayList items) {

        this.items = items;
    }
}
