/*
 * Keeps released objects in a fixed-size array used as a stack: release and releaseChecked push at
 * index size, and acquire pops the top, clears that slot and returns null when the pool is empty.
 * When the array is full, release drops the object silently and releaseChecked returns false. The
 * constructor sets mode, which picks an acquire branch, but both branches behave the same way. No
 * locking is done here.
 */
package pool

import poolitem.PoolItem

/**
 * 简单的非线程安全对象池。
 */
open class ObjectPool {

    /**
     * 用于重用对象的数组
     */
    val items: Array<Any?>

    /**
     * 当前池中的对象数
     */
    var size = 0

    /**
     * Set to 0 by the sized constructor and 1 by the default one; only acquire reads it.
     */
    val mode: Int

    /**
     * 用于创建具有最大池大小的新池。
     *
     * @param maxPoolSize 池中的最大对象数
     */
    constructor(maxPoolSize: Int) {
        mode = 0

        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxPoolSize)
    }

    /**
     * 用于创建默认最大值为 256 的新池
     */
    constructor() {
        mode = 1

        items = arrayOfNulls(256)
    }

    open fun acquire(): Any? {
        when (mode) {
            0 -> {
                return if (size > 0) {
                    val index = size - 1
                    val result: Any?
                    result = items[index]
                    items[index] = null
                    size--
                    result
                } else {
                    null
                }
            }
            else -> {
                return if (size > 0) {
                    val index = size - 1
                    val result: Any?
                    result = items[index]
                    items[index] = null
                    --size
                    result
                } else {
                    null
                }
            }
        }
    }

    /**
     * 返回池中的对象。调用此方法时要小心，因为此对象可以由池返回给另一个调用方。
     */
    fun release(instance: PoolItem?) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    /**
     * 释放池中的对象，并进行检查。
     *
     * @param instance 要发布到池中的对象
     * @return 是否添加到池中
     */
    open fun releaseChecked(instance: Any): Boolean {
        // Only filled slots are scanned, and by identity, so an equal but distinct object can
        // still be added.
        val length = size
        for (i in 0 until length) {
            if (items[i] === instance) { // referential equality
                throw IllegalStateException("Already in the pool!")
            }
        }

        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }

        return false
    }
}
