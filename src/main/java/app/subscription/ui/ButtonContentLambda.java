/*
 * Composable content for a single text label. It reads the change mask from its second argument
 * and lets the composer skip when allowed. Otherwise it emits the localized continue string in the
 * theme's primary text color, passing the label from the stored TextRow as one argument.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;

import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;
import app.ui.compose3.PaddingModifiers;
import app.ui.resources.StringResources;
import app.ui.text.TextComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class ButtonContentLambda implements Function2 {

    final public TextRow callbacks;

    public ButtonContentLambda(TextRow callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Object p1Integer = p1;
        Composer composer = (Composer) p0;
        int intValue = ((Integer) p1Integer).intValue();
        // Low two bits equal to 2 make the first argument false, which permits skipping. A mask of
        // 2 gives 2 & 3 = 2 and may skip, while 0 or 1 runs the body.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            int i = R.string.subscription_continue;
            // composer.consume reads the EsimColors currently provided to this composition, so the
            // color follows whatever theme the caller supplies.
            TextComposable.Text(StringResources.stringResource(i, composer), PaddingModifiers.paddingEachSideDefault(androidx.compose.ui.Modifier.Companion, 12, 0.0f, 16, 0.0f, 10), ((EsimColors) composer.consume(EsimColorDefaults.localColors)).textPrimary, 0L, 0L, null, 0L, 2, false, 2, 0, this.callbacks.getLabel(), composer, 48, 24960, 110584);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
