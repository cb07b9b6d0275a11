/*
 * Emits the offer info box as an outer Box node. The Box holds a padded, rounded, accent-filled
 * Column of three texts, followed by a tinted icon. Every node is emitted the same way:
 * startReusableNode, then createNode when inserting or useNode when reusing, then setters for
 * measure policy, composition locals, key hash and modifier, and finally endNode. The restart
 * group lets Compose skip the whole body when nothing changed, and afterwards it attaches a
 * RecomposeBlock so that the function can be rerun.
 */
package app.offer.compose;

import androidx.compose.ui.Alignment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import app.callbacks2.BackgroundModifiers;
import app.callbacks2.ImageComposables;
import app.esim.theme.AppColors;
import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;
import app.esim.theme.Typography;
import app.ui.compose.MediaItemCreator;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.compose3.BoxAligner;
import app.ui.compose3.BoxLayout;
import app.ui.compose3.MeasurePolicy2;
import app.ui.compose3.PaddingModifiers;
import app.ui.compose3.SizeModifiers;
import app.ui.draw.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import material.TextComposable;

import androidx.compose.ui.layout.MeasurePolicy;

import org.jetbrains.annotations.Nullable;

import resources.PainterResources;
import resources.StringResources;

import restart.RecomposeBlock;

import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.CompositionLocal;
import runtime.CompositionLocalValues;

import shapes.Dimensions2;

import text.AnnotatedStringHelper;
import text.AnnotatedText;

public final class OfferInfoSectionKt {
    // Rounded info box: a column of three texts with a trailing icon.
    public static final void OfferInfoSection(int i, @Nullable Composer composer) {
        // Opens a group that can be recomposed on its own; both branches below must reach
        // endRestartGroup.
        Composer restarted = composer.startRestartGroup(34785051);
        // The body runs based on whether i is nonzero and on its lowest bit; otherwise the group
        // is skipped.
        if (restarted.shouldExecute(i != 0, i & 1)) {
            // Read once and used for both the box background and the icon tint.
            long accent = AppColors.accent;
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignment.Companion.boxContentAlignment, false);
            // The long composite key hash is narrowed to an int with Long.hashCode and stored on
            // the node below.
            int keyHash = Long.hashCode(restarted.getCompositeKeyHashCode());
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            // Composed modifiers are materialized against this composer before the modifier is set
            // on the node.
            Modifier boxModifier = ComposedModifierKt.c(restarted, companion);
            ComposeUiNode.O.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            // Without an applier no node can be emitted, so the error path is taken.
            if (restarted.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            // On first composition a new node is created from the constructor; on recomposition
            // the node already in this slot is reused.
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(constructor);
            } else {
                restarted.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are applied in this order,
            // and the column node below repeats the same sequence.
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerSetters.set(restarted, boxPolicy, setMeasurePolicy);
            Function2<ComposeUiNode, CompositionLocalValues, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetters.set(restarted, localMap, setLocals);
            Integer keyHashBoxed = keyHash;
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerSetters.set(restarted, keyHashBoxed, setKeyHash);
            Function1<ComposeUiNode, Unit> onNodeReady = ComposeUiNode.Companion.k;
            ComposerSetters.update(restarted, onNodeReady);
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerSetters.set(restarted, boxModifier, setModifier);
            // 12 is used for the outer bottom padding, the corner radius and the icon's end
            // padding.
            float largeSpacing = 12;
            // Built in call order: bottom padding 12 (mask 7 defaults the other three sides), then
            // a size bound using 204, then an accent background with rounded corners of 12.
            Modifier backgroundModifier = BackgroundModifiers.background(SizeModifiers.sizeBounded(PaddingModifiers.paddingEachSideDefault(companion, 0.0f, 0.0f, 0.0f, largeSpacing, 7), 0.0f, 204, 1), accent, Dimensions2.rounded(largeSpacing));
            float smallSpacing = 8;
            // Horizontal padding of 8 inside the background; mask 2 leaves the vertical value at
            // its default.
            Modifier horizontalPadded = PaddingModifiers.symmetricPaddingDefault(backgroundModifier, smallSpacing, 0.0f, 2);
            float mediumSpacing = 10;
            // Top 8 and bottom 10 finish the inner spacing; mask 5 keeps start and end at their
            // defaults.
            Modifier columnModifier = PaddingModifiers.paddingEachSideDefault(horizontalPadded, 0.0f, smallSpacing, 0.0f, mediumSpacing, 5);
            // Children of the column are spaced 10 apart, the same value as the bottom padding
            // above.
            MeasurePolicy2 columnPolicy = BoxAligner.measurePolicy(Arrangement.spaced(mediumSpacing), Alignment.Companion.columnHorizontalAlignment, restarted, 54);
            int columnKeyHash = Long.hashCode(restarted.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = restarted.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.c(restarted, columnModifier);
            if (restarted.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(constructor);
            } else {
                restarted.useNode();
            }
            ComposerSetters.set(restarted, columnPolicy, setMeasurePolicy);
            ComposerSetters.set(restarted, columnLocals, setLocals);
            // Stores the column's key hash and applies the node-ready update in one call, taking
            // the place of the two separate steps used for the Box.
            MediaItemCreator.setContent(columnKeyHash, restarted, setKeyHash, restarted, onNodeReady);
            ComposerSetters.set(restarted, materializedColumn, setModifier);
            // All three texts come from string resources and use the textOnColor colour; the first
            // uses the bold 13 style and the other two use regular 13 as annotated text.
            String title = StringResources.get(2131886157, restarted);
            CompositionLocal textStyles = Typography.localTextStyles;
            TextComposable.text(title, null, ((EsimColors) restarted.consume(EsimColorDefaults.localColors)).textOnColor, 0L, 0L, null, 0L, 0, false, 0, 0, ((Typography.TextStyles) restarted.consume(textStyles)).bold13, restarted, 0, 0, 131066);
            int marker = AnnotatedText.marker;
            // The trailing integers are masks that tell the text composable which optional
            // parameters to leave at their defaults.
            TextComposable.annotatedText(AnnotatedStringHelper.annotate(StringResources.get(2131886156, restarted), null, 6), null, ((EsimColors) restarted.consume(EsimColorDefaults.localColors)).textOnColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, ((Typography.TextStyles) restarted.consume(textStyles)).regular13, restarted, 0, 0, 262138);
            TextComposable.annotatedText(AnnotatedStringHelper.annotate(StringResources.get(2131886155, restarted), null, 6), null, ((EsimColors) restarted.consume(EsimColorDefaults.localColors)).textOnColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, ((Typography.TextStyles) restarted.consume(textStyles)).regular13, restarted, 0, 0, 262138);
            // Closes the column, so the image that follows becomes a second child of the Box, not
            // of the column.
            restarted.endNode();
            // The icon has an empty content description and is tinted with the same accent colour
            // as the box background.
            ImageComposables.image(PainterResources.painter(2131231813, 0, restarted), "", PaddingModifiers.paddingEachSideDefault(companion, 0.0f, 0.0f, largeSpacing, 0.0f, 11), null, null, 0.0f, new ColorFilter(accent, 5), restarted, 440, 56);
            // Closes the outer Box opened before the column.
            restarted.endNode();
        } else {
            // When nothing changed, the whole body is skipped and the existing nodes are kept.
            restarted.skipToGroupEnd();
        }
        // A null scope means there is nothing to rerun; otherwise a RecomposeBlock holding i is
        // attached, so recomposition calls back with the same flags.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.d = new RecomposeBlock(i);
        }
    }
}
