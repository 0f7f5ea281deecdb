/*
 * Serializable holder pairing a follow flag with layout position, child position and view type.
 */
package com.xiaomi.elementcell.bean;

import java.io.Serializable;

public class EvraNorFollowChangeBean implements Serializable {
    public boolean isFollow;
    public int layoutPosition;
    public int childrenPosition;
    public int viewType;
}
