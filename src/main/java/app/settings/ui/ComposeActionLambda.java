/*
 * Adapts three different composables to the two-argument Composer/int call shape. The kind field
 * picks which one renders, and three untyped slots hold its arguments, with a meaning that depends
 * on that kind. Kind 0 draws a settings label, kind 1 a verification input row, and any other
 * value the available-numbers offer screen. Each branch ignores the incoming int apart from a type
 * check and asks for fresh changed flags built from the constant 1.
 */
package app.settings.ui;

import app.offer.compose.AvailableNumbersOfferScreenKt;
import app.offer.ui2.OfferUiState;
import com.velrato.feature_settings.presentation.ui.SettingsScreenKt;
import com.velrato.second_phone_verification.meldarex.presentation.ui.MeldarexVerificationUiKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import input.InputField;
import androidx.compose.ui.text.TextStyle;
import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final int kind;
    public final Object model;       // text/field/viewState
    public final Object callback;    // textStyle/onClick/onAction
    public final Object modifier;    // modifier/onNext/modifier

    /**
     * Fixes kind at 2, so instances built here render the offer screen, with the modifier, view
     * state and action callback stored in their matching slots.
     */
    public ComposeActionLambda(Modifier modifier, OfferUiState viewState, Function1 onAction, int i) {
        this.kind = 2; this.modifier = modifier; this.model = viewState; this.callback = onAction;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
        case 0: {
            String text = (String) model;
            TextStyle style = (TextStyle) callback;
            Modifier modifier = (Modifier) this.modifier;
            Composer c = (Composer) o1;
            ((Integer) o2).getClass();
            SettingsScreenKt.LabelText(ChangedFlags.updateChangedFlags(1), c, modifier, text, style);
            return Unit.INSTANCE;
        }
        case 1: {
            InputField field = (InputField) model;
            Function0 onClick = (Function0) callback;
            Function0 onNext = (Function0) this.modifier;
            Composer c = (Composer) o1;
            ((Integer) o2).getClass();
            MeldarexVerificationUiKt.InputFieldRow(field, onClick, onNext, c, ChangedFlags.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        // Any kind other than 0 or 1 lands here, not only 2, so a wrong kind shows up as a
        // ClassCastException on these casts.
        default: {
            Modifier modifier = (Modifier) this.modifier;
            OfferUiState viewState = (OfferUiState) model;
            Function1 onAction = (Function1) callback;
            Composer c = (Composer) o1;
            ((Integer) o2).getClass();
            AvailableNumbersOfferScreenKt.OfferScreen(modifier, viewState, onAction, c, ChangedFlags.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        }
    }

    /**
     * The caller chooses kind, and the three objects must match that kind's casts in invoke; for
     * example, kind 1 needs an InputField and two Function0 values.
     */
    public ComposeActionLambda(Object model, Object callback, Object modifier, int i, int kind) {
        this.kind = kind; this.model = model; this.callback = callback; this.modifier = modifier;
    }
}
