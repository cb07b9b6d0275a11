/*
 * Composable body that shows CountryCodeScreen with the fragment's view model, a remembered
 * callback, the SizeModifiers.fill modifier and the captured padding. It skips the whole group
 * when the composer allows it.
 */
package app.countrycode;

import app.lambdas.SwitchedAction;

import I.J_2;

import app.ui.compose3.SizeModifiers;

import androidx.compose.runtime.Composer;

import com.velrato.feature_countries_code.presentation.CountryCodeFragment;
import com.velrato.feature_countries_code.presentation.ui.CountryCodeScreenComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CountryCodeScreenLambda implements Function2 {
    public final CountryCodeFragment fragment;
    public final float padding;
    public CountryCodeScreenLambda(CountryCodeFragment fragment, float padding) {
        this.fragment = fragment;
        this.padding = padding;
    }
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        int flags = ((Integer)changed).intValue();
        // Runs unless the low two bits of flags equal 2 and the composer is skipping. For example,
        // flags 2 may skip and keep the earlier output, while flags 3 executes.
        if(!composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer2.skipToGroupEnd();
        } else {
            J_2 sizeModifier = SizeModifiers.fill;
            // viewModel.getValue() is read on every execution rather than remembered.
            CountryCodeViewModel countryCodeViewModel = (CountryCodeViewModel) this.fragment.viewModel.getValue();
            boolean changed2 = composer2.changedInstance(this.fragment) | false;
            Object rememberedValue = composer2.rememberedValue();
            // A new SwitchedAction is built only when the fragment instance changed or the slot
            // holds Composer.a_3.a, so other recompositions reuse the same callback object.
            if(changed2 || rememberedValue == Composer.a_3.a) {
                rememberedValue = new SwitchedAction(this.fragment, 3);
                composer2.updateRememberedValue(rememberedValue);
            }

            CountryCodeScreenComposeKt.CountryCodeScreen(countryCodeViewModel, ((Function0)rememberedValue), sizeModifier, this.padding, composer2, 384);
        }

        return Unit.INSTANCE;
    }
}
