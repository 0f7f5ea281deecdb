/*
 * Guards acquire and releaseChecked with one private lock; release and the public fields are not
 * covered by it.
 */
package pool

/**
 * [ObjectPool] 的子类，其 [acquire] 和 [releaseChecked] 是同步的。
 */
class SynchronizedObjectPool(maxPoolSize: Int) : ObjectPool(maxPoolSize) {

    private val lock = Any()

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun releaseChecked(instance: Any): Boolean {
        synchronized(lock) {
            return super.releaseChecked(instance)
        }
    }
}
