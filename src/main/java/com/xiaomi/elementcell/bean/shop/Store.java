/*
 * Serializable description of one store: identity, name, picture, address, state, city, weekend
 * text, coordinates, store type, phone numbers, distance and a link. Every field is a String
 * except the phone list, and each has a getter and setter. The twelve-argument constructor and
 * toString cover all fields except link.
 */
package com.xiaomi.elementcell.bean.shop;

import java.io.Serializable;
import java.util.List;

public class Store implements Serializable {
    private String address;
    private String city;
    /**
     * Kept as a String, so any numeric comparison or sorting by distance needs the caller to parse
     * it first.
     */
    private String distance;
    private String id;
    /**
     * Latitude and longitude are Strings too; a caller that needs numbers must parse them and deal
     * with null or malformed text itself.
     */
    private String latitude;
    /**
     * Only setLink assigns this field. The full constructor leaves it null and toString does not
     * print it.
     */
    private String link;
    private String longitude;
    /**
     * Holds the phone numbers. Both the setter and the constructor keep the caller's list
     * reference, so later changes to that list show up here.
     */
    private List<String> mobileArr;
    private String name;
    private String pic;
    private String state;
    /**
     * Free text. The three labels in StoreTypeInfo, under the keys "1" to "3", are separate
     * fields, and nothing here links the two.
     */
    private String storeType;
    private String weekend;

    public Store() {
    }

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getDistance() {
        return this.distance;
    }

    public String getId() {
        return this.id;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLink() {
        return this.link;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public List<String> getMobileArr() {
        return this.mobileArr;
    }

    public String getName() {
        return this.name;
    }

    public String getPic() {
        return this.pic;
    }

    public String getState() {
        return this.state;
    }

    public String getStoreType() {
        return this.storeType;
    }

    public String getWeekend() {
        return this.weekend;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobileArr(List<String> mobileArr) {
        this.mobileArr = mobileArr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setWeekend(String weekend) {
        this.weekend = weekend;
    }

    @Override
    public String toString() {
        return "Store{id=" + this.id + ", name='" + this.name + "', pic='" + this.pic + "', address='" + this.address + "', state='" + this.state + "', city='" + this.city + "', weekend='" + this.weekend + "', longitude='" + this.longitude + "', latitude='" + this.latitude + "', storeType='" + this.storeType + "', mobileArr=" + this.mobileArr + ", distance='" + this.distance + "'}";
    }

    /**
     * The order id, name, pic, address, state, city, weekend, longitude, latitude, storeType,
     * mobileArr, distance differs from field order, and eleven of the twelve are Strings. Swapping
     * longitude and latitude, for example, compiles and silently stores each in the other's field.
     */
    public Store(String id, String name, String pic, String address, String state, String city, String weekend, String longitude, String latitude, String storeType, List<String> mobileArr, String distance) {
        this.id = id;
        this.name = name;
        this.pic = pic;
        this.address = address;
        this.state = state;
        this.city = city;
        this.weekend = weekend;
        this.longitude = longitude;
        this.latitude = latitude;
        this.storeType = storeType;
        this.mobileArr = mobileArr;
        this.distance = distance;
    }
}
