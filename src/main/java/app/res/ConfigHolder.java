/*
 * Shares one ObjectPool, built with argument 24 at class load.
 */
package app.res;

import pool.ObjectPool;

public abstract class ConfigHolder {
    public static final ObjectPool cache = new ObjectPool(24);
}
