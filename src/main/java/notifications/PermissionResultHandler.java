/*
 * Routes a permission-request result back to NotificationPermissionFragment's view model. On a
 * denial, it asks whether a rationale can still be shown before choosing which pair of flags to
 * report. (The shrunk build had merged a library callback into this class, a second constructor
 * and invoke(n_2) on library-internal types; that role is the library's own and is not kept here.)
 */
package notifications;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.velrato.feature_notifications.notification_permission.NotificationPermissionFragment;

import androidx.activity.result.ActivityResultCallback;

import java.lang.reflect.InvocationTargetException;

public final class PermissionResultHandler implements ActivityResultCallback<Boolean> {
    public final Object fragment;

    public PermissionResultHandler(NotificationPermissionFragment notificationPermissionFragment) {
        this.fragment = notificationPermissionFragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        boolean shouldShowRequestPermissionRationale;
        // Unboxed directly, so a null or non-Boolean result throws.
        boolean booleanValue = granted.booleanValue();
        NotificationPermissionFragment notificationPermissionFragment = (NotificationPermissionFragment) this.fragment;
        // Granted: reports (true, true) and skips the rationale lookup entirely.
        if (booleanValue) {
            notificationPermissionFragment.getViewModel().onStatusChosen(true, true);
            return;
        }
        Activity activity = notificationPermissionFragment.requireActivity();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.POST_NOTIFICATIONS")) {
            // From API 32 up the activity is asked directly; API 31 goes through PackageManager,
            // and lower levels ask the activity again.
            if (sdkInt >= Build.VERSION_CODES.S_V2) {
                shouldShowRequestPermissionRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
            } else if (sdkInt == Build.VERSION_CODES.S) {
                // On API 31 the rationale is read through PackageManager by reflection.
                try {
                    shouldShowRequestPermissionRationale = ((Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class).invoke(activity.getApplication().getPackageManager(), "android.permission.POST_NOTIFICATIONS")).booleanValue();
                } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException unused) {
                    shouldShowRequestPermissionRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
                }
            } else {
                shouldShowRequestPermissionRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
            }
            // Denied while a rationale can still be shown: a short toast with the string resource
            // appears and (false, false) is reported.
            if (shouldShowRequestPermissionRationale) {
                Toast.makeText(notificationPermissionFragment.requireActivity(), notificationPermissionFragment.getString(2131886204), Toast.LENGTH_SHORT).show();
                notificationPermissionFragment.getViewModel().onStatusChosen(false, false);
                return;
            }
        }
        // Denied with no rationale to show reports (false, true); for example, on API 33 a denial
        // for which the activity returns false lands here.
        notificationPermissionFragment.getViewModel().onStatusChosen(false, true);
    }
}
