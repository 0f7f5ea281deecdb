/*
 * Plain carrier of a follow flag plus a layout position, a child position and a view type.
 */
package com.mi.global.shop.model.activity;

import java.io.Serializable;

public class EvraNorFollowChangeBean implements Serializable {

    public boolean isFollow;
    public int layoutPosition;
    public int childrenPosition;
    public int viewType;
}
