package com.mi.global.shop.model.activity;

import com.mi.global.shop.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonName;

/**
 * Response whose data array maps to dailyPicks; starts as an empty list rather than null.
 */
public class EvraNorBean extends BaseResult {

    @JsonName("data")
    public List<ElementEvraNorBean> dailyPicks = new ArrayList<>();

}
