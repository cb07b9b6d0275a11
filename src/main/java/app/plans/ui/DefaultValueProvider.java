/*
 * Stands for two merged no-argument lambdas, picked by the id given at construction.
 */
package app.plans.ui;

import androidx.compose.runtime.n_2;

import app.attributes.ProvidedDefault;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    // Selects which of the merged lambdas this instance stands for
    public final int $r8$classId;

    public DefaultValueProvider(int classId) {
        this.$r8$classId = classId;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 returns the result of n_2.f(null).
                return n_2.f(null);
            default:
                // Every other id, negative ones included, returns a new ProvidedDefault on each
                // call.
                return new ProvidedDefault();
        }
    }
}
