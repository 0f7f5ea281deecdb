/*
 * Holds any number of nullable values in the values array.
 */
package args

class ArgsHolder(vararg val values: Any?)
