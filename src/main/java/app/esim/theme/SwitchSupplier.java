package app.esim.theme;

import com.renbero.msdk.core.data.source.network.entities.sale.applePay.ApiApplePayRequest;

import kotlin.jvm.functions.Function0;

// Variant 0 supplies the default eSIM colours; any other variant delegates to ApiApplePayRequest.
public final class SwitchSupplier implements Function0 {
    public final int variant;

    public SwitchSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // defaultColors is read on each call rather than captured here, so a call made after
        // EsimColorDefaults finishes initialising gets the built palette.
        switch (this.variant) {
            case 0:
                return EsimColorDefaults.defaultColors;
            default:
                return ApiApplePayRequest.c();
        }
    }
}
