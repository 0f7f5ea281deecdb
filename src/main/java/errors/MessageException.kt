/*
 * An Exception subclass holding just a message, without any cause attached.
 */
package errors

class MessageException(msg: String) : Exception(msg)
