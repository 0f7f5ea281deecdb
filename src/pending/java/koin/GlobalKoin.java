package koin;

import org.koin.core.context.GlobalContext;

import org.koin.core.error.KoinAppAlreadyStartedException;

import org.koin.core.KoinApplication;

public final class GlobalKoin {

    public static GlobalContext context;
    public static final GlobalKoin INSTANCE = new GlobalKoin();

    /**
     * Starts the given Koin application as the single global instance.
     * Fails if no context is configured or an application was already started.
     */
    public static void startKoin(KoinApplication koinApplication) throws KoinAppAlreadyStartedException {
        // Reads the static field once so the null check and the lock use the same object.
        GlobalContext koin = context;
        if (koin == null) {
            throw new IllegalStateException(
                    "No Koin Context configured. Please use startKoin or koinApplication DSL. ");
        }
        // Locking on the context makes check-then-set atomic, so a second start always fails
        // instead of overwriting the first.
        synchronized (koin) {
            if (koin.instance != null) {
                throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
            }
            koin.instance = koinApplication.getKoin();
        }
    }
}
