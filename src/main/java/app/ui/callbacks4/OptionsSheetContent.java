/*
 * Adapts two composable calls to the Function2 shape of a (Composer, changed) content lambda. The
 * constructor used fixes kind, and invoke casts the three Object fields back to that kind's types.
 * Kind 0 draws the verification validation content from a state, an action callback and a
 * modifier. Kind 1 draws an options bottom sheet inside themed content.
 */
package app.ui.callbacks4;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import app.compose.factories.ComposableLambdaFactory;

import app.esim.theme.ThemeHost;

import com.velrato.core.ui.widgets.OptionsBottomSheetContent;
import com.velrato.core.ui.widgets.OptionsBottomSheetDialog;

import com.velrato.feature_verification.verification_process.validation.ui.VerificationValidationContentKt;

import ui.verification.VerificationUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionsSheetContent implements Function2 {
    public final int kind;
    public final Object options;
    public final Object label;
    public final Object dialog;

    /**
     * The trailing int is not stored, and this constructor always yields kind 0. options then
     * holds the state, label holds the action callback and dialog holds the modifier.
     */
    public OptionsSheetContent(VerificationUiState state, Function1 onAction, Modifier modifier, int i) {
        this.kind = 0;
        this.options = state;
        this.label = onAction;
        this.dialog = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                // Kind 0 draws unconditionally and ignores the incoming changed value, passing
                // updateChangedFlags(1) instead.
                VerificationValidationContentKt.ValidationContent((VerificationUiState) this.options, (Function1) this.label, (Modifier) this.dialog, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) changed).intValue();
                // Only kind 1 checks composer.t. When it declines, composer.skipToGroupEnd() is called and no
                // sheet is drawn. true and 54 are passed through to ThemedContent.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The sheet content is built from all three fields and passed through
                    // ComposableLambdaFactory.rememberLambda with a fixed key before ThemedContent
                    // receives it as its content.
                    ThemeHost.ThemedContent(true, ComposableLambdaFactory.rememberLambda(-1494727185, new OptionsBottomSheetContent((List) this.options, (String) this.label, (OptionsBottomSheetDialog) this.dialog), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always yields kind 1, so options must be a List and label a String to satisfy the casts in
     * the default branch.
     */
    public OptionsSheetContent(List options, String label, OptionsBottomSheetDialog dialog) {
        this.kind = 1;
        this.options = options;
        this.label = label;
        this.dialog = dialog;
    }
}
