/*
 * Renders a full-width rounded card with a subdued accent background, holding a 22-unit icon
 * beside a column with a bold title and a smaller description; all colors and text styles come
 * from theme locals. The body runs inside a restart group and is skipped when shouldExecute says
 * so. The row node and the column node are each created or reused, then given a measure policy,
 * local map, hash and modifier, and closed in reverse order. After the group ends, the returned
 * scope gets a ScreenContent built from the same flags and modifier.
 */
package app.bonus.progress;

import androidx.compose.foundation.layout.SizeKt;
import alignment.Alignments;

import app.callbacks2.BackgroundModifiers;
import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;
import app.esim.theme.Typography;
import app.onboarding.ScreenContent;
import app.ui.compose3.Arrangements;
import app.ui.compose3.ColumnLayout;
import app.ui.compose3.ColumnMeasurePolicy;
import app.ui.compose3.PaddingModifiers;
import app.ui.compose3.RowLayout;
import app.ui.compose3.RowMeasurePolicy;
import app.ui.compose3.SizeModifiers;
import app.ui.draw.ClipModifiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import composition.ComposerErrors;
import composition.ComposerSetters;
import composition.LocalMap;
import composition.PersistentLocalMap;
import composition.ProvidableLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import material.IconComposable;
import material.TextComposable;

import measure.LayoutPolicy;

import nodes.NodeUpdates;

import org.jetbrains.annotations.Nullable;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import shapes.RoundedCorners;

import text.TextStyle;

