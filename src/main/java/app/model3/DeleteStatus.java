/*
 * Result of a delete request as a closed set of cases. Four cases are stateless singletons whose
 * equals matches any instance of the same class and whose hashCode is a fixed constant. Only
 * MessageError carries data, a nullable message. Callers can therefore compare the singleton cases
 * by equality or by type.
 */
package app.model3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DeleteStatus implements Model {

    public static final class Deleted extends DeleteStatus {

        @NotNull
        public static final Deleted INSTANCE = new Deleted();

        @Override
        public final boolean equals(@Nullable Object obj) {
            // True for this instance and for any other Deleted, so a second instance still
            // compares equal to INSTANCE.
            return this == obj || (obj instanceof Deleted);
        }

        @Override
        public final int hashCode() {
            // Fixed so every Deleted hashes the same, which matches the type-only equals above.
            return -999362348;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Deleted";
        }
    }

    public static final class MessageError extends DeleteStatus {

        /**
         * May be null, so callers that show it need a fallback text.
         */
        @Nullable
        public final String message;

        /**
         * Does not override equals, so two MessageError objects with the same message are compared
         * by identity.
         */
        public MessageError(@Nullable String message) {
            this.message = message;
        }
    }

    public static final class NetworkError extends DeleteStatus {

        @NotNull
        public static final NetworkError INSTANCE = new NetworkError();

        @Override
        public final boolean equals(@Nullable Object obj) {
            // Same type-only equality as Deleted, so any NetworkError matches INSTANCE.
            return this == obj || (obj instanceof NetworkError);
        }

        @Override
        public final int hashCode() {
            return -646631265;
        }

        @Override
        @NotNull
        public final String toString() {
            return "NetworkError";
        }
    }

    public static final class NotFound extends DeleteStatus {

        @NotNull
        public static final NotFound INSTANCE = new NotFound();

        @Override
        public final boolean equals(@Nullable Object obj) {
            // Any NotFound equals INSTANCE, so a check with equals works even if another instance
            // is created.
            return this == obj || (obj instanceof NotFound);
        }

        @Override
        public final int hashCode() {
            return -181854444;
        }

        @Override
        @NotNull
        public final String toString() {
            return "NotFound";
        }
    }

    public static final class StillActive extends DeleteStatus {

        @NotNull
        public static final StillActive INSTANCE = new StillActive();

        @Override
        public final boolean equals(@Nullable Object obj) {
            // Matches any StillActive, keeping equals consistent with the constant hashCode below.
            return this == obj || (obj instanceof StillActive);
        }

        @Override
        public final int hashCode() {
            return 1589205513;
        }

        @Override
        @NotNull
        public final String toString() {
            return "StillActive";
        }
    }
}
