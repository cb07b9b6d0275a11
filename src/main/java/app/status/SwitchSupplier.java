package app.status;

import com.renbero.msdk.core.data.source.network.entities.status.ApiConsentData;

import k0.B_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l0.Z0_2;

import app.theme.AppThemeProvider;

// Several merged suppliers; the id picks which one runs.
public final class SwitchSupplier implements Function0 {
    public final int id;

    public SwitchSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 each pick their own value. Any other id, negative ones included, falls
        // through to the default branch and yields false.
        switch (this.id) {
            case 0:
                return ApiConsentData.a();
            case 1:
                return Unit.INSTANCE;
            case 2:
                return B_2.a;
            default:
                // Reading the field makes sure its holder class is initialized.
                Z0_2 themeLocal = AppThemeProvider.LocalAppTheme;
                return Boolean.FALSE;
        }
    }
}
