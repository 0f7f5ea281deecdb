package com.mi.global.shop.tool.eventbus.core;

/**
 * Settings of the whole bus.
 */
public class Config {
}
