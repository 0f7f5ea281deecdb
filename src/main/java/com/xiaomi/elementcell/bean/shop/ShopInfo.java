/*
 * Aggregates the data for one shop screen: the store list, a center point, banners, grouped
 * partners, store type labels, title, description and total page count. Every field except
 * locationSuccess has a getter and setter and can also be set at once through the eight-argument
 * constructor. toString prints the nested lists through each element's own toString.
 */
package com.xiaomi.elementcell.bean.shop;

import java.io.Serializable;
import java.util.List;

public class ShopInfo implements Serializable {
    private List<ImageUrlAndLink> bannerList;
    private LonLat centerPoint;
    private String desc;
    /**
     * Unlike the other fields, this one is public, has no getter or setter, is not assigned by the
     * full constructor and is not printed by toString; it stays false unless code writes it
     * directly.
     */
    public boolean locationSuccess;
    private List<PartnerWrapper> partnerList;
    private List<Store> storeList;
    private StoreTypeInfo storeTypeInfo;
    private String title;
    /**
     * A plain int, so when nothing sets it, it reads as 0 rather than signalling that the value is
     * missing.
     */
    private int totalPage;

    public ShopInfo() {
    }

    public List<ImageUrlAndLink> getBannerList() {
        return this.bannerList;
    }

    public LonLat getCenterPoint() {
        return this.centerPoint;
    }

    public String getDesc() {
        return this.desc;
    }

    public List<PartnerWrapper> getPartnerList() {
        return this.partnerList;
    }

    public List<Store> getStoreList() {
        return this.storeList;
    }

    public StoreTypeInfo getStoreTypeInfo() {
        return this.storeTypeInfo;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public void setBannerList(List<ImageUrlAndLink> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCenterPoint(LonLat centerPoint) {
        this.centerPoint = centerPoint;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPartnerList(List<PartnerWrapper> partnerList) {
        this.partnerList = partnerList;
    }

    public void setStoreList(List<Store> storeList) {
        this.storeList = storeList;
    }

    public void setStoreTypeInfo(StoreTypeInfo storeTypeInfo) {
        this.storeTypeInfo = storeTypeInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public String toString() {
        // locationSuccess is left out of this string, so two objects that differ only in that flag
        // print the same.
        return "ShopInfo{storeList=" + this.storeList + ", centerPoint=" + this.centerPoint + ", totalPage=" + this.totalPage + ", bannerList=" + this.bannerList + ", title='" + this.title + "', desc='" + this.desc + "', partnerList=" + this.partnerList + ", storeTypeInfo=" + this.storeTypeInfo + '}';
    }

    /**
     * Parameter order (stores, center, total pages, banners, title, description, partners, type
     * info) differs from field order, and title and desc are both Strings, so a swap compiles
     * unnoticed; locationSuccess is not set here and stays false.
     */
    public ShopInfo(List<Store> storeList, LonLat centerPoint, int totalPage, List<ImageUrlAndLink> bannerList, String title, String desc, List<PartnerWrapper> partnerList, StoreTypeInfo storeTypeInfo) {
        this.storeList = storeList;
        this.centerPoint = centerPoint;
        this.totalPage = totalPage;
        this.bannerList = bannerList;
        this.title = title;
        this.desc = desc;
        this.partnerList = partnerList;
        this.storeTypeInfo = storeTypeInfo;
    }
}
