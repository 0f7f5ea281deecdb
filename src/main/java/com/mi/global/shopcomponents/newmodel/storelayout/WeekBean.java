/*
 * Response wrapper with BaseResult fields, an untyped common object, a WeekInfo payload and a
 * security flag.
 */
package com.mi.global.shopcomponents.newmodel.storelayout;

import com.mi.global.shop.model.BaseResult;
import com.xiaomi.elementcell.bean.week.WeekInfo;

public class WeekBean extends BaseResult {


    public Object common;
    public WeekInfo data;
    public boolean security;

}
