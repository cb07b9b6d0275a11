/*
 * Renders one of two composable bodies chosen by kind. Kind 0 emits a fixed-width box holding a
 * drawable aligned to the bottom center plus a padded, full-width text label styled from the
 * captured typography. Kind 1 delegates to the discount row text for the captured item. The single
 * content field holds the TextStyle for kind 0 or the DiscountRowUiState for kind 1, set by the
 * matching constructor.
 */
package app.settings.ui;

import app.ui.compose3.BoxAlignments;
import app.ui.compose3.BoxLayout;
import app.ui.compose3.PaddingModifiers;
import app.ui.compose3.SizeModifiers;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.compose5.DrawableImagesKt;
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.DiscountsSectionKt;
import com.velrato.feature_settings.presentation.ui.SettingsScreenKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import app.discount.model.DiscountRowUiState;
import resources.ColorResources;
import resources.StringResources;
import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import text.Texts;
import androidx.compose.ui.text.TextStyle;
import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhoneDetailsLambda implements Function2 {
    public final int kind;
    public final Object content;

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
        case 0: {
            TextStyle typography = (TextStyle) content;
            Composer composer = (Composer) o1;
            int i = (Integer) o2;
            // The low bits of the changed int decide whether the body must run. When shouldExecute
            // declines, skipToGroupEnd moves past the group so the composer's slots stay in step
            // instead of emitting part of a node.
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                Modifier.Companion companion = Modifier.Companion;
                Modifier modifier = SizeModifiers.width(companion, SettingsScreenKt.cardMinWidth);
                MeasurePolicy measurePolicy = BoxLayout.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                // The key hash, composition locals and materialized modifier are read before the
                // node starts, because the setters below apply them to the node once it exists.
                int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
                Modifier composedMod = ComposedModifierKt.materialize(composer, modifier);
                ComposeUiNode.O.getClass();
                Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
                // A node can only be emitted through an applier; without one this branch raises
                // instead of continuing.
                if (composer.getApplier() == null) {
                    ComposerErrors.invalidApplier();
                    throw null;
                }
                // startReusableNode must come before createNode or useNode, and the endNode call
                // below closes it. The child box and text emitted between the two become this
                // node's children.
                composer.startReusableNode();
                // While inserting, a new node is built from the factory. On recomposition the
                // existing node is reused, and the setters only update it.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // All four setters must run after the node is created or reused, or the node would
                // lack its measure policy, locals, key hash or modifier.
                ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposerSetters.set(composer, context, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposerSetters.set(composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposerSetters.set(composer, composedMod, ComposeUiNode.Companion.getSetModifier());
                // Draws a drawable behind an empty box aligned to the bottom center of the parent
                // and sized from the two settings dimensions.
                Modifier modifierDrawWithContent = DrawableImagesKt.drawResourceBehind(
                        2131231813,
                        0,
                        composer,
                        SizeModifiers.size(BoxAlignments.INSTANCE.align(companion, Alignment.Companion.getBottomCenter()), SettingsScreenKt.minTouchHeight, SettingsScreenKt.chipGap));
                BoxLayout.Box(0, composer, modifierDrawWithContent);
                String str = StringResources.stringResource(2131886868, composer);
                // Copies the captured typography, overriding the color with one resolved from
                // resources and keeping the other attributes.
                TextStyle style = TextStyle.copy(typography, ColorResources.colorResource(2131100642, composer), 0L, null, null, null, 0L, null, 0, 0, 0L, null, null, 0, 16777214);
                // Read inside out, the modifier chain pads one edge by badgeOffset, fills the full
                // width, draws a drawable behind, then applies buttonSpacing padding last around
                // the text.
                Texts.text(str, PaddingModifiers.padding(DrawableImagesKt.drawResourceBehind(2131232050, 6, composer, SizeModifiers.fillMaxWidth(PaddingModifiers.paddingEachSideDefault(companion, 0.0f, 0.0f, 0.0f, SettingsScreenKt.badgeOffset, 7), 1.0f)), SettingsScreenKt.buttonSpacing), style, 0, false, 0, 0, null, null, composer, 0, 1016);
                composer.endNode();
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        // Any kind other than 0 reaches this branch; the int argument is only type-checked and
        // fresh flags are requested.
        default: {
            DiscountRowUiState item = (DiscountRowUiState) content;
            Composer composer = (Composer) o1;
            ((Integer) o2).getClass();
            DiscountsSectionKt.DiscountRowText(item, composer, ChangedFlags.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        }
    }

    public PhoneDetailsLambda(TextStyle textStyle) {
        kind = 0;
        content = textStyle;
    }

    public PhoneDetailsLambda(DiscountRowUiState discountRowUiState, int i) {
        kind = 1;
        content = discountRowUiState;
    }
}
