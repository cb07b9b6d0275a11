package app.model3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Success carries a value, Failure an optional message, and NetworkFailure is one shared instance.
 */
public abstract class Result2<T> implements Model {

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /**
     * Failure and Success keep Object equality, so two instances with equal contents compare
     * unequal.
     */
    public static final class Failure extends Result2 {

        @Nullable
        public final String message;

        public Failure(@Nullable String message) {
            this.message = message;
        }
    }

    public static final class NetworkFailure extends Result2 {

        @NotNull
        public static final NetworkFailure INSTANCE = new NetworkFailure();

        @Override
        public final boolean equals(@Nullable Object obj) {
            return this == obj || (obj instanceof NetworkFailure);
        }

        @Override
        public final int hashCode() {
            return -1210619755;
        }

        @Override
        @NotNull
        public final String toString() {
            return "ResultNetworkError";
        }
    }

    public static final class Success<T> extends Result2<T> {

        public final T value;

        public Success(T value) {
            this.value = value;
        }
    }
}
