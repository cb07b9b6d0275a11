/*
 * Serves as a zero-argument initializer; rememberSliderScrollState passes index 0, so each call
 * yields a fresh SliderScrollState built with 0.
 */
package app.callbacks2;

import com.renbero.msdk.core.data.source.network.entities.init.ApiInitCustomerField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import saveable.SaveableHolder;

/**
 * Creates one of several values, selected by index.
 */
public final class FactoryCallable implements Function0 {
    public final int index;

    public FactoryCallable(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The index is fixed at construction: 1 yields Unit, 2 delegates to
        // ApiInitCustomerField.a(), and any index outside 0 to 2 falls to the default
        // SaveableHolder(0).
        switch (this.index) {
            case 0:
                return new SliderScrollState(0);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return ApiInitCustomerField.a();
            default:
                return new SaveableHolder(0);
        }
    }
}
