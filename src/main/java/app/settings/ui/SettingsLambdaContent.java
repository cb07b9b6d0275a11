/*
 * Renders one of four composables chosen by kind, using two untyped fields whose types depend on
 * that kind. Kind 0 shows the profile header from a UI state and event callback, and 1 shows a
 * caption from text and a modifier. Kind 2 draws a chat message from a message and its styles, and
 * any other kind shows the payment method picker from its view model and modifier. Each branch
 * casts the fields, so a kind paired with the wrong types throws ClassCastException.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;
import app.balance.ui.InsufficientBalanceDialog;
import app.runtime.ChangedFlags;
import app.hilt.fragment.MessageUiState;
import androidx.compose.ui.layout.MeasurePolicy;
import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import app.text.TextComposable;
import app.ui.UiState;
import app.ui.compose3.BoxLayout;
import app.ui.compose3.PaddingModifiers;
import app.ui.compose5.DrawableImagesKt;
import app.ui.compose8.ChatStyles;

import com.velrato.feature.payment.internal.ui.method_picker.PaymentMethodPickerViewModel;
import com.velrato.feature.payment.internal.ui.method_picker.ui.PaymentMethodPickerScreenKt;
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;
import com.velrato.feature_settings.presentation.ui.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsLambdaContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Always selects kind 2, the chat message branch.
     */
    public SettingsLambdaContent(MessageUiState message, ChatStyles styles) {
        this.kind = 2;
        this.first = message;
        this.second = styles;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only kind 2 reads the incoming changed flags; the other branches pass a fixed value
        // through ChangedFlags.
        switch (kind) {
            case 0: {
                UiState uiState = (UiState) first;
                Function1 onEvent = (Function1) second;
                int changed = ChangedFlags.updateChangedFlags(1);
                SettingsScreenKt.ProfileHeader(uiState, onEvent, (Composer) obj, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) first;
                Modifier modifier = (Modifier) second;
                int changed = ChangedFlags.updateChangedFlags(49);
                InsufficientBalanceDialog.caption(text, modifier, (Composer) obj, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                MessageUiState message = (MessageUiState) first;
                ChatStyles styles = (ChatStyles) second;
                Composer comp = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // When this check fails the message node is skipped and the composer keeps its
                // earlier output.
                if (comp.shouldExecute((3 & changed) != 2, 1 & changed)) {
                    Modifier.a_2 mod = Modifier.Companion;
                    // The padding uses the shared message spacing from ChatDetailsContentKt,
                    // horizontal first and vertical second.
                    Modifier paintMod = DrawableImagesKt.drawResourceBehind(2131231190, 6, comp, mod);
                    Modifier pad = PaddingModifiers.symmetricPadding(paintMod, ChatDetailsContentKt.messageHorizontalPadding, ChatDetailsContentKt.messageVerticalPadding);
                    MeasurePolicy boxAlgn = BoxLayout.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hash = Long.hashCode(comp.getCompositeKeyHashCode());
                    CompositionLocalMap ctx = comp.getCurrentCompositionLocalMap();
                    Modifier finalMod = ComposedModifierKt.c(comp, pad);
                    ComposeUiNode.O.getClass();
                    Function0<ComposeUiNode> fac = ComposeUiNode.Companion.getConstructor();
                    // A missing applier aborts the call before any node is started, so no node is
                    // left open.
                    if (comp.getApplier() == null) {
                        ComposerErrors.invalidApplier();
                        throw null;
                    }
                    // On first composition a layout node is created from the factory, and later
                    // passes reuse it. The four setters below then refresh its measure policy,
                    // locals, key hash and modifier.
                    comp.startReusableNode();
                    if (comp.getInserting()) comp.createNode(fac);
                    else comp.useNode();
                    ComposerSetters.set(comp, boxAlgn, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(comp, ctx, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set(comp, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerSetters.set(comp, finalMod, ComposeUiNode.Companion.getSetModifier());
                    // The text is the node's only child, styled with the chat message style, and
                    // endNode must follow to close the node opened above.
                    TextComposable.text(message.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, styles.messageTextStyle, comp, 0, 0, 131070);
                    comp.endNode();
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                PaymentMethodPickerViewModel viewModel = (PaymentMethodPickerViewModel) first;
                Modifier modifier = (Modifier) second;
                int changed = ChangedFlags.updateChangedFlags(1);
                PaymentMethodPickerScreenKt.PaymentMethodPickerScreen(viewModel, modifier, (Composer) obj, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for every kind; unusedInt is accepted and ignored.
     */
    public SettingsLambdaContent(Object first, int unusedInt, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