public final class EmptyStateKt {
    public static final void EmptyState(int i, @Nullable Composer composer, @Nullable Modifier modifier) {
        // Every startRestartGroup here is paired with the endRestartGroup below, whichever branch
        // runs, so the Composer's group structure stays balanced.
        Composer scopedComposer = composer.startRestartGroup(-573611526);
        // Runs the body unless the low two bits of i equal 2. For example, i = 0 gives 0 != 2 and
        // the body runs, while i = 2 leaves the decision to skip to the Composer.
        if (scopedComposer.shouldExecute((i & 3) != 2, i & 1)) {
            Modifier modifierFill = SizeKt.fillMaxWidth(modifier, 1.0F);
            float outerPadding = 16;
            // The value 16 is used twice: as the corner radius of the clip shape and as the first
            // padding value.
            Modifier modifierClip = ClipModifiers.clip(modifierFill, RoundedCorners.roundedCornerShape(outerPadding));
            ProvidableLocal localColors = EsimColorDefaults.localColors;
            // Clipping comes before the background in the chain, so the background is drawn inside
            // the rounded shape.
            Modifier modifierBackground = BackgroundModifiers.background(modifierClip, ((EsimColors) scopedComposer.consume(localColors)).getBgAccentSubdued(), androidx.compose.ui.graphics.h_2.a);
            // The value 12 is used twice: as the second padding value here and as the first side
            // padding of the text column.
            float innerPadding = 12;
            Modifier modifierPadded = PaddingModifiers.padding(modifierBackground, outerPadding, innerPadding);
            // Row: icon followed by a column with title and description
            RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.start, Alignments.Presets.centerVertically, scopedComposer, 48);
            // hashCode is the Long hash of scopedComposer.o(). It is captured together with the
            // current local map before the node starts, and both are written onto the row node
            // below.
            int hashCode = Long.hashCode(scopedComposer.o());
            PersistentLocalMap localMap = scopedComposer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ComposedModifierKt.c(scopedComposer, modifierPadded);
            Function0<ComposeUiNode> function0 = ComposeUiNode.Companion.b;
            // A node can be built only with an applier. Without one, invalidApplier is called, and
            // throw null ends the branch with a NullPointerException if that call returns.
            if (scopedComposer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            scopedComposer.startReusableNode();
            // While inserting, a new node is created from function0; on recomposition, the node
            // already at this position is reused instead.
            if (scopedComposer.getInserting()) {
                scopedComposer.createNode(function0);
            } else {
                scopedComposer.useNode();
            }
            Function2<ComposeUiNode, LayoutPolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.g;
            ComposerSetters.set(scopedComposer, measurePolicy, setMeasurePolicy);
            Function2<ComposeUiNode, LocalMap, Unit> setLocalMap = ComposeUiNode.Companion.f;
            ComposerSetters.set(scopedComposer, localMap, setLocalMap);
            Integer integer = hashCode;
            Function2<ComposeUiNode, Integer, Unit> function2 = ComposeUiNode.Companion.j;
            ComposerSetters.set(scopedComposer, integer, function2);
            // Reconcile runs between the hash write and the modifier write. The column keeps the
            // same order through NodeUpdates.setHashAndReconcile.
            Function1<ComposeUiNode, Unit> reconcile = ComposeUiNode.Companion.k;
            ComposerSetters.reconcile(scopedComposer, reconcile);
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.d;
            ComposerSetters.set(scopedComposer, modifierMaterialized, setModifier);
            Painter painter = PainterResources_androidKt.painterResource(2131231620, scopedComposer, 0);
            long iconColor = ((EsimColors) scopedComposer.consume(localColors)).getIconAccent();
            Modifier.Companion companion = Modifier.Companion.a;
            // The icon has no content description and uses the theme's accent icon color.
            IconComposable.Icon(painter, null, SizeModifiers.size(companion, 22), iconColor, scopedComposer, 440, 0);
            Modifier modifierText = PaddingModifiers.paddingSides(companion, innerPadding, 0.0F, 0.0F, 0.0F, 14);
            // The column stacks the title and description from the top, aligned to start. It goes
            // through the same node steps as the row, reusing function0 and the setter functions
            // fetched above.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.Presets.start, scopedComposer, 0);
            int hashCode2 = Long.hashCode(scopedComposer.o());
            PersistentLocalMap localMap2 = scopedComposer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized2 = ComposedModifierKt.c(scopedComposer, modifierText);
            if (scopedComposer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            scopedComposer.startReusableNode();
            if (scopedComposer.getInserting()) {
                scopedComposer.createNode(function0);
            } else {
                scopedComposer.useNode();
            }
            ComposerSetters.set(scopedComposer, columnPolicy, setMeasurePolicy);
            ComposerSetters.set(scopedComposer, localMap2, setLocalMap);
            NodeUpdates.setHashAndReconcile(hashCode2, scopedComposer, function2, scopedComposer, reconcile);
            ComposerSetters.set(scopedComposer, modifierMaterialized2, setModifier);
            String title = StringResources_androidKt.stringResource(2131886173, scopedComposer, 0);
            ProvidableLocal compositionLocal = Typography.localTextStyles;
            TextStyle textStyle = ((Typography.TextStyles) scopedComposer.consume(compositionLocal)).getBold14();
            TextComposable.Text(title, null, ((EsimColors) scopedComposer.consume(localColors)).getTextPrimary(), 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, scopedComposer, 0, 0, 131066);
            String description = StringResources_androidKt.stringResource(2131886169, scopedComposer, 0);
            TextStyle descriptionStyle = ((Typography.TextStyles) scopedComposer.consume(compositionLocal)).getRegular12();
            long descriptionColor = ((EsimColors) scopedComposer.consume(localColors)).getTextDisabled();
            // The description gets 2 as its second side padding and is drawn in the regular 12
            // style with the disabled text color; the title above uses bold 14 in the primary
            // color.
            TextComposable.Text(description, PaddingModifiers.paddingSides(companion, 0.0F, 2, 0.0F, 0.0F, 13), descriptionColor, 0L, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, scopedComposer, 48, 0, 131064);
            // The first endNode closes the column and the second closes the row, matching the two
            // startReusableNode calls in reverse order.
            scopedComposer.endNode();
            scopedComposer.endNode();
        } else {
            scopedComposer.skipToGroupEnd();
        }
        androidx.compose.runtime.h_2 recomposeScope = scopedComposer.endRestartGroup();
        // Only a non-null scope gets a ScreenContent, built from the same i and modifier with 1 as
        // its middle argument.
        if (recomposeScope != null) {
            recomposeScope.d = new ScreenContent(i, 1, modifier);
        }
    }
}
