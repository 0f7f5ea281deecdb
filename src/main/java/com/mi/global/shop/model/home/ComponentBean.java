/*
 * Response wrapper whose data is the element-cell ComponentInfo, not the class of that name in
 * this package.
 */
package com.mi.global.shop.model.home;

import com.mi.global.shop.model.BaseResult;
import com.xiaomi.elementcell.bean.ComponentInfo;

public class ComponentBean extends BaseResult {
    public boolean   security;
    public ComponentInfo data;
    public Object common;
}
