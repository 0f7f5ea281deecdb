/*
 * Flat model of one new-product entry. It holds text fields for the name, image, subtitle, current
 * and original prices with their display texts, ids, links and times, plus lists of selling
 * points, categories and energy data, several flags and an int type. The fields are public and
 * have getters but no setters; the getters return the fields as stored, with no conversion.
 */
package com.mi.global.shop.model.activity;

import com.mi.global.shop.model.home.CategoryInfo;
import com.mi.global.shop.model.label.EnergyInfo;

import java.util.List;

public class NewProductItemInfo {
    public String show_time;
    public String product_name;
    public String product_img;
    public String sub_title;
    /**
     * price and price_text are separate strings, and origin_price and origin_price_text follow the
     * same split.
     */
    public String price;
    public String price_text;
    public String origin_price;
    public String origin_price_text;
    /**
     * Both ids are kept as strings.
     */
    public String product_id;
    public String spu_id;
    public String link;
    /**
     * Times are kept as strings and are not parsed here.
     */
    public String first_sale_time;
    public String more_selling_point;
    public String comment_link;
    /**
     * May be null; unlike ElementEvraNorBean lists, no default is set.
     */
    public List<String> ksp;
    /**
     * Like ksp, categories and energy start null.
     */
    public List<CategoryInfo> categories;
    public boolean is_equal_price;
    public boolean is_early_bird_price;
    public int type;
    public boolean has_gift ;
    public boolean is_followed;
    public List<EnergyInfo> energy;

    public List<CategoryInfo> getCategories() {
        return categories;
    }

    public String getComment_link() {
        return comment_link;
    }

    public List<EnergyInfo> getEnergy() {
        return energy;
    }

    public String getFirst_sale_time() {
        return first_sale_time;
    }

    public List<String> getKsp() {
        return ksp;
    }

    public String getLink() {
        return link;
    }

    public String getMore_selling_point() {
        return more_selling_point;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public String getOrigin_price_text() {
        return origin_price_text;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_text() {
        return price_text;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_img() {
        return product_img;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getShow_time() {
        return show_time;
    }

    public String getSpu_id() {
        return spu_id;
    }

    public String getSub_title() {
        return sub_title;
    }

    public int getType() {
        return type;
    }

    public boolean isHas_gift() {
        return has_gift;
    }

    public boolean isIs_followed() {
        return is_followed;
    }

    /**
     * The method names repeat the field names; Java keeps method and field names apart, so both
     * compile.
     */
    public boolean is_early_bird_price() {
        return is_early_bird_price;
    }

    public boolean is_equal_price() {
        return is_equal_price;
    }
}
