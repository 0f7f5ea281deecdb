/*
 * One row of a page layout, holding its id, style, enable flag, margin and child elements. As a
 * MultiItemEntity, its view type comes from getItemType, which asks ModuleTypes for the id of its
 * first child's name.
 */
package com.mi.global.shop.model.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mi.global.shop.model.home.element.ElementInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import homepage.ModuleTypes;

public class Layouts implements MultiItemEntity, Serializable {

    private int id;
    private String margin;
    private int    style;
    private List<ElementInfo> children = new ArrayList<>();
    private int enable;

    public Layouts(){

    }

    // The layout's item type follows the name of its first child element
    @Override
    public int getItemType() {
        // Covers setChildren(null), an empty list and a null first entry, each giving 0. The name
        // is looked up directly, so a row starting with a topic element maps through ModuleTypes
        // rather than through ElementInfo's own topic codes.
        if (getChildren() != null && !getChildren().isEmpty() && getChildren().get(0) != null) {
            return ModuleTypes.getTypeId(getChildren().get(0).getName());
        }
        return 0;
    }

    /**
     * Parameters run id, style, enable, margin, children; the list is stored as given.
     */
    public Layouts(int id, int style,int enable, String margin, List<ElementInfo> children) {
        this.id = id;
        this.style = style;
        this.enable = enable;
        this.margin = margin;
        this.children = children;

    }

    public List<ElementInfo> getChildren() {
        return children;
    }

    public int getEnable() {
        return enable;
    }

    public int getId() {
        return id;
    }

    public String getMargin() {
        return margin;
    }

    public int getStyle() {
        return style;
    }

    public void setChildren(List<ElementInfo> children) {
        this.children = children;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setStyle(int style) {
        this.style = style;
    }

}
