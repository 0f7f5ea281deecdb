package com.mi.global.shopcomponents.newmodel.sdk.user;

import annotation.FieldName;

/**
 * Loyalty points block shown in the user center.
 */
public class LoyaltyInfo {
    @FieldName("pcicon")
    public String pcicon;  //pc图片
    @FieldName("micon")
    public String micon;   //M图片
    @FieldName("is_support_double_score")
    public boolean is_support_double_score; //是否开始双倍积分
    /**
     * A missing score reads as 0.
     */
    @FieldName("score")
    public int score;      //积分个数
    @FieldName("desc")
    public String desc;    //文本描述
}
