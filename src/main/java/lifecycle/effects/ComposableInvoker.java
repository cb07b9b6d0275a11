/*
 * One Function2 class covers three composable calls, chosen by kind: LifecycleValueEffect for 0,
 * CountryScreen for 1 and PhoneNumberItem for 2. Each constructor sets kind and stores its
 * arguments in the shared fields squirrel, alpha, beta, gamma and delta. invoke then casts those
 * fields back according to kind. The field each argument lands in differs per constructor, so any
 * change must keep a constructor and its switch branch in agreement.
 */
package lifecycle.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import app.constants2.UiState;
import app.ui.country.CountryListKt;
import capability.lambdas.PhoneNumberItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvoker implements Function2 {

    // Selects which composable invoke() calls.
    public final int kind;

    /**
     * Generic slots shared by all kinds, with a meaning that depends on kind. For example, alpha
     * holds a Function1 for kinds 0 and 1 but a Modifier for kind 2.
     */
    public final Object squirrel;
    public final Object alpha;
    public final Object beta;
    public final Object gamma;
    /**
     * For kinds 0 and 1, delta is OR-ed with 1 to build the change flags. For kind 2 it is passed
     * to PhoneNumberItem as its int argument.
     */
    public final int delta;

    /**
     * Kind 1 stores the UiState in squirrel, the selection callback in alpha, the Function0 in
     * beta and the Modifier in gamma.
     */
    public ComposableInvoker(UiState uiState, Function1 function1, Function0 function0, Modifier modifier, int i2) {
        this.kind = 1;
        this.squirrel = uiState;
        this.alpha = function1;
        this.beta = function0;
        this.gamma = modifier;
        this.delta = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Example: delta 6 gives 1 | 6 = 7 before updateChangedFlags is applied.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.delta);
                ContentHeaderLambda.LifecycleValueEffect((Boolean) this.squirrel, this.beta, (LifecycleOwner) this.gamma, (Function1) this.alpha, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1 | this.delta);
                CountryListKt.CountryScreen((UiState) this.squirrel, (Function1) this.alpha, (Function0) this.beta, (Modifier) this.gamma, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // Only kind 2 reaches this branch. Its flags come from the constant 1 alone because
            // delta carries PhoneNumberItem's int argument here.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                PhoneNumberItemKt.PhoneNumberItem((String) this.squirrel, this.delta, (String) this.beta, (String) this.gamma, (Modifier) this.alpha, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 stores the Boolean in squirrel, the untyped object in beta, the owner in gamma and
     * the callback in alpha, matching the argument order used in case 0.
     */
    public ComposableInvoker(Boolean bool, Object obj, LifecycleOwner lifecycleOwner, Function1 function1, int i2) {
        this.kind = 0;
        this.squirrel = bool;
        this.beta = obj;
        this.gamma = lifecycleOwner;
        this.alpha = function1;
        this.delta = i2;
    }

    /**
     * Kind 2 puts the Modifier in alpha and the second and third strings in beta and gamma. This
     * is the layout the default branch reads back.
     */
    public ComposableInvoker(String str, int i2, String str2, String str3, Modifier modifier, int i3) {
        this.kind = 2;
        this.squirrel = str;
        this.delta = i2;
        this.beta = str2;
        this.gamma = str3;
        this.alpha = modifier;
    }
}
