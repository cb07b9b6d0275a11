// Stand-in for play-services-wallet's AutoResolveHelper (not served here): hands the task's outcome to the activity's onActivityResult.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    private static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    /** The stand-in client yields no payment, so anything but a success reaches the activity as RESULT_CANCELED. */
    public static <T> void resolveTask(@NonNull Task<T> task, @NonNull Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            int resultCode = done.isSuccessful() ? Activity.RESULT_OK
                    : done.isCanceled() ? Activity.RESULT_CANCELED : RESULT_ERROR;
            try {
                activity.createPendingResult(requestCode, new Intent(), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE).send(resultCode);
            } catch (PendingIntent.CanceledException ignored) {
                // the activity is gone: nobody waits for the result
            }
        });
    }
}
