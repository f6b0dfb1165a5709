/*
 * Watches a content URI and rescans it for screenshots on every change. On Android 10 (Q) and
 * later the scan reads the display-name and relative-path columns; on older versions it reads the
 * file-path column. Scan errors are reported rather than thrown, so the observer keeps receiving
 * changes.
 */
package mdi.sdk;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.caltenor.ai.mdisdk.MobileIntelligence;

public final class ScreenshotObserver extends ContentObserver {

    public final Context context;

    public ScreenshotObserver(Handler handler, Context context) {
        super(handler);
        this.context = context;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        try {
            super.onChange(selfChange, uri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ScreenshotScanner.scanScreenshotNames(context, uri);
            } else {
                ScreenshotScanner.scanScreenshotPaths(context, uri);
            }
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
    }
}
