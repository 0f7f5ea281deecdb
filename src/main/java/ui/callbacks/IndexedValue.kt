package ui.callbacks

/**
 * A value associated with its index in a collection.
 *
 * @property index the index of the element in the collection.
 * @property value the value of the element.
 */
class IndexedValue(
        /**
         * The index of the element in the collection.
         */
        @JvmField val index: Int,
        /**
         * The value of the element.
         */
        @JvmField val value: Any?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IndexedValue) {
            return false
        }
        if (index != other.index) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    /**
     * Uses the same two fields as equals; a null value adds 0, so index 2 with value hash 5 gives
     * 67.
     */
    override fun hashCode(): Int = index * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "IndexedValue(index=$index, value=$value)"
}
