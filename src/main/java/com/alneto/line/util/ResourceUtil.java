/*
 * Divides a pixel length by screen density and rounds: 25 px at density 2.0 gives 13.
 */
package com.alneto.line.util;

import android.content.Context;

public class ResourceUtil {

    /** Converts a length in pixels to density-independent pixels on this device's screen. */
    public static int convertPxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
