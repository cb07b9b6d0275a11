/*
 * Logging facade with a lazily created process-wide Logcat implementation and a helper that builds
 * short tags. getDefault creates the shared LogcatLogger at DEBUG level on its first call under a
 * lock, so concurrent callers receive the same instance. LogcatLogger forwards a call to
 * android.util.Log only when the call's level is at or above its minimum level. tagFor prefixes
 * names with "WM-" and cuts them to twenty characters.
 */
package app.work;

import android.util.Log;

import androidx.annotation.NonNull;

public abstract class Logger2 {
    /**
     * Monitor held while getDefault checks and creates instance.
     */
    public static final Object LOCK = new Object();
    public static volatile LogcatLogger instance;

    public abstract void debug(@NonNull String tag, @NonNull String message);

    public abstract void debugWithThrowable(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable);

    public abstract void error(@NonNull String tag, @NonNull String message);

    public abstract void errorWithThrowable(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable);

    public abstract void info(@NonNull String tag, @NonNull String message);

    public abstract void warn(@NonNull String tag, @NonNull String message);

    @NonNull
    public static Logger2 getDefault() {
        LogcatLogger logcatLogger;
        // The null check and the read both happen under the lock, so getDefault creates at most
        // one LogcatLogger.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new LogcatLogger(Log.DEBUG);
            }
            logcatLogger = instance;
        }
        return logcatLogger;
    }

    public static final class LogcatLogger extends Logger2 {
        /**
         * An android.util.Log priority, e.g. minLevel WARN (5) drops debug (3) and info (4) but
         * keeps warn (5) and error (6).
         */
        public final int minLevel;

        public LogcatLogger(int minLevel) {
            this.minLevel = minLevel;
        }

        @Override
        public void debug(@NonNull String tag, @NonNull String message) {
            if (this.minLevel <= Log.DEBUG) {
                Log.d(tag, message);
            }
        }

        @Override
        public void debugWithThrowable(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable) {
            if (this.minLevel <= Log.DEBUG) {
                Log.d(tag, message, throwable);
            }
        }

        @Override
        public void info(@NonNull String tag, @NonNull String message) {
            if (this.minLevel <= Log.INFO) {
                Log.i(tag, message);
            }
        }

        @Override
        public void warn(@NonNull String tag, @NonNull String message) {
            if (this.minLevel <= Log.WARN) {
                Log.w(tag, message);
            }
        }

        @Override
        public void error(@NonNull String tag, @NonNull String message) {
            if (this.minLevel <= Log.ERROR) {
                Log.e(tag, message);
            }
        }

        @Override
        public void errorWithThrowable(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable) {
            if (this.minLevel <= Log.ERROR) {
                Log.e(tag, message, throwable);
            }
        }
    }

    @NonNull
    public static String tagFor(@NonNull String name) {
        // Capacity 23 fits the three-character prefix plus at most twenty name characters.
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        int length = name.length();
        // Names of 20 or more characters are cut to their first 20, e.g. a 25-character name
        // yields a 23-character tag.
        if (length >= 20) {
            sb.append(name.substring(0, 20));
        } else {
            sb.append(name);
        }
        return sb.toString();
    }
}
