/*
 * Gson model of a search recommendation response. It is a BaseResult carrying a Data object that
 * holds an experiment id, a shade word, a list of recommendations and one separate sharding entry.
 */
package com.mi.global.shop.model.search;

import com.mi.global.shop.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchRecommendResult extends BaseResult {
    /**
     * Starts as an empty Data, so when the response has no "data" key, callers still get a
     * non-null object with an empty recommend list.
     */
    @SerializedName("data")
    public Data data = new Data();

    public static class Data {
        @SerializedName("exp_id")
        public String expId;
        @SerializedName("shade_word")
        public String shadeWord;
        @SerializedName("recommend")
        public List<Recommend> recommend = new ArrayList<>();
        /**
         * Has no annotation, so Gson reads it from the key "sharding". It holds a single
         * Recommend, not a list.
         */
        public Recommend sharding;
    }

    public static class Recommend {
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;
        @SerializedName("link")
        public String link;
    }
}
