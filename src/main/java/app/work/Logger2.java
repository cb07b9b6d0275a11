package app.work;

import android.util.Log;

import androidx.annotation.NonNull;

public abstract class Logger2 {
    public static final Object LOCK = new Object();
    public static volatile LogcatLogger instance;

    public abstract void debug(@NonNull String str, @NonNull String str2);

    public abstract void debugWithThrowable(@NonNull String str, @NonNull String str2, @NonNull Throwable th);

    public abstract void error(@NonNull String str, @NonNull String str2);

    public abstract void errorWithThrowable(@NonNull String str, @NonNull String str2, @NonNull Throwable th);

    public abstract void info(@NonNull String str, @NonNull String str2);

    public abstract void warn(@NonNull String str, @NonNull String str2);

    @NonNull
    public static Logger2 getDefault() {
        LogcatLogger logcatLogger;
        // Lazy creation happens under LOCK so concurrent first calls share one instance; volatile
        // makes the published reference visible to readers.
        synchronized (LOCK) {
            if (instance == null) {
                // Default minimum level 3 lets debug and every higher level through.
                instance = new LogcatLogger(3);
            }
            logcatLogger = instance;
        }
        return logcatLogger;
    }

    public static final class LogcatLogger extends Logger2 {
        public final int minLevel;

        public LogcatLogger(int i) {
            this.minLevel = i;
        }

        @Override
        public void debug(@NonNull String str, @NonNull String str2) {
            // Levels follow android.util.Log priorities: 3 debug, 4 info, 5 warn, 6 error. A call
            // logs only when minLevel is at or below its level.
            if (this.minLevel <= 3) {
                Log.d(str, str2);
            }
        }

        @Override
        public void debugWithThrowable(@NonNull String str, @NonNull String str2, @NonNull Throwable th) {
            if (this.minLevel <= 3) {
                Log.d(str, str2, th);
            }
        }

        @Override
        public void info(@NonNull String str, @NonNull String str2) {
            if (this.minLevel <= 4) {
                Log.i(str, str2);
            }
        }

        @Override
        public void warn(@NonNull String str, @NonNull String str2) {
            int i = this.minLevel;
            if (i <= 5) {
                Log.w(str, str2);
            }
        }

        @Override
        public void error(@NonNull String str, @NonNull String str2) {
            if (this.minLevel <= 6) {
                Log.e(str, str2);
            }
        }

        @Override
        public void errorWithThrowable(@NonNull String str, @NonNull String str2, @NonNull Throwable th) {
            if (this.minLevel <= 6) {
                Log.e(str, str2, th);
            }
        }
    }

    /**
     * Prefixes "WM-" and keeps at most the first 20 characters of the name, so the tag never
     * exceeds 23 characters, which matches the builder capacity. A 25-character name loses its
     * last 5.
     */
    @NonNull
    public static String tagFor(@NonNull String str) {
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        int length = str.length();
        if (length >= 20) {
            sb.append(str.substring(0, 20));
        } else {
            sb.append(str);
        }
        return sb.toString();
    }
}
