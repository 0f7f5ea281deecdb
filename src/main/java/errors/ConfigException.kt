/*
 * An Exception subclass carrying only a message string, with no cause.
 */
package errors

class ConfigException(msg: String) : Exception(msg)
