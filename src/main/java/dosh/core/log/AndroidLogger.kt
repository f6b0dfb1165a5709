/*
 * Forwards every level's call unchanged to android.util.Log with the same tag, message and
 * throwable, keeping no state. DoshLogger adds this class as its one logcat destination when
 * default logging is switched on and removes it when switched off.
 */
package dosh.core.log

import android.util.Log

/**
 * Internal, so only this module creates it; DoshLogger makes it through its default-logging
 * switch.
 */
internal class AndroidLogger : DoshLoggerDefinition {
    override fun v(tag: String?, msg: String) {
        Log.v(tag, msg)
    }

    override fun v(tag: String?, msg: String, tr: Throwable?) {
        Log.v(tag, msg, tr)
    }

    override fun d(tag: String?, msg: String) {
        Log.d(tag, msg)
    }

    override fun d(tag: String?, msg: String, tr: Throwable?) {
        Log.d(tag, msg, tr)
    }

    override fun i(tag: String?, msg: String) {
        Log.i(tag, msg)
    }

    override fun i(tag: String?, msg: String, tr: Throwable?) {
        Log.i(tag, msg, tr)
    }

    override fun w(tag: String?, msg: String) {
        Log.w(tag, msg)
    }

    override fun w(tag: String?, msg: String, tr: Throwable?) {
        Log.w(tag, msg, tr)
    }

    override fun e(tag: String?, msg: String) {
        Log.e(tag, msg)
    }

    override fun e(tag: String?, msg: String, tr: Throwable?) {
        Log.e(tag, msg, tr)
    }
}
