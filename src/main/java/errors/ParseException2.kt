/*
 * An Exception subclass taking one message string and setting no cause.
 */
package errors

class ParseException2(s: String) : Exception(s)
