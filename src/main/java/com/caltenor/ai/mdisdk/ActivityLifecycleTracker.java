/*
 * Hooks activity lifecycle events to start and stop per-screen behavior tracking. On resume, the
 * activity's root view gets touch tracking once per activity class, plus field tracking when that
 * option is on. Classes are recorded by simple name in the shared
 * MobileIntelligence.trackedActivities set. On destroy the name is removed, so a later resume of
 * the same class attaches again, and that activity's TrackedView entries are pruned from
 * InputTracker.
 */
package com.caltenor.ai.mdisdk;

import android.app.Activity;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;

import mdi.sdk.ActivityLifecycleAdapter;
import mdi.sdk.InputTracker;
import mdi.sdk.TrackedView;

public final class ActivityLifecycleTracker extends ActivityLifecycleAdapter {

    public final Options options;

    public ActivityLifecycleTracker(Options options) {
        this.options = options;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // This gate reads the options passed to the constructor, while the field-tracking check
        // below reads the global MobileIntelligence.options.
        if (options.enableBehaviorBiometrics) {
            HashSet<String> activities = MobileIntelligence.trackedActivities;
            try {
                View decorView = activity.getWindow().getDecorView();
                View rootView = decorView.getRootView();
                HashSet<String> trackedActivities = MobileIntelligence.trackedActivities;
                // The key is the simple name, so two activity classes with the same simple name in
                // different packages share one entry, and only the first one resumed gets tracked.
                if (!trackedActivities.contains(activity.getClass().getSimpleName()) && rootView != null) {
                    trackedActivities.add(activity.getClass().getSimpleName());
                    MobileIntelligence.trackTouch(rootView);
                    if (MobileIntelligence.options.enableFieldTracking)
                        InputTracker.getInstance().trackFields(activity);
                }

            } catch (Exception e) {
                // Any failure while attaching is reported instead of thrown, so resume does not
                // crash the host activity.
                MobileIntelligence.reportError(e);
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        HashSet<String> activities = MobileIntelligence.trackedActivities;
        String simpleName = activity.getClass().getSimpleName();
        activities.remove(simpleName);

        InputTracker inputTracker = InputTracker.getInstance();
        String className = activity.getClass().getName();
        // TrackedView entries are matched by fully qualified class name, unlike the set above,
        // which uses the simple name. Removal goes through the iterator because removing inside a
        // for-each loop would throw ConcurrentModificationException.
        Iterator<TrackedView> trackers = inputTracker.trackedViews.iterator();

        while (trackers.hasNext())
            if (trackers.next().activityName.equals(className))
                trackers.remove();
    }
}
