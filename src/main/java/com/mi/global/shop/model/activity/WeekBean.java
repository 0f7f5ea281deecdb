/*
 * Response model carrying an untyped common value, a security flag and WeekInfo data.
 */
package com.mi.global.shop.model.activity;

import com.mi.global.shop.model.BaseResult;

public class WeekBean extends BaseResult {

    public Object common;
    public boolean security;
    public WeekInfo data;
}
