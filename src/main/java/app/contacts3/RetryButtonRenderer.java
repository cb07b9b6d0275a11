/*
 * Draws a refresh icon button whose label is the retry string resource, and forwards taps to the
 * stored callback. When the composer reports that nothing needs to run, it skips the group
 * instead.
 */
package app.contacts3;

import androidx.compose.runtime.Composer;

import app.contacts.ui2.WidgetsKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.velrato.feature_second_phone_contacts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RetryButtonRenderer implements Function2 {
    public final Function0 onRetry;

    public RetryButtonRenderer(Function0 onRetry) {
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        boolean execute = composer.shouldExecute((intValue & 3) != 2, intValue & 1);
        Function0 function0 = this.onRetry;
        if (execute) {
            // The label is resolved through stringResource with the same composer on each run, and
            // onRetry is passed through unchanged as the click handler.
            WidgetsKt.iconButton(R.drawable.ic_refresh, StringResources_androidKt.stringResource(R.string.retry, composer, 0), function0, null, null, composer, 0, 24);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
