/*
 * Joins a prefix and a message into one error-level Android log entry tagged with the given
 * source, and, as a d_2, hands its s_2 argument to FirebaseInstallationsRegistrar.a and returns
 * that result.
 */
package app.logging;

import android.util.Log;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import zg.d_2;
import zg.s_2;

public final class AppLogger implements d_2 {
    public static void logError(String prefix, String message, String source) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(message);
        Log.e(source, sb.toString());
    }

    @Override
    public Object d(s_2 container) {
        return FirebaseInstallationsRegistrar.a(container);
    }
}
