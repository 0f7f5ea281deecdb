/*
 * Holds the four strings of a product energy label. Gson maps them from snake_case JSON keys, and
 * they can also be given through the constructor and setters. Each getter returns its field
 * unchanged, and toString prints all four under their JSON key names.
 */
package com.mi.global.shop.model.label;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Energy Label information
 */

public class EnergyInfo implements Serializable {

    /**
     * Gson matches these fields by the annotated keys, not by the Java names. A field can be
     * renamed without changing parsing, but each annotation value must match the JSON key.
     */
    @SerializedName("energy_image")
    private String energyImage;
    @SerializedName("energy_info")
    private String energyInfo;
    @SerializedName("product_energy")
    private String productEnergy;
    @SerializedName("product_energy_info")
    private String productEnergyInfo;

    /**
     * This is the only constructor and there is no no-argument one, so each field takes whatever
     * the caller passes, nulls included.
     */
    public EnergyInfo(String energyImage, String energyInfo, String productEnergy, String productEnergyInfo) {
        this.energyImage = energyImage;
        this.energyInfo = energyInfo;
        this.productEnergy = productEnergy;
        this.productEnergyInfo = productEnergyInfo;
    }

    @Override
    public String toString() {
        return "EnergyInfo{" +
                "energy_image='" + energyImage + '\'' +
                ",energy_info='" + energyInfo + '\'' +
                ",product_energy='" + productEnergy + '\'' +
                ",product_energy_info='" + productEnergyInfo +
                '}';
    }

    public String getEnergyImage() {
        return energyImage;
    }

    public void setEnergyImage(String energyImage) {
        this.energyImage = energyImage;
    }

    public String getEnergyInfo() {
        return energyInfo;
    }

    public void setEnergyInfo(String energyInfo) {
        this.energyInfo = energyInfo;
    }

    public String getProductEnergy() {
        return productEnergy;
    }

    public void setProductEnergy(String productEnergy) {
        this.productEnergy = productEnergy;
    }

    public String getProductEnergyInfo() {
        return productEnergyInfo;
    }

    public void setProductEnergyInfo(String productEnergyInfo) {
        this.productEnergyInfo = productEnergyInfo;
    }
}
