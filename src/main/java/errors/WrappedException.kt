package errors

/**
 * 带有原始异常的异常。
 */
class WrappedException(msg: String, parent: Exception) : Exception(msg, parent)
