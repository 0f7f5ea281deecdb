/*
 * Builds tabs from bare CategoryItemV4 objects, setting only layout and children, and asks
 * CategoryTabV4AdapterNew which position ends up selected. The tab at 1 is a "product" with two
 * children, so selecting it moves the selection one place on, to 2. The tab at 4 has a single
 * child and keeps the selection itself.
 */
package com.mi.global.category;

import static org.junit.Assert.assertEquals;

import com.mi.global.category.adapter.v41.CategoryTabV4AdapterNew;
import com.mi.global.shop.model.category.CategoryItemV4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The category tabs: tapping a "product" header that opens into several children selects its
 * first child; any other tab is selected itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CategoryTabSelectionTest {

    /**
     * Children is never null: a count of 0 gives an empty list, and each child is an empty
     * CategoryItemV4.
     */
    private static CategoryItemV4 tab(String layout, int children) {
        CategoryItemV4 item = new CategoryItemV4();
        item.setLayout(layout);
        List<CategoryItemV4> list = new ArrayList<>();
        for (int i = 0; i < children; i++) {
            list.add(new CategoryItemV4());
        }
        item.setChildren(list);
        return item;
    }

    @Test
    public void expandableHeaderSelectsItsFirstChild() {
        // Positions 0 to 4 are: a banner, a product with 2 children, two childless products and a
        // product with 1 child.
        List<CategoryItemV4> tabs = Arrays.asList(tab("banner", 0), tab("product", 2), tab("product", 0),
                tab("product", 0), tab("product", 1));
        CategoryTabV4AdapterNew adapter = new CategoryTabV4AdapterNew(tabs);
        adapter.selectItem(1);
        // Selecting 1 gives 1 + 1 = 2, the position right after the header.
        assertEquals(2, adapter.getSelectedPosition());
        adapter.selectItem(4);
        // One child does not count as several, so position 4 stays selected.
        assertEquals(4, adapter.getSelectedPosition());
    }
}
