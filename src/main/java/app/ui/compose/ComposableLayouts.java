/*
 * Builds three Compose layouts directly against the Composer: a shadowed, rounded, scrolling
 * column container; a wrapper that fills in a default modifier and colors before handing off to
 * that container; and a clickable row with an optional icon and a label. Each method opens a
 * restart group and folds the caller's changed bits with its own equality checks into a dirty
 * mask. From that mask it either emits nodes or skips to the group end. On exit, each method
 * stores a recompose lambda that calls the same method again with its saved arguments.
 */
package app.ui.compose;

import app.callbacks2.BackgroundModifiers;
import app.callbacks2.Clickable;
import foundation.ScrollModifiers;

import androidx.compose.foundation.layout.Arrangement;
import app.ui.compose3.BoxLayout;
import layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import layout.HorizontalMeasurePolicy;
import layout.IntrinsicSizeModifiers;
import app.ui.compose3.PaddingModifiers;
import app.ui.compose3.RowMeasurePolicy;
import app.ui.compose3.SizeModifiers;
import layout.VerticalMeasurePolicy;
import app.ui.compose3.WeightModifier;

import androidx.compose.ui.Alignment;
import alignment.AlignmentHolder;

import checks.Preconditions;

import color.ColorValue;

import draw.ShadowModifiers;

import kotlin.jvm.functions.Function3;

import lambdas.ComposableLambdaFactory;

import androidx.compose.ui.layout.MeasurePolicy;

import shapes.Dimensions2;

import text.TextComposable;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.SecureFlagPolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import composition.CompositionLocalHolder;
import composition.LayoutDirectionHolder;

import app.runtime.ChangedFlags;

