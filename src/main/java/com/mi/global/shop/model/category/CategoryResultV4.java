/*
 * Wraps one category tree root as the data of a BaseResult response.
 */
package com.mi.global.shop.model.category;

import com.mi.global.shop.model.BaseResult;

public class CategoryResultV4 extends BaseResult {

    public CategoryItemV4 data;
}
