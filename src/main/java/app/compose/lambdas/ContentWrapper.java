/*
 * Provides two composable bodies behind one Function2, chosen by the constructor that built the
 * instance. The RenewUiState constructor sets type 0 and renders the state's activeUntilText as a
 * line of text. The Function2 constructor sets type 1 and forwards that content to
 * PaymentScreenKt.showPaymentContent.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.functions.RenewUiState;
import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;
import app.esim.theme.EsimTypography;
import app.ui.payment.PaymentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper  implements Function2 {

    public final Object target;
    public final int type;

    public ContentWrapper(RenewUiState state){
        this.target = state;
        this.type = 0;
    }

    public ContentWrapper(int flags, Function2 content){
        this.target = content;
        this.type = 1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (type) {
            case 0:
                Composer $composer = (Composer) (composerArg);
                int $changed = ((Number) (changedArg)).intValue();
                // Both arguments come from changedArg: bit 0, and whether the low two bits differ
                // from 2. For example, $changed 2 gives (0, false) and 3 gives (1, true). When t
                // returns false, O is called instead of emitting the text.
                if ($composer.t($changed & 1, ($changed & 3) != 2)) {
                    String text = ((RenewUiState)this.target).activeUntilText;
                    // Typography and colour are read from the LocalTypography and localColors
                    // composition locals on each invocation, so the text follows whatever theme
                    // the caller provides.
                    l1.j0_2 style = ((EsimTypography.Styles) $composer.M(EsimTypography.LocalTypography)).body;
                    long color = ((EsimColors) $composer.M(EsimColorDefaults.localColors)).textSecondary;
                    h0.c2_2.c(text, I.x0_2.j(Modifier.Companion, 0.0F, 8, 0.0F, 0.0F, 13), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, $composer, 48, 0, 131064);
                } else {
                    $composer.O();
                }
                break;
            default:
                $composer = (Composer) (composerArg);
                PaymentScreenKt.showPaymentContent((Function2)this.target, $composer, Le.g_2.b(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
