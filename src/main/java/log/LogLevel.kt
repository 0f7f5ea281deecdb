package log

/**
 * A log message's level, as the switch table app.logging.LogLevelMap maps it (debug, info, error).
 */
enum class LogLevel {
    DEBUG,
    INFO,
    ERROR
}
