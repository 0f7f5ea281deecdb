/*
 * Extension helpers that bulk-add into, or filter out of, mutable collections. A Collection
 * argument goes through one bulk addAll call, while other iterables are added one element at a
 * time. List filtering compacts random-access lists in place and falls back to iterator removal
 * for other lists.
 */
package ui.callbacks

import java.util.RandomAccess

fun <T> MutableCollection<in T>.addAll(elements: Iterable<T>) {
    if (elements is Collection) {
        addAll(elements)
        return
    }
    for (item in elements) add(item)
}

fun <T> MutableCollection<in T>.addAll(elements: Array<out T>) {
    addAll(elements.asList())
}

/**
 * Removes the elements for which [predicate] returns [return_value].
 * Returns true if any element was removed.
 */
inline fun <T> MutableCollection<T>.removeWhereEquals(
        predicate: (T) -> Boolean,
        return_value: Boolean): Boolean {
    var result = false
    val each = iterator()
    while (each.hasNext()) {
        if (predicate(each.next()) == return_value) {
            each.remove()
            result = true
        }
    }
    return result
}

inline fun <T> MutableList<T>.removeWhereList(predicate: (T) -> Boolean) {
    when (this) {
        is RandomAccess -> {
            var writeIndex = 0;
            var readIndex = 0;

            // Kept elements are copied forward over removed slots; for [1,2,3,4] with evens
            // dropped, 3 moves to index 1 and writeIndex ends at 2.
            while(readIndex <= lastIndex) {
                val element = this[readIndex]
                if (!predicate(element)) {
                    if (writeIndex != readIndex) {
                        this[writeIndex] = element
                    }
                    writeIndex++;
                }

                readIndex++;
            }

            if (writeIndex < size) {
                // The leftover tail is removed from the last index down, so no element has to
                // shift.
                for (index in lastIndex downTo writeIndex) {
                    removeAt(index)
                }
            }
        }
        else -> {
            removeWhereEquals(predicate, true)
        }
    }
}
