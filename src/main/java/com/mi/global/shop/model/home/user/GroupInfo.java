package com.mi.global.shop.model.home.user;

import q9.b_2;

/**
 * Group header for one block of user-center items.
 */
public class GroupInfo {
    @b_2("name")
    public String name;
    @b_2("title")
    public String title;
}
