/*
 * Outcomes of starting a purchase, as an interface with two stateless singleton cases. Each case
 * defines equals by type, a fixed hashCode and a toString that returns its simple name, so any
 * instance of a case compares equal to that case's INSTANCE.
 */
package app.model3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PurchaseResult2 extends Model {

    final class Launched implements PurchaseResult2 {

        @NotNull
        public static final Launched INSTANCE = new Launched();

        @Override
        public final boolean equals(@Nullable Object obj) {
            // True for any Launched, so it matches the shared INSTANCE by equals as well as by
            // identity.
            return this == obj || (obj instanceof Launched);
        }

        @Override
        public final int hashCode() {
            return 1302517871;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Launched";
        }
    }

    final class ProductNotFound implements PurchaseResult2 {

        @NotNull
        public static final ProductNotFound INSTANCE = new ProductNotFound();

        @Override
        public final boolean equals(@Nullable Object obj) {
            // Type-only equality, which is why the constant hashCode below stays consistent with
            // it.
            return this == obj || (obj instanceof ProductNotFound);
        }

        @Override
        public final int hashCode() {
            return 853839617;
        }

        @Override
        @NotNull
        public final String toString() {
            return "ProductNotFound";
        }
    }
}
