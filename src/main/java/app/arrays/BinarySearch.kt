/*
 * Binary search over the first size elements of a sorted int or long array, plus shared empty
 * arrays.
 */
package app.arrays

object BinarySearch {

    @JvmField
    val EMPTY_INTS = intArrayOf()

    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    @JvmStatic
    fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // ushr 1 halves the sum as unsigned, so mid stays correct even when lo + hi overflows
            // Int.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        // When the value is missing, this returns the bitwise complement of the insertion point,
        // which is always negative. For example, searching for 5 in [1, 3, 7] ends with lo = 2 and
        // returns -3; with duplicates, any matching index may be returned.
        return lo.inv()
    }

    @JvmStatic
    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return lo.inv()
    }
}
