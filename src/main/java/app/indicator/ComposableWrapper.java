/*
 * Acts as one two-argument composable body whose work depends on mode. Mode 0 forwards to a stored
 * ComposableLambdaImpl, mode 1 wraps a ChangeSPNameDialogFragment's content in
 * ThemeHost.ThemedContent, and any other mode draws a card brand icon. Modes 0 and 1 first ask the
 * Composer whether to run and otherwise skip to the group end. The default branch always draws.
 */
package app.indicator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.velrato.feature.manage_subscriptions.internal.domain.entry.CardBrandEntry;
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.SubscriptionDetailsSheetKt;
import com.velrato.feature_change_sp_name.ChangeSPNameDialogFragment;

import app.auth.ui.ComposeContentLambda;

import app.esim.theme.ThemeHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared composable lambda whose content is selected by mode
public final class ComposableWrapper implements Function2 {
    public final int mode;
    public final Object target;

    /**
     * Overload resolution picks this constructor for any argument statically typed as
     * CardBrandEntry. Such callers always get mode 2, and their int is dropped rather than used as
     * the mode.
     */
    public ComposableWrapper(CardBrandEntry entry, int changed) {
        this.mode = 2;
        this.target = entry;
    }

    public ComposableWrapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                {
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.target;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // The first argument is false only when the two low mask bits are binary 10:
                    // mask 2 gives false, while masks 0 and 3 give true. Bit 0 is passed
                    // separately.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        content.invoke(composer, Integer.valueOf(6));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ChangeSPNameDialogFragment fragment = (ChangeSPNameDialogFragment) this.target;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The fragment is wrapped in a ComposeContentLambda under a fixed key
                        // before being themed with the flag true.
                        ThemeHost.ThemedContent(true, (Function2) v0.e_2.b(1092713876, new ComposeContentLambda(fragment), composer), composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Mode 2 and every unlisted mode land here, so the target must be a CardBrandEntry or
            // the cast throws.
            default:
                {
                    CardBrandEntry cardBrandEntry = (CardBrandEntry) this.target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    SubscriptionDetailsSheetKt.CardBrandIcon(cardBrandEntry, composer, Le.g_2.b(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
