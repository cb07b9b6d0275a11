/*
 * Flags the JobInfo being built as an expedited job.
 */
package app.alert;

import android.app.job.JobInfo;

public final class JobInfoHelper {
    public static void applyExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
}
