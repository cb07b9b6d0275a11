/*
 * Wraps three composable calls as a Function2 that the composer can run. A kind fixed in the
 * constructor picks the call, and two untyped slots hold values whose meaning depends on that
 * kind. Kinds 0 and 1 call UppercaseLabel and ContentBox directly and ignore the incoming int.
 * Kind 2 checks that int to decide whether to run. It then reads the current theme holder and
 * shows its value with a remembered lambda that pairs the contacts filter with its content.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.esim.dialogs.AuthScreenKt;

import composable.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose3.ContactsFilter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import theme.Text;
import theme.ThemeHolder;
import theme.ThemeLocals;
import theme.ThemedContent;

public final class ComposeLambdaAdapter implements Function2 {
    public final int kind;
    /**
     * Holds the String for kind 0, the content lambda for kind 1 and the ContactsFilter for kind
     * 2.
     */
    public final Object first;
    /**
     * Holds the Modifier for kinds 0 and 1 and the content lambda for kind 2.
     */
    public final Object second;

    /**
     * The int argument is not stored. This body always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever int
     * arrives with the call.
     */
    public ComposeLambdaAdapter(String str, Modifier modifier, int i) {
        this.kind = 0;
        this.first = str;
        this.second = modifier;
    }

    /**
     * Assigns the slots the other way round from kind 0: the modifier goes to second and the
     * content lambda to first, matching the casts in case 1.
     */
    public ComposeLambdaAdapter(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.kind = 1;
        this.second = modifier;
        this.first = composableLambdaImpl;
    }

    public ComposeLambdaAdapter(ContactsFilter filter, ComposableLambdaImpl content) {
        this.kind = 2;
        this.first = filter;
        this.second = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer c = (Composer) obj;
                ((Number) obj2).intValue();
                RenewScreenKt.UppercaseLabel((String) this.first, (Modifier) this.second, c, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer c2 = (Composer) obj;
                ((Number) obj2).intValue();
                AuthScreenKt.ContentBox((Modifier) this.second, (ComposableLambdaImpl) this.first, c2, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Both arguments come from the incoming int. For example, 3 gives bit 1 and true,
                // while 2 gives bit 0 and false. In the else branch composer.skipToGroupEnd() runs instead of
                // the content.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ContactsFilter contactsFilter = (ContactsFilter) this.first;
                    // The theme holder comes from composer.consume(ThemeLocals.Local), so this
                    // branch takes whatever value the composition provides at this point.
                    Text.show(((ThemeHolder) composer.consume(ThemeLocals.Local)).value, ComposableLambdaFactory.rememberLambda(165539859, new ThemedContent(contactsFilter, (ComposableLambdaImpl) this.second), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
