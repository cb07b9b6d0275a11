/*
 * Immutable value pairing a notification id, a foreground service type and the Notification to
 * show, with equality and hashing over all three fields.
 */
package app.work;

import android.app.Notification;

import androidx.annotation.NonNull;

public final class ForegroundInfo {
    public final int mForegroundServiceType;
    @NonNull
    public final Notification mNotification;
    public final int mNotificationId;

    public ForegroundInfo(int notificationId, @NonNull Notification notification, int foregroundServiceType) {
        this.mNotificationId = notificationId;
        this.mNotification = notification;
        this.mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison rather than instanceof, so only another ForegroundInfo can be
        // equal.
        if (o == null || ForegroundInfo.class != o.getClass()) {
            return false;
        }
        ForegroundInfo that = (ForegroundInfo) o;
        // The two int fields are compared first, and the Notification only when both match.
        if (this.mNotificationId != that.mNotificationId || this.mForegroundServiceType != that.mForegroundServiceType) {
            return false;
        }
        return this.mNotification.equals(that.mNotification);
    }

    public int hashCode() {
        // Standard 31-multiplier hash, e.g. id 1 and type 8 give ((1*31)+8)*31 = 1209, plus the
        // notification's hash.
        return (((this.mNotificationId * 31) + this.mForegroundServiceType) * 31) + this.mNotification.hashCode();
    }

    public String toString() {
        return "ForegroundInfo{mNotificationId=" + this.mNotificationId + ", mForegroundServiceType=" + this.mForegroundServiceType + ", mNotification=" + this.mNotification + '}';
    }
}
