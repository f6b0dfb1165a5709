/*
 * The method names follow android.util.Log's v, d, i, w and e. Tags and throwables may be null,
 * but messages may not, so every implementation must accept a null tag.
 */
package dosh.core.log

/**
 * Where the SDK's log lines go; one method per log level, with and without a throwable.
 */
interface DoshLoggerDefinition {
    fun v(tag: String?, msg: String)
    fun v(tag: String?, msg: String, tr: Throwable?)
    fun d(tag: String?, msg: String)
    fun d(tag: String?, msg: String, tr: Throwable?)
    fun i(tag: String?, msg: String)
    fun i(tag: String?, msg: String, tr: Throwable?)
    fun w(tag: String?, msg: String)
    fun w(tag: String?, msg: String, tr: Throwable?)
    fun e(tag: String?, msg: String)
    fun e(tag: String?, msg: String, tr: Throwable?)
}
