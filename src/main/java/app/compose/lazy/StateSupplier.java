/*
 * Function0 whose kind picks the value: 0 builds a fresh LazyListState(0, 0), which
 * rememberLazyListState relies on, and any other kind returns ApiCardRequest.c().
 */
package app.compose.lazy;

import androidx.compose.foundation.lazy.LazyListState;

import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardRequest;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final int kind;

    public StateSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new LazyListState(0, 0);
            default:
                return ApiCardRequest.c();
        }
    }
}
