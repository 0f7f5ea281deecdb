/*
 * An Exception subclass built from a message alone, without a cause.
 */
package errors

class ValidationException(msg: String) : Exception(msg)
