/*
 * Draws a full-width header as one layout node whose children are stacked from the top and centred
 * horizontally: an image, a fixed-height spacer and a caption, each loaded from resource ids.
 * SectionHeaderContent opens a restart group, then either builds or updates the node, or skips it.
 * On exit it registers a ChoiceComposable on the returned scope, carrying the original flags and
 * the modifier. The three float fields set the side padding, the extra outer padding and the
 * spacer height.
 */
package app.offer;

import app.callbacks2.CheckboxKt;
import app.ui.compose7.ChoiceComposable;
import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;
import app.composition.CompositionLocalMap;
import app.esim.theme.Typography;
import app.items.TextAlignment;
import app.layout.Alignment;
import app.material.TextComposable;
import app.resources.ColorResources;
import app.resources.PainterResources;
import app.resources.StringResources;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.compose3.BoxAligner;
import app.ui.compose3.MeasurePolicy2;
import app.ui.compose3.PaddingModifiers;
import app.ui.compose3.SizeModifiers;
import app.ui.compose3.Spacer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class SectionHeaderKt {
    /**
     * Applied on both sides through symmetricPadding.
     */
    public static final float horizontalPadding = 16;
    /**
     * Passed to paddingEachSide as the only non-zero value of the header's outer padding.
     */
    public static final float verticalPadding = 20;
    /**
     * Height of the spacer between the image and the caption.
     */
    public static final float iconSpacing = 4;

    /**
     * Column with an icon, a small gap and a caption below it.
     */
    public static final void SectionHeaderContent(int i, @Nullable Composer composer, @Nullable Modifier modifier2) {
        final Modifier modifier;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1412032692);
        // OR-ing in 6 always sets bit 1, so bit 0 of the caller's flags alone decides the skip
        // test. With i = 0, changed is 6 and 6 & 3 == 2, so skipping is allowed; with i = 1,
        // changed is 7 and 7 & 3 == 3, so the body runs.
        int changed = i | 6;
        if (composerStartRestartGroup.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // The modifier chain starts from Modifier.Companion and fills the full width. It then
            // adds horizontalPadding on both sides and verticalPadding through paddingEachSide.
            Modifier modifierPaddingEachSide = PaddingModifiers.paddingEachSide(PaddingModifiers.symmetricPadding(SizeModifiers.fillMaxWidth(companion, 1.0f), horizontalPadding, 0.0f, 2), 0.0f, verticalPadding, 0.0f, 0.0f, 13);
            // The measure policy stacks the children from the top and centres each one
            // horizontally.
            MeasurePolicy2 maybeCachedBoxMeasurePolicy = BoxAligner.rememberMeasurePolicy(Arrangement.top, Alignment.Companion.getCenterHorizontally(), composerStartRestartGroup, 48);
            // The composite key hash, the current composition locals and the materialized modifier
            // are read before the node starts, because they are pushed onto it right after.
            int iCompoundKeyHash = Long.hashCode(composerStartRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.c(composerStartRestartGroup, modifierPaddingEachSide);
            ComposeUiNode.O.getClass();
            Function0<ComposeUiNode> function0 = ComposeUiNode.Companion.getConstructor();
            // With no applier the composer cannot build nodes. invalidApplier reports this, and
            // throw null ends the call with a NullPointerException if that call returns.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composerStartRestartGroup.startReusableNode();
            // While inserting, a new node is built from ComposeUiNode's constructor. On
            // recomposition the existing node is reused, and only the setters below update it.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(function0);
            } else {
                composerStartRestartGroup.useNode();
            }
            // These set calls write the measure policy, locals, key hash and modifier onto the
            // current node. They must run after the node is created or reused and before its
            // children are emitted.
            ComposerSetters.set(composerStartRestartGroup, maybeCachedBoxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composerStartRestartGroup, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composerStartRestartGroup, iCompoundKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.set(composerStartRestartGroup, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
            // The image, the spacer and the text are emitted in this order as the node's children,
            // from top to bottom.
            CheckboxKt.Image(PainterResources.painterResource(2131231771, 0, composerStartRestartGroup), null, null, null, null, 0.0f, null, composerStartRestartGroup, 56, 124);
            Spacer.Spacer(composerStartRestartGroup, SizeModifiers.height(companion, iconSpacing));
            String text = StringResources.stringResource(2131886366, composerStartRestartGroup);
            // The caption style is the regular13 entry of the text styles read from
            // Typography.LocalTextStyles, so it follows whatever the surrounding theme provides
            // for that local.
            TextStyle textStyle = ((Typography.TextStyles) composerStartRestartGroup.consume(Typography.LocalTextStyles)).regular13;
            long color = ColorResources.colorResource(2131100651, composerStartRestartGroup);
            TextAlignment textAlignment = new TextAlignment(3);
            // Assigned here so the restart lambda below receives the same base modifier that this
            // pass used.
            modifier = companion;
            TextComposable.Text(text, null, color, 0L, 0L, textAlignment, 0L, 0, false, 0, 0, textStyle, composerStartRestartGroup, 0, 0, 130042);
            // Closes the node opened by startReusableNode; every path that reached
            // startReusableNode must reach this call.
            composerStartRestartGroup.endNode();
        } else {
            composerStartRestartGroup.skipToGroupEnd();
            // When the body is skipped, the caller's modifier2 is kept for the restart lambda.
            modifier = modifier2;
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        // endRestartGroup may return null. Only a non-null scope gets the ChoiceComposable, which
        // holds the original i, the constant 1 and the modifier.
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new ChoiceComposable(i, 1, modifier);
        }
    }
}
