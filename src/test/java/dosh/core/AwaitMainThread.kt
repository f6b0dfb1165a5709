/*
 * Polls done on the test thread and idles the Robolectric main looper between checks, so callbacks
 * that background threads post to it get to run.
 */
package dosh.core

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Idles the main looper, where answers from other threads arrive, until [done] holds; fails if it does not within [seconds]. */
fun awaitMainThread(seconds: Long = 10, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        assertTrue("not done within $seconds s", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
        // A short pause gives background work time to post before the next idle.
        Thread.sleep(10)
    }
}
