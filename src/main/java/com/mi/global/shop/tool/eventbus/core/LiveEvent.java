package com.mi.global.shop.tool.eventbus.core;

import java.io.Serializable;

/**
 * 标记接口：实现类可按类型通过 LiveEventBus 收发。
 */
public interface LiveEvent extends Serializable {

}
