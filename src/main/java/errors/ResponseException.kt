/*
 * An Exception subclass that wraps only a message string, no cause.
 */
package errors

class ResponseException(s: String) : Exception(s)
