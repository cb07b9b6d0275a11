package app.ui.common;

import app.esim.theme.ThemeHost;

import com.velrato.core.navigation.args.PopupArgs;
import com.velrato.core.ui.widgets.PopupDialog;
import com.velrato.core.ui.widgets.PopupDialogContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps a PopupDialogContent, built from the captured values, inside ThemeHost.ThemedContent with the
 * first argument true.
 */
public final class PopupDialogLambda implements Function2 {
    public final CharSequence title;
    public final CharSequence message;
    public final PopupArgs args;
    public final String startButtonText;
    public final String centerButtonText;
    public final String endButtonText;
    public final PopupDialog dialog;

    public PopupDialogLambda(CharSequence title, CharSequence message, PopupArgs args, String startButtonText, String centerButtonText, String endButtonText, PopupDialog dialog) {
        this.title = title;
        this.message = message;
        this.args = args;
        this.startButtonText = startButtonText;
        this.centerButtonText = centerButtonText;
        this.endButtonText = endButtonText;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body runs only when composer.shouldExecute returns true. Its second argument is false only when
        // the low two bits equal 2; for example, changed 2 gives false and changed 3 gives true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ThemeHost.ThemedContent(true, (Function2) ComposableLambdaKt.rememberComposableLambda(1583974525, true, new PopupDialogContent(this.title, this.message, this.args, this.startButtonText, this.centerButtonText, this.endButtonText, this.dialog), composer, 54), composer, 54);
        } else {
            // Otherwise composer.skipToGroupEnd is called and no popup content is produced on this pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
