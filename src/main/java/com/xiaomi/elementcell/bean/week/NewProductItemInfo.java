/*
 * One product entry with its display, pricing, timing, category, energy-label and follow-state
 * data. Fields are public and use snake_case, and getters mirror most of them. Only the bundle
 * label list has a setter.
 */
package com.xiaomi.elementcell.bean.week;

import com.xiaomi.elementcell.bean.CategoryInfo;
import com.xiaomi.elementcell.bean.EnergyBundle;
import com.xiaomi.elementcell.bean.EnergyInfo;

import java.util.List;

public class NewProductItemInfo {
    /**
     * Read through getEnergyBundleList and written through setEnergyBundles; neither name matches
     * this field, so a search by field name misses both.
     */
    public List<EnergyBundle> bundle_compliance_label;
    public List<CategoryInfo> categories;
    public String comment_link;
    public List<EnergyInfo> energy;
    /**
     * first_sale_time and show_time are Strings, so comparing or formatting them as times needs
     * parsing by the caller.
     */
    public String first_sale_time;
    public boolean has_gift;
    public boolean is_early_bird_price;
    public boolean is_equal_price;
    public boolean is_followed;
    public List<String> ksp;
    public String link;
    public String more_selling_point;
    /**
     * Prices and their display texts are all Strings. Numeric price logic must parse them and
     * handle null or non-numeric values.
     */
    public String origin_price;
    public String origin_price_text;
    public String price;
    public String price_text;
    public String product_id;
    public String product_img;
    public String product_name;
    public String show_time;
    public String spu_id;
    public String sub_title;
    /**
     * An int that defaults to 0 when not set, so 0 cannot be told apart from a missing value.
     */
    public int type;

    public List<CategoryInfo> getCategories() {
        return this.categories;
    }

    public String getComment_link() {
        return this.comment_link;
    }

    public List<EnergyInfo> getEnergy() {
        return this.energy;
    }

    public List<EnergyBundle> getEnergyBundleList() {
        return this.bundle_compliance_label;
    }

    public String getFirst_sale_time() {
        return this.first_sale_time;
    }

    public List<String> getKsp() {
        return this.ksp;
    }

    public String getLink() {
        return this.link;
    }

    public String getMore_selling_point() {
        return this.more_selling_point;
    }

    public String getOrigin_price() {
        return this.origin_price;
    }

    public String getOrigin_price_text() {
        return this.origin_price_text;
    }

    public String getPrice() {
        return this.price;
    }

    public String getPrice_text() {
        return this.price_text;
    }

    public String getProduct_id() {
        return this.product_id;
    }

    public String getProduct_img() {
        return this.product_img;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public String getShow_time() {
        return this.show_time;
    }

    public String getSpu_id() {
        return this.spu_id;
    }

    public String getSub_title() {
        return this.sub_title;
    }

    public int getType() {
        return this.type;
    }

    public boolean isHas_gift() {
        return this.has_gift;
    }

    public boolean isIs_followed() {
        return this.is_followed;
    }

    /**
     * This getter has the same name as its field, which Java allows because fields and methods
     * have separate namespaces; the same holds for is_equal_price below.
     */
    public boolean is_early_bird_price() {
        return this.is_early_bird_price;
    }

    public boolean is_equal_price() {
        return this.is_equal_price;
    }

    /**
     * The only setter in the class; every other field is public and can also be assigned directly.
     */
    public void setEnergyBundles(List<EnergyBundle> bundle_compliance_label) {
        this.bundle_compliance_label = bundle_compliance_label;
    }
}
