/*
 * Static entry point to a shared event bus. Each getter returns the observable channel for a key
 * from the single LiveEventBusCore instance, and the config methods expose per-key or global
 * settings.
 */
package com.mi.global.shop.tool.eventbus;

import com.mi.global.shop.tool.eventbus.core.Config;
import com.mi.global.shop.tool.eventbus.core.LiveEvent;
import com.mi.global.shop.tool.eventbus.core.LiveEventBusCore;
import com.mi.global.shop.tool.eventbus.core.Observable;
import com.mi.global.shop.tool.eventbus.core.ObservableConfig;

public final class LiveEventBus {

    public static <T> Observable<T> get(String key) {
        return (Observable<T>) get(key, Object.class);
    }

    /**
     * Event classes are keyed by their fully qualified name, so each type gets its own channel.
     */
    public static <T extends LiveEvent> Observable<T> get(Class<T> clazz) {
        return get(clazz.getName(), clazz);
    }

    public static <T> Observable<T> get(String key, Class<T> type) {
        return LiveEventBusCore.get().with(key, type);
    }

    public static ObservableConfig config(String key) {
        return LiveEventBusCore.get().config(key);
    }

    public static Config config() {
        return LiveEventBusCore.get().config();
    }

}