import androidx.compose.ui.text.TextStyle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComposableLayouts {
    /** Default colors; the disabled text and icon colors use 38% alpha. */
    @NotNull
    public static final FieldColors DEFAULT_COLORS;

    static {
        SecureFlagPolicy secureFlagPolicy = SecureFlagPolicy.Inherit;
        CompositionLocalHolder compositionLocal = AndroidPopup_androidKt.a;
        SecureFlagPolicy.Inherit.getClass();
        SecureFlagPolicy.Inherit.getClass();
        long background = ColorValue.defaultBackground;
        long content = ColorValue.defaultContent;
        // Background and content come from the ColorValue defaults. The content color is passed
        // unchanged as the second and third arguments, and with 0.38 alpha as the last two.
        DEFAULT_COLORS = new FieldColors(background, content, content, ColorValue.withAlpha(content, 0.38f), ColorValue.withAlpha(content, 0.38f));
    }

    /**
     * Emits one column node and invokes content inside it with a ColumnScope. The modifier chain
     * draws a shadow and a rounded background, sizes to the minimum intrinsic width, pads and
     * scrolls with a remembered scroll state. colors, modifier and content use changed slots 0, 1
     * and 2 (masks 6, 48 and 384).
     */
    public static final void renderContainer(@NotNull FieldColors colors, @Nullable Modifier modifier, @NotNull ComposableLambdaImpl content, @Nullable Composer composer, int changed) {
        Composer restarted = composer.startRestartGroup(-527864079);
        int dirty;
        // A slot is compared only when the caller left its bits at zero. A changed value sets the
        // high bit of the slot (4, 32, 256), and an unchanged one sets the low bit (2, 16, 128).
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.changedInstance(content) ? 256 : 128;
        }
        // 147 keeps bit 0 plus the low bit of each slot, and 146 is the all-unchanged pattern with
        // bit 0 clear. For example, dirty 146 gives 146 & 147 = 146, so the first argument is
        // false and only dirty & 1 is left for shouldExecute.
        if (restarted.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier background = BackgroundModifiers.background(
                    ShadowModifiers.shadow(modifier, IntroFooterLambda.shadowElevation, Dimensions2.roundedCorners(IntroFooterLambda.cornerRadius), 28),
                    colors.backgroundColor, androidx.compose.ui.graphics.h_2.a);
            IntrinsicSize intrinsicSize = IntrinsicSize.Min;
            Modifier scrolling = ScrollModifiers.scroll(
                    PaddingModifiers.padding(IntrinsicSizeModifiers.minIntrinsicWidth(background), 0.0f, IntroFooterLambda.verticalPadding, 1),
                    ScrollModifiers.rememberState(restarted));
            int shiftedDirty = (dirty << 3) & 7168;
            VerticalMeasurePolicy measurePolicy = ColumnMeasurePolicy.create(Arrangement.top, Alignment.Companion.getStart(), restarted, 0);
            int compositeKeyHash = Long.hashCode(restarted.getCompositeKeyHashCode());
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.c(restarted, scrolling);
            ComposeUiNode.O.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            // Nodes can only be emitted with an applier. The throw null ends this branch with a
            // NullPointerException if invalidApplier returns.
            if (restarted.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            // The first composition creates a node from the constructor, and later passes reuse
            // the existing node. The setters below push the measure policy, locals, key hash and
            // modifier onto the node before any child is emitted.
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(constructor);
            } else {
                restarted.useNode();
            }
            ComposerSetters.set(restarted, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(restarted, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(restarted, Integer.valueOf(compositeKeyHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.apply(restarted, ComposeUiNode.Companion.k);
            ComposerSetters.set(restarted, materialized, ComposeUiNode.Companion.getSetModifier());
            Integer contentChanged = (shiftedDirty >> 6) & 112 | 6;
            content.invoke(ColumnScopeInstance.INSTANCE, restarted, contentChanged);
            // Closes the column node, so later emissions become siblings rather than children.
            restarted.endNode();
        } else {
            // Nothing changed and bit 0 is clear, so the whole group, children included, keeps its
            // earlier output.
            restarted.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restarted.endRestartGroup();
        // A non-null scope gets a ContentRecomposeLambda holding the original arguments and the
        // caller's raw changed bits, which runs renderContainer again.
        if (scope != null) {
            scope.d = new ContentRecomposeLambda(colors, modifier, content, changed);
        }
    }

    /**
     * Bit 0 of defaults means modifier was omitted and bit 1 means colors was omitted. An omitted
     * slot is marked with both bits (6 or 48) instead of being compared.
     */
    public static final void renderScopedContainer(@Nullable Modifier modifier, @Nullable FieldColors colors, @NotNull Function1<? super IntroBodyLambda, Unit> content, @Nullable Composer composer, int changed, int defaults) {
        Composer restarted = composer.startRestartGroup(-625529233);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = (restarted.changed(modifier) ? 4 : 2) | changed;
        }
        int colorsDefault = defaults & 2;
        // content's slot is always compared with changedInstance, whatever bits the caller
        // supplied for it.
        int allDirty = (colorsDefault != 0 ? dirty | 48 : dirty | (restarted.changed(colors) ? 32 : 16)) | (restarted.changedInstance(content) ? 256 : 128);
        if (restarted.shouldExecute((allDirty & 147) != 146, allDirty & 1)) {
            // Defaults are substituted only on an executed pass, after the dirty check, so the
            // comparisons above saw the caller's values.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (colorsDefault != 0) {
                colors = DEFAULT_COLORS;
            }
            // Buttons pairs content with the resolved colors. It is passed through
            // ComposableLambdaFactory.remember under a fixed key before renderContainer receives
            // it.
            Buttons buttons = new Buttons(content, colors);
            // Remaps slots to renderContainer's order: modifier's bits shift left into slot 1 (&
            // 112), colors' bits shift right into slot 0 (& 14), and 384 fills slot 2 so
            // renderContainer skips its own content check. For example, allDirty 294 gives 2352 &
            // 112 = 48 and 36 & 14 = 4, so the result is 436.
            renderContainer(colors, modifier, ComposableLambdaFactory.remember(-250345048, buttons, restarted), restarted,
                    (allDirty << 3) & 112 | ((allDirty >> 3) & 14 | 384));
        } else {
            restarted.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // The recompose lambda receives the current modifier and colors together with the raw
            // changed and defaults, not allDirty.
            Clips2 clips2 = new Clips2(modifier, colors, content, changed, defaults);
            scope.d = clips2;
        }
    }

    /**
     * Emits a clickable, full-width row holding an optional icon box and a label that takes weight
     * 1. The icon and label colors follow enabled. The six parameters use changed slots 0 to 5
     * (masks 6, 48, 384, 3072, 24576, 196608).
     */
    public static final void renderLabeledField(@NotNull String label, boolean enabled, @NotNull FieldColors colors, @Nullable Modifier modifier, @Nullable Function3 icon, @NotNull Function0 onClick, @Nullable Composer composer, int changed) {
        Composer restarted = composer.startRestartGroup(-2001167027);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(enabled) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.changed(colors) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restarted.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restarted.changedInstance(icon) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= restarted.changedInstance(onClick) ? 131072 : 65536;
        }
        // 74899 collects bit 0 and the low bit of all six slots. 74898 is the all-unchanged
        // pattern 2+16+128+1024+8192+65536.
        if (restarted.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
            AlignmentHolder.HorizontalAlignment verticalAlignment = IntroFooterLambda.itemVerticalAlignment;
            Arrangement.HorizontalArrangement start = Arrangement.start;
            float spacing = IntroFooterLambda.itemSpacing;
            Arrangement.VerticalArrangement spacedBy = Arrangement.spacedBy(spacing);
            // Slot values are matched exactly. enabled counts as changed only when its bits equal
            // 32, and onClick only when they equal 131072, so other caller-supplied patterns count
            // as unchanged here.
            boolean enabledChanged = (dirty & 112) == 32;
            boolean onClickChanged = (dirty & 458752) == 131072;
            boolean invalid = enabledChanged | onClickChanged;
            Object cached = restarted.rememberedValue();
            // The remembered ConditionalCallback is rebuilt when enabled or onClick changed, or
            // when the slot equals Composer.Companion.a. Otherwise the cached wrapper, with its
            // captured enabled and onClick, is reused.
            if (invalid || cached == Composer.Companion.a) {
                cached = new ConditionalCallback(onClick, enabled);
                restarted.updateRememberedValue(cached);
            }
            // The click handler given to Clickable is the cached wrapper, so it also checks the
            // enabled value it captured before calling onClick.
            Modifier clickable = SizeModifiers.fillMaxWidth(Clickable.clickable(modifier, enabled, label, null, (Function0) cached, 12), 1.0f);
            float minWidth = IntroFooterLambda.itemMinWidth;
            float maxWidth = IntroFooterLambda.itemMaxWidth;
            float height = IntroFooterLambda.itemHeight;
            // itemHeight is passed as both the second and the fourth sizeIn bound, and the item
            // widths as the first and third.
            Modifier padded = PaddingModifiers.padding(SizeModifiers.sizeIn(clickable, minWidth, height, maxWidth, height), spacing, 0.0f, 2);
            HorizontalMeasurePolicy measurePolicy = RowMeasurePolicy.create(spacedBy, verticalAlignment, restarted, 54);
            int compositeKeyHash = Long.hashCode(restarted.getCompositeKeyHashCode());
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.c(restarted, padded);
            ComposeUiNode.O.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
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
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerSetters.set(restarted, measurePolicy, setMeasurePolicy);
            Function2<ComposeUiNode, LayoutDirectionHolder, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetters.set(restarted, localMap, setLocals);
            Integer hash = compositeKeyHash;
            Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerSetters.set(restarted, hash, setHash);
            Function1<ComposeUiNode, Unit> reuse = ComposeUiNode.Companion.k;
            ComposerSetters.apply(restarted, reuse);
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerSetters.set(restarted, materialized, setModifier);
            // The two branches use distinct replace-group keys, so the composer never matches an
            // icon group against an empty one when icon switches between null and non-null.
            if (icon == null) {
                restarted.startReplaceGroup(-1597947094);
                restarted.endReplaceGroup();
            } else {
                restarted.startReplaceGroup(-1597947093);
                float iconPadding = IntroFooterLambda.iconPadding;
                // iconPadding supplies three of the four bounds of the icon box.
                Modifier iconModifier = SizeModifiers.boundedSize(Modifier.Companion, iconPadding, 0.0f, iconPadding, iconPadding, 2);
                MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignment.Companion.getTopStart(), false);
                int iconHash = Long.hashCode(restarted.getCompositeKeyHashCode());
                CompositionLocalMap iconLocalMap = restarted.getCurrentCompositionLocalMap();
                Modifier iconMaterialized = ComposedModifierKt.c(restarted, iconModifier);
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
                ComposerSetters.set(restarted, boxPolicy, setMeasurePolicy);
                ComposerSetters.set(restarted, iconLocalMap, setLocals);
                // Sets the box's key hash and then applies the reuse setter, using the same setter
                // functions captured for the row.
                MediaItemCreator.setCompositeHash(iconHash, restarted, setHash, restarted, reuse);
                ComposerSetters.set(restarted, iconMaterialized, setModifier);
                long iconColor = enabled ? colors.iconColor : colors.disabledIconColor;
                // The icon is handed its color boxed as a ColorValue, with changed 0.
                icon.invoke(new ColorValue(iconColor), restarted, 0);
                restarted.endNode();
                restarted.endReplaceGroup();
            }
            long textColor = enabled ? colors.textColor : colors.disabledTextColor;
            int textAlign = IntroFooterLambda.labelTextAlign;
            long fontSize = IntroFooterLambda.labelFontSize;
            androidx.compose.ui.text.font.l_2 fontWeight = IntroFooterLambda.labelFontWeight;
            long lineHeight = IntroFooterLambda.labelLineHeight;
            long letterSpacing = IntroFooterLambda.labelLetterSpacing;
            TextStyle textStyle = new TextStyle(textColor, fontSize, fontWeight, null, letterSpacing, textAlign, lineHeight, null, 0, 16613240);
            float weight = 1.0f;
            if (!(weight > 0.0d)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // dirty & 14 forwards the label's own slot bits as the flags for TextComposable's
            // first argument.
            TextComposable.text(label, new WeightModifier(weight, true), textStyle, 0, false, 1, 0, null, null, restarted, dirty & 14 | 1572864, 952);
            // Closes the row node. The icon node was already closed inside its replace group.
            restarted.endNode();
        } else {
            restarted.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // Stores a FieldRecomposeLambda with every argument and the raw changed bits so the
            // row can be recomposed by itself.
            scope.d = new FieldRecomposeLambda(label, enabled, colors, modifier, icon, onClick, changed);
        }
    }
}
