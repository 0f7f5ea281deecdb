/*
 * Holds two strings from a login step, a cookie string and a cart value, with no validation.
 */
package com.mi.global.shop.model.home.login;

public class LoginInfo {
    public String cookies;
    public String cart;
}
