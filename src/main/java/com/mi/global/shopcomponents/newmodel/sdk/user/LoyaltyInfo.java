/*
 * Loyalty points block inside the user count data: point count, description text, a double-points
 * flag and separate PC and M image addresses.
 */
package com.mi.global.shopcomponents.newmodel.sdk.user;

import com.google.gson.annotations.SerializedName;

public class LoyaltyInfo {
    @SerializedName("pcicon")
    public String pcicon;  //pc图片
    @SerializedName("micon")
    public String micon;   //M图片
    @SerializedName("is_support_double_score")
    public boolean is_support_double_score; //是否开始双倍积分
    @SerializedName("score")
    public int score;      //积分个数
    @SerializedName("desc")
    public String desc;    //文本描述
}
