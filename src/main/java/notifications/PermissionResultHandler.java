/*
 * Routes a permission-request result back to NotificationPermissionFragment's view model, and
 * separately hands an n_2 to a zd.b_2 callback. The single field holds whatever the chosen
 * constructor received. b casts it to the fragment and invoke casts it to n_2, so each instance
 * serves only the path matching its constructor, and the other cast throws ClassCastException. On
 * a denial, b asks whether a rationale can still be shown before choosing which pair of flags to
 * report.
 */
package notifications;

import Wd.m_2;
import Wd.n_2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.velrato.feature_notifications.notification_permission.NotificationPermissionFragment;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import app.credentials.o_2;

public final class PermissionResultHandler implements h.a_2, o_2.a_2 {
    public final Object fragment;

    public PermissionResultHandler(NotificationPermissionFragment notificationPermissionFragment) {
        this.fragment = notificationPermissionFragment;
    }

    @Override
    public void b(Object obj) {
        boolean shouldShowRequestPermissionRationale;
        // Unboxed directly, so a null or non-Boolean result throws.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        NotificationPermissionFragment notificationPermissionFragment = (NotificationPermissionFragment) this.fragment;
        // Granted: reports (true, true) and skips the rationale lookup entirely.
        if (booleanValue) {
            notificationPermissionFragment.getViewModel().onPermissionResult(true, true);
            return;
        }
        Activity activity = notificationPermissionFragment.V();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.POST_NOTIFICATIONS")) {
            // From API 32 up the activity is asked directly; API 31 goes through PackageManager,
            // and lower levels ask the activity again.
            if (sdkInt >= 32) {
                shouldShowRequestPermissionRationale = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
            } else if (sdkInt == 31) {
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
                Toast.makeText(notificationPermissionFragment.V(), notificationPermissionFragment.r(2131886204), 0).show();
                notificationPermissionFragment.getViewModel().onPermissionResult(false, false);
                return;
            }
        }
        // Denied with no rationale to show reports (false, true); for example, on API 33 a denial
        // for which the activity returns false lands here.
        notificationPermissionFragment.getViewModel().onPermissionResult(false, true);
    }

    @Override
    public void invoke(Object obj) {
        // Only valid for an instance built with the second constructor, where the field holds an
        // n_2.
        n_2 data = (n_2) this.fragment;
        ((zd.b_2) obj).f(data);
    }

    public PermissionResultHandler(zd.b_2.a_2 source, m_2 info, n_2 data, IOException error, boolean flag) {
        // Only data is stored; source, info, error and flag are not kept.
        this.fragment = data;
    }
}
