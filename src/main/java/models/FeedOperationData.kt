/*
 * Immutable holder of a single tip string, tipValue.
 */
package models

data class FeedOperationData(val tipValue: String)
