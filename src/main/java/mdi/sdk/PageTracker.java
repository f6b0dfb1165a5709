/*
 * Keeps a log of visited pages, one entry per page as name, start time and time spent, and joins
 * the entries with | for output. recordPage fills in the previous entry's missing duration and
 * then appends a new entry of the form name,timestamp, for the next page. reset starts over with a
 * single init entry.
 */
package mdi.sdk;

import java.util.ArrayList;
import java.util.Iterator;

public final class PageTracker {

    public static PageTracker instance;

    public final ArrayList pageEntries = new ArrayList();
    public long lastTimestamp = 0;
    public String pageName = "";

    public synchronized void recordPage(String nextPage) {
        if (nextPage != null && nextPage.length() != 0) {
            pageName = nextPage;
            long now = System.currentTimeMillis();
            long timeSinceLastPage = now - lastTimestamp;
            if (pageEntries.size() > 0) {
                // Completes the previous entry with the elapsed milliseconds: after home,1000, a
                // page recorded at 1500 turns that entry into home,1000,500.
                pageEntries.set(pageEntries.size() - 1, pageEntries.get(pageEntries.size() - 1) + "" + timeSinceLastPage);
            }
            lastTimestamp = System.currentTimeMillis();
            pageEntries.add(pageName + "," + lastTimestamp + ",");
        } else {
            SdkLogger.log("pageName should not be null or empty");
        }
    }

    public final void reset() {
        pageEntries.clear();
        lastTimestamp = System.currentTimeMillis();
        pageName = "init";
        pageEntries.add(pageName + "," + lastTimestamp + ",");
    }

    public String serialize() {
        StringBuilder pageLog = new StringBuilder();
        Iterator iterator = pageEntries.iterator();
        while (iterator.hasNext()) {
            pageLog.append((String) iterator.next() + "|");
        }
        // Drops the final separator, so no | follows the last entry.
        pageLog.deleteCharAt(pageLog.length() - 1);
        return pageLog.toString();
    }

}
