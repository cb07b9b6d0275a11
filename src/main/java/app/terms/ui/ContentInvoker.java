/*
 * Composable lambda that hands the Composer to one of two renderers chosen by kind. Kind 0 treats
 * target as a Function1 click handler and draws InfoScreenKt.LinkText. Any other kind treats
 * target as a CountryCodeFragment and calls its content. A target of the wrong type for its kind
 * throws ClassCastException when invoked.
 */
package app.terms.ui;

import com.velrato.feature_countries_code.presentation.CountryCodeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

public final class ContentInvoker implements Function2 {
    public final int kind;
    public final Object target;

    public ContentInvoker(int ignored, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                InfoScreenKt.LinkText((Function1) this.target, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((CountryCodeFragment) this.target).content(ChangedFlags.updateChangedFlags(1), (Composer) p1);
                return Unit.INSTANCE;
        }
    }
}
