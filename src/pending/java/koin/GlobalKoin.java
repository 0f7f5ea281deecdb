package koin;

import analytics.EventParams;

import errors.ConfigException;

import org.koin.core.KoinApplication;

public final class GlobalKoin {

    public static EventParams context;
    public static final GlobalKoin INSTANCE = new GlobalKoin();

    /**
     * Starts the given Koin application as the single global instance.
     * Fails if no context is configured or an application was already started.
     */
    public static void startKoin(KoinApplication koinApplication) throws ConfigException {
        // Reads the static field once so the null check and the lock use the same object.
        EventParams koin = context;
        if (koin == null) {
            throw new IllegalStateException(
                    "No Koin Context configured. Please use startKoin or koinApplication DSL. ");
        }
        // Locking on the context makes check-then-set atomic, so a second start always fails
        // instead of overwriting the first.
        synchronized (koin) {
            if (koin.instance != null) {
                throw new ConfigException("A Koin Application has already been started");
            }
            koin.instance = koinApplication.a;
        }
    }
}
