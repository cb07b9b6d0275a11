package app.model3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


/**
 * Four stateless singletons plus Pending2, the only variant that carries data.
 */
public interface SyncStatus extends Model {

    final class Network2 implements SyncStatus {

        @NotNull
        public static final Network2 INSTANCE = new Network2();

        @Override
        public final boolean equals(@Nullable Object obj) {
            return this == obj || (obj instanceof Network2);
        }

        @Override
        public final int hashCode() {
            return -377305631;
        }

        @Override
        @NotNull
        public final String toString() {
            // Prints as "Network", not as its class name.
            return "Network";
        }
    }

    final class Pending implements SyncStatus {

        @NotNull
        public static final Pending INSTANCE = new Pending();

        @Override
        public final boolean equals(@Nullable Object obj) {
            return this == obj || (obj instanceof Pending);
        }

        @Override
        public final int hashCode() {
            return 1391588682;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Pending";
        }
    }

    /**
     * Equality and hash depend only on code, so separately created instances with the same code
     * are equal.
     */
    final class Pending2 implements SyncStatus {
        public final int code;

        public Pending2(int code) {
            this.code = code;
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof Pending2) && this.code == ((Pending2) other).code;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.code);
        }

        @Override
        @NotNull
        public final String toString() {
            return "Server(code=" + this.code + ")";
        }
    }

    final class Store implements SyncStatus {

        @NotNull
        public static final Store INSTANCE = new Store();

        @Override
        public final boolean equals(@Nullable Object obj) {
            return this == obj || (obj instanceof Store);
        }

        @Override
        public final int hashCode() {
            return 518632788;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Store";
        }
    }

    final class Unknown implements SyncStatus {

        @NotNull
        public static final Unknown INSTANCE = new Unknown();

        @Override
        public final boolean equals(@Nullable Object obj) {
            return this == obj || (obj instanceof Unknown);
        }

        @Override
        public final int hashCode() {
            return 1789335549;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Unknown";
        }
    }
}
