package poolitem

/**
 * An object that can be handed back to a [pool.ObjectPool] with release.
 */
interface PoolItem
