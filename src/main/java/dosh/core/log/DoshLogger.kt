/*
 * Sends each log call to every registered DoshLoggerDefinition, in the order they were added. The
 * one-argument overloads supply the fixed root tag from buildInfo. Turning defaultLoggingEnabled
 * on or off adds or removes the single AndroidLogger, so nothing reaches logcat through this path
 * until it is on or another definition is registered. The separate log method skips the
 * definitions and writes directly to Log.v, gated by the build flag and a priority value.
 */
package dosh.core.log

import android.os.Build
import android.util.Log
import androidx.annotation.VisibleForTesting
import dosh.core.BuildConfig
import java.util.regex.Pattern

object DoshLogger : DoshLoggerDefinition {

    /**
     * Matches one or more trailing "$digits" groups, so in "Foo$1$2" it matches "$1$2".
     */
    private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")
    /**
     * The length limit is applied only below API level N, in createStackElementTag.
     */
    private const val MAX_TAG_LENGTH = 23
    /**
     * The tag getter and log read this on every call, so replacing it changes all later calls.
     */
    internal var buildInfo = DoshBuildInfo()

    /**
     * The setter runs handleDefault before storing the value. handleDefault inspects the list
     * rather than this field, so setting the same value twice changes nothing.
     */
    var defaultLoggingEnabled = false
        set(value) {
            handleDefault(value)
            field = value
        }

    /** Used for processing Log events defined by invoking log internally. */
    const val DOSH_LOG_PRIORITY = 1000

    /**
     * Shared by every overload; a definition added twice receives each call twice.
     */
    private val loggerDefinitions = ArrayList<DoshLoggerDefinition>()
    private val ignoredClassNames: List<String> = listOf(
        DoshLogger::class.java.name,
        DoshLoggerDefinition::class.java.name
    )

    /**
     * Read on each call, so the value is always "PoweredByDosh" unless buildInfo is replaced.
     */
    private val tag: String
        get() = buildInfo.doshRootTag

    init {
        // The field is still false here, so this only removes an AndroidLogger, and the list is
        // empty at this point.
        handleDefault(defaultLoggingEnabled)
    }

    @VisibleForTesting
    internal fun clear() = loggerDefinitions.clear()

    /**
     * Uses the root tag, while the overrides below pass through the caller's tag, which may be
     * null.
     */
    fun v(msg: String) = loggerDefinitions.forEach { it.v(tag, msg) }
    override fun v(tag: String?, msg: String) = loggerDefinitions.forEach { it.v(tag, msg) }
    override fun v(tag: String?, msg: String, tr: Throwable?) =
        loggerDefinitions.forEach { it.v(tag, msg, tr) }

    fun d(msg: String) = loggerDefinitions.forEach { it.d(tag, msg) }
    override fun d(tag: String?, msg: String) = loggerDefinitions.forEach { it.d(tag, msg) }
    override fun d(tag: String?, msg: String, tr: Throwable?) =
        loggerDefinitions.forEach { it.d(tag, msg, tr) }

    fun i(msg: String) = loggerDefinitions.forEach { it.i(tag, msg) }
    override fun i(tag: String?, msg: String) = loggerDefinitions.forEach { it.i(tag, msg) }
    override fun i(tag: String?, msg: String, tr: Throwable?) =
        loggerDefinitions.forEach { it.i(tag, msg, tr) }

    fun w(msg: String) = loggerDefinitions.forEach { it.w(tag, msg) }
    override fun w(tag: String?, msg: String) = loggerDefinitions.forEach { it.w(tag, msg) }
    override fun w(tag: String?, msg: String, tr: Throwable?) =
        loggerDefinitions.forEach { it.w(tag, msg, tr) }

    fun e(msg: String) = loggerDefinitions.forEach { it.e(tag, msg) }
    override fun e(tag: String?, msg: String) = loggerDefinitions.forEach { it.e(tag, msg) }
    override fun e(tag: String?, msg: String, tr: Throwable?) =
        loggerDefinitions.forEach { it.e(tag, msg, tr) }

    /**
     * Writes the message with Log.v, but only when Dosh logging is enabled and the priority
     * is DOSH_LOG_PRIORITY.
     */
    fun log(priority: Int, tag: String? = this.tag, message: String? = null, tr: Throwable? = null) {
        // Both conditions must hold: any priority other than 1000 is dropped even when the build
        // flag is on.
        if (buildInfo.isDoshLoggingEnabled && priority == DOSH_LOG_PRIORITY) {
            Log.v(tag, message, tr)
        }
    }

    /**
     * Returns the result of ArrayList.add, which is always true, and performs no duplicate check.
     */
    fun addLoggerDefinition(definition: DoshLoggerDefinition) = loggerDefinitions.add(definition)

    @VisibleForTesting
    internal fun getLoggerDefinitions() = loggerDefinitions.toList()

    private fun handleDefault(enabled: Boolean) {
        if (!enabled) {
            // At most one AndroidLogger is removed, and the enable branch never adds a second one.
            loggerDefinitions.firstOrNull { it is AndroidLogger }?.run {
                loggerDefinitions.remove(this)
            }
        } else {
            if (loggerDefinitions.none { it is AndroidLogger }) {
                addLoggerDefinition(AndroidLogger())
            }
        }
    }

    private fun createStackElementTag(element: StackTraceElement): String {
        // Example: "com.app.Foo$1" becomes "Foo$1", and the pattern then reduces it to "Foo".
        var tag = element.className.substringAfterLast('.')
        val m = ANONYMOUS_CLASS.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        // On those older levels, for example, a 30-character name keeps only its first 23
        // characters.
        if (tag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            tag = tag.substring(0, MAX_TAG_LENGTH)
        }
        return tag
    }

    internal class DoshBuildInfo {
        val isDoshLoggingEnabled: Boolean
            get() = BuildConfig.DOSH_LOGGING_ENABLED

        val doshRootTag: String
            get() = "PoweredByDosh"
    }
}
