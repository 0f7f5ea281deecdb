/*
 * Response model whose JSON data array becomes dailyPicks, a list that starts empty; errno and
 * errmsg come from BaseResult.
 */
package com.mi.global.shop.model.activity;

import com.mi.global.shop.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EvraNorBean extends BaseResult {

    @SerializedName("data")
    public List<ElementEvraNorBean> dailyPicks = new ArrayList<>();

}
