package com.mi.global.shop.model.search;

import com.mi.global.shop.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

import q9.b_2;

/**
 * Data starts as an empty object with an empty list, so callers can read it without a null check
 * unless the payload sends an explicit null.
 */
public class SearchRecommendResult extends BaseResult {
    @b_2("data")
    public Data data = new Data();

    public static class Data {
        @b_2("exp_id")
        public String expId;
        @b_2("shade_word")
        public String shadeWord;
        @b_2("recommend")
        public List<Recommend> recommend = new ArrayList<>();
        /**
         * Has no annotation and is not set here, so it stays null until code sets it.
         */
        public Recommend sharding;
    }

    public static class Recommend {
        @b_2("name")
        public String name;
        @b_2("type")
        public String type;
        @b_2("link")
        public String link;
    }
}
