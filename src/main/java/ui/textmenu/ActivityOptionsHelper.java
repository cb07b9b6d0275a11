/*
 * Marks activity options so a PendingIntent send may start an activity from the background.
 */
package ui.textmenu;

import android.app.ActivityOptions;

public final class ActivityOptionsHelper {
    public static ActivityOptions withBackgroundActivityStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
