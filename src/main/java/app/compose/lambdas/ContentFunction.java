/*
 * Wraps one of three composable screens as a Function2 that Compose invokes with a Composer, with
 * the branch fixed by type at construction. target is cast per branch: a RenewUiState for the
 * balance section, a Function0 handed to VerificationRequiredScreen.showActionButton, or a
 * SupportedCountriesViewModel for the default branch. Every branch returns Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.functions.RenewUiState;

import com.velrato.feature_verification.verification_required.VerificationRequiredScreen;
import com.velrato.feature_supported_countries.presentation.SupportedCountriesViewModel;
import com.velrato.feature_supported_countries.presentation.ui.SupportedCountriesRouteKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentFunction implements Function2 {
    public final Object target;
    public final Modifier modifier;
    public final int type;

    public ContentFunction(Object target, Modifier modifier, int flags, int type) {
        this.type = type;
        this.target = target;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any type outside 0 and 1 falls to the SupportedCountriesScreen branch, so a wrong type
        // either renders that screen or throws on the cast.
        switch (this.type) {
            case 0:
                Composer $composer = (Composer) (composerArg);
                RenewNumberScreenKt.BalanceSection((RenewUiState) this.target, this.modifier, $composer, Le.g_2.b(49));
             break;
            case 1:
                $composer = (Composer) (composerArg);
                // The argument order differs from the other branches: the computed value comes
                // first and target comes last, as the action callback.
                VerificationRequiredScreen.showActionButton(Le.g_2.b(1), $composer, this.modifier, (Function0) this.target);
                break;
            default:
                $composer = (Composer) (composerArg);
                SupportedCountriesRouteKt.SupportedCountriesScreen((SupportedCountriesViewModel) this.target, this.modifier, $composer, Le.g_2.b(49));
                break;
        }
        return Unit.INSTANCE;
    }
}
