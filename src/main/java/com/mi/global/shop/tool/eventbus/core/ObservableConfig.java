package com.mi.global.shop.tool.eventbus.core;

/**
 * Settings of one event channel.
 */
public class ObservableConfig {
}
