/*
 * Holds one node of a category tree, filled either from JSON, where the SerializedName keys apply,
 * or from a protobuf message through the static decode. decode walks the message tag by tag, hands
 * each product to ProductInfo.decode and calls itself for every nested child, so one call builds
 * the whole subtree. As a MultiItemEntity, the node reports a view type to a multi-type list
 * adapter through getItemType. The list fields start empty so decode can append to them directly;
 * the setters may later replace any of them with another list or with null.
 */
package com.mi.global.shop.model.category;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mi.global.shop.model.label.marketing.MarketingTag;
import com.mi.global.shopcomponents.newmodel.category.ProductInfo;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoryItemV4 implements MultiItemEntity {
    /**
     * Fields marked with SerializedName take the server's snake_case names; the others are matched by
     * their own names.
     */
    @SerializedName("cat_id")
    private long catId;
    private String path;
    private int level;
    @SerializedName("category_tag")
    private String categoryTag;
    /**
     * Separate from parentCatId: this field reads the JSON key parent_id and proto tag 5, while
     * parentCatId reads the key parentCatId and tag 14; nothing copies one into the other.
     */
    @SerializedName("parent_id")
    private long parentId;
    private String title;
    private String description;
    private int sort;
    private String icon;
    private String layout;
    private String url;
    private String parentCatName;
    private String parentCatTag;
    private long parentCatId;
    /**
     * Holds the ProductInfo type imported from shopcomponents, not the class of that name in this
     * package, and is public, so callers may read or replace it without the setter.
     */
    public List<ProductInfo> products;
    /**
     * Starts empty; decode appends each nested node in the order its tag 16 entries appear.
     */
    private List<CategoryItemV4> children = new ArrayList<>();
    private CategoryAd ad;

    @SerializedName("addon_url")
    private List<AddonURL> addonUrl = new ArrayList<>();

    @SerializedName("marketing_tags")
    private List<MarketingTag> marketingTags = new ArrayList<>();

    /**
     * Every new instance reports 2 until setItemType changes it; decode never sets it, and in JSON
     * only a key named itemType would.
     */
    private int itemType = 2;

    public CategoryItemV4() {
        // Without this list, case 15 in decode would fail with a NullPointerException on the first
        // product.
        products = new ArrayList<>();
    }

    public CategoryAd getAd() {
        return ad;
    }

    public List<AddonURL> getAddonUrl() {
        return addonUrl;
    }

    public long getCatId() {
        return catId;
    }

    public String getCategoryTag() {
        return categoryTag;
    }

    /**
     * Returns the live list, so adding to it changes this node's subtree.
     */
    public List<CategoryItemV4> getChildren() {
        return children;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLayout() {
        return layout;
    }

    public int getLevel() {
        return level;
    }

    public List<MarketingTag> getMarketingTags() {
        return marketingTags;
    }

    public long getParentCatId() {
        return parentCatId;
    }

    public String getParentCatName() {
        return parentCatName;
    }

    public String getParentCatTag() {
        return parentCatTag;
    }

    public long getParentId() {
        return parentId;
    }

    public String getPath() {
        return path;
    }

    public List<ProductInfo> getProducts() {
        return products;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAd(CategoryAd ad) {
        this.ad = ad;
    }

    public void setAddonUrl(List<AddonURL> addonUrl) {
        this.addonUrl = addonUrl;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    public void setCategoryTag(String categoryTag) {
        this.categoryTag = categoryTag;
    }

    public void setChildren(List<CategoryItemV4> children) {
        this.children = children;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMarketingTags(List<MarketingTag> marketingTags) {
        this.marketingTags = marketingTags;
    }

    public void setParentCatId(long parentCatId) {
        this.parentCatId = parentCatId;
    }

    public void setParentCatName(String parentCatName) {
        this.parentCatName = parentCatName;
    }

    public void setParentCatTag(String parentCatTag) {
        this.parentCatTag = parentCatTag;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProducts(List<ProductInfo> products) {
        this.products = products;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads one node from the protobuf answer (ot=5). The field numbers follow the order of the
     * fields above; the ad, add-on urls and marketing tags are skipped.
     */
    public static CategoryItemV4 decode(ProtoReader reader) throws IOException {
        // A fresh node, so children and products start empty and the cases below only append.
        CategoryItemV4 output = new CategoryItemV4();
        // The returned token is handed to endMessage after the loop, which closes this message
        // level and returns the reader to the enclosing one.
        long token = reader.beginMessage();
        int tag;
        // nextTag returns -1 once this message's bytes are used up; a scalar tag repeated in the
        // input overwrites its field, and the later value wins.
        while ((tag = reader.nextTag()) != -1) {
            switch (tag) {
                case 1: output.catId = ProtoAdapter.INT64.decode(reader);
                    break;
                case 2: output.path = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3: output.level = ProtoAdapter.INT32.decode(reader);
                    break;
                case 4: output.categoryTag = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5: output.parentId = ProtoAdapter.INT64.decode(reader);
                    break;
                case 6: output.title = ProtoAdapter.STRING.decode(reader);
                    break;
                case 7: output.description = ProtoAdapter.STRING.decode(reader);
                    break;
                case 8: output.sort = ProtoAdapter.INT32.decode(reader);
                    break;
                case 9: output.icon = ProtoAdapter.STRING.decode(reader);
                    break;
                case 10: output.layout = ProtoAdapter.STRING.decode(reader);
                    break;
                case 11: output.url = ProtoAdapter.STRING.decode(reader);
                    break;
                case 12: output.parentCatName = ProtoAdapter.STRING.decode(reader);
                    break;
                case 13: output.parentCatTag = ProtoAdapter.STRING.decode(reader);
                    break;
                case 14: output.parentCatId = ProtoAdapter.INT64.decode(reader);
                    break;
                // Each occurrence appends one product, so repeated tag 15 entries keep their input
                // order.
                case 15: output.products.add(ProductInfo.decode(reader));
                    break;
                // Recursion: the nested node is read with its own begin/end pair, so a tree of any
                // depth comes back from one call; for tags 1, 16, 16 the node gets a catId and two
                // children in that order.
                case 16: output.children.add(decode(reader));
                    break;
                default:
                    // Consumes the value of any unmapped tag so the next nextTag call starts at a
                    // field boundary.
                    reader.skip();
                    break;
            }
        }
        reader.endMessage(token);
        return output;
    }
}
