/*
 * Records screenshot appearances in two static parallel lists. Each new screenshot name or path
 * adds the current time to timestamps and its identifier to seenNames. Both scan methods share
 * these lists, so duplicates are caught across calls and across methods; an identifier already in
 * seenNames adds nothing.
 */
package mdi.sdk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Date;

public abstract class ScreenshotScanner {

    public static ScreenshotObserver observer;

    /**
     * Times are when the scan ran, in ms, not when the image was created. Entry i pairs with
     * seenNames entry i.
     */
    public static final ArrayList<Long> timestamps = new ArrayList<Long>();
    public static final ArrayList<String> seenNames = new ArrayList<String>();

    public static void scanScreenshotNames(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        //DISPLAY_NAME
        int imgName = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
        //RELATIVE_PATH
        int imagePath = cursor.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH);

        while (cursor.moveToNext()) {
            String screenshotName = cursor.getString(imgName);
            String screenshotPath = cursor.getString(imagePath);
            // The display name is checked first, case-insensitively; the relative path is used
            // only when the name lacks "screenshot". For example, "IMG_1.png" in
            // "Pictures/Screenshots/" is recorded by its path.
            if (screenshotName.toLowerCase().contains("screenshot")) {
                if (!seenNames.contains(screenshotName)) {
                    timestamps.add(new Date().getTime());
                    seenNames.add(screenshotName);
                }
            } else if (screenshotPath.toLowerCase().contains("screenshot")) {
                if (!seenNames.contains(screenshotPath)) {
                    timestamps.add(new Date().getTime());
                    seenNames.add(screenshotPath);
                }
            }
        }
        cursor.close();
    }

    public static void scanScreenshotPaths(Context context, Uri uri) {
        // DATA holds the full file path, so a match can come from either the folder or the file
        // name.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        int imagePath = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        while (cursor.moveToNext()) {
            String screenshotPath = cursor.getString(imagePath);
            if (screenshotPath.toLowerCase().contains("screenshot")) {
                if (!seenNames.contains(screenshotPath)) {
                    timestamps.add(new Date().getTime());
                    seenNames.add(screenshotPath);
                }
            }
        }
        cursor.close();
    }

}
