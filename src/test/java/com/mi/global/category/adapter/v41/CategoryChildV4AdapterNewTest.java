/*
 * Builds a real activity holding a RecyclerView, gives it one section with two products, drives
 * layout by hand and reads the bound views back by id. The outer adapter binds the section's title
 * into its row and hands the products to a nested RecyclerView in that row, which the test reads
 * through its own adapter and children.
 */
package com.mi.global.category.adapter.v41;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.category.R;
import com.mi.global.shop.model.category.CategoryItemV4;
import com.mi.global.shopcomponents.newmodel.category.ProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The category page's right-hand list (an adapter of the 2.x quick-adapter API) binds a product
 * section: its title row and one goods cell per product in the section's inner list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CategoryChildV4AdapterNewTest {

    /**
     * Measures at an exact 1080 by 1920 and lays out at that size, because a RecyclerView creates
     * and binds its children only during a layout pass.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aProductSectionShowsItsTitleAndItsProducts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        CategoryItemV4 section = new CategoryItemV4();
        section.setTitle("Phones");
        section.setLayout("product");
        List<ProductInfo> products = new ArrayList<>();
        for (String name : new String[]{"Phone A", "Phone B"}) {
            ProductInfo product = new ProductInfo();
            product.name = name;
            product.salePrice = 199.0;
            products.add(product);
        }
        section.products = products;
        list.setAdapter(new CategoryChildV4AdapterNew(R.layout.item_category_4_1, Collections.singletonList(section)));
        layOut(list);
        // The first pass binds the outer row. Running the queued main-looper work and laying out
        // again lets the nested list, filled during that bind, lay out its own cells so its second
        // child exists.
        ShadowLooper.idleMainLooper();
        layOut(list);

        View row = list.getChildAt(0);
        assertEquals("Phones", ((TextView) row.findViewById(R.id.category_child_top_name)).getText().toString());
        RecyclerView inner = row.findViewById(R.id.category_child_rv);
        assertEquals(2, inner.getAdapter().getItemCount());
        // "Phone B" at index 1 shows the cells follow the order of the products list.
        assertEquals("Phone B", ((TextView) inner.getChildAt(1).findViewById(R.id.category_goods_item_name)).getText().toString());
    }
}
