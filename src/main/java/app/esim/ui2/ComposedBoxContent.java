/*
 * Composes a full-size layout node holding two children: a Box painted with the stored color,
 * optionally clickable, and a centered, padded node that hosts the stored content. Both nodes are
 * built by hand through the Composer. Each one starts a reusable node, creates it or reuses it,
 * pushes the measure policy, local map, hash and composed modifier through the ComposeUiNode
 * companion setters, and the two are then closed in reverse order. Click handling is remembered
 * across recompositions and rebuilt only when onClick changes.
 */
package app.esim.ui2;

import androidx.compose.foundation.layout.BoxKt;
import alignments.Alignment;
import alignments.AlignmentHolder;

import app.callbacks2.BackgroundModifiers;
import app.callbacks2.Clickable;
import app.compose.lambdas.MultiEventCallback;
import app.ui.compose.MediaItemCreator;
import app.ui.compose3.BoxAlignments;
import app.ui.compose3.ColorScheme;
import app.ui.compose3.PaddingModifiers;
import app.ui.compose3.SizeModifiers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import interaction.InteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.MeasurePolicy;

import runtime.ComposerErrors;
import runtime.ComposerSetters;
import runtime.CompositionContext;

import shape.ContentAlignment;

import sources.InteractionSourceFactory;

/**
 * clip decides whether the background Box gets a clickable modifier wired to onClick. elevation is
 * used as the padding around the content node.
 */
public final class ComposedBoxContent implements Function2 {
    public final long color;
    public final float elevation;
    public final boolean clip;
    public final Function0 onClick;
    public final ComposableLambdaImpl content;

    public ComposedBoxContent(
            long color,
            float elevation,
            boolean clip,
            Function0 onClick,
            ComposableLambdaImpl content
    ) {
        this.color = color;
        this.elevation = elevation;
        this.clip = clip;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object change) {
        Composer composer1 = (Composer) composer;
        int i = ((Integer) change);
        // When shouldExecute returns false, the whole body is skipped through skipToGroupEnd. The
        // nodes started below then keep their previous state.
        if (composer1.shouldExecute((i & 3) != 2, i & 1)) {
            ColorScheme colorScheme = SizeModifiers.fullSize;
            Modifier boxed = colorScheme;
            AlignmentHolder topStart = Alignment.AlignmentCompanion.topStart;
            // The outer node uses a top-start, non-propagating Box measure policy on a full-size
            // modifier. Both children are therefore laid out from the top-left corner of the same
            // area.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int colorSpaceIndex = Long.hashCode(composer1.o());
            CompositionContext compositionContext = composer1.getCurrentCompositionLocalMap();
            Modifier backgroundModifier = ComposedModifierKt.c(composer1, boxed);
            ComposeUiNode.O.getClass();
            Function0 createNode = ComposeUiNode.Companion.b;
            // Without an applier the method reports the problem and never goes on to create a
            // node.
            if (composer1.getApplier() == null) {
                ComposerErrors.reportMissingApplier();
                throw null;
            }
            // startReusableNode opens the outer node, and it stays open until the second endNode
            // at the bottom. Both children are therefore emitted inside it.
            composer1.startReusableNode();
            if (composer1.getInserting()) composer1.createNode(createNode);
            else composer1.useNode();

            // The same setter functions are reused for the inner node further down. These
            // assignments must stay before that point.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.g;
            ComposerSetters.set(composer1, measurePolicy, setMeasurePolicy);
            Function2 setDensity = ComposeUiNode.Companion.f;
            ComposerSetters.set(composer1, compositionContext, setDensity);
            Integer setLayoutDirection = colorSpaceIndex;
            Function2 setViewConfiguration = ComposeUiNode.Companion.j;
            ComposerSetters.set(composer1, setLayoutDirection, setViewConfiguration);
            Function1 setCompositeKeyHash = ComposeUiNode.Companion.k;
            ComposerSetters.apply(composer1, setCompositeKeyHash);
            Function2 updateBlock = ComposeUiNode.Companion.d;
            ComposerSetters.set(composer1, backgroundModifier, updateBlock);
            // Replace group that wraps only the modifier choice. The clip branches use distinct
            // group keys so the composer can tell which branch produced the slots inside.
            composer1.startReplaceGroup(-1294678841);
            ContentAlignment contentAlignment = androidx.compose.ui.graphics.h_2.a;
            // Background is drawn over the full-size modifier, so the first Box fills the outer
            // node's area.
            Modifier modifier = BackgroundModifiers.background(colorScheme, color, contentAlignment);
            if (clip) {
                composer1.startReplaceGroup(-497693016);
                Object interactionSource = composer1.rememberedValue();
                Object nextKey = Composer.Companion.a;
                // Interaction source is read from the composer's slot and created only when the
                // slot holds Composer.Companion.a.
                if (interactionSource == nextKey) {
                    interactionSource = InteractionSourceFactory.create(composer1);
                }

                // changed(onClick) is read before the second rememberedValue. Slot reads advance
                // in order, so the click callback is looked up in the slot after the interaction
                // source.
                boolean isEnabled = composer1.changed((Function0) onClick);
                Object clickEffect = composer1.rememberedValue();
                // The MultiEventCallback is rebuilt when onClick differs from the last composition
                // or the slot is still Composer.Companion.a. Otherwise the remembered callback is
                // reused.
                if (isEnabled || clickEffect == nextKey) {
                    clickEffect = new MultiEventCallback(onClick, 4);
                    composer1.updateRememberedValue(clickEffect);
                }
                // Clickable receives the remembered interaction source and callback, with the
                // remaining optional arguments left null or false and a fixed default mask.
                modifier = Clickable.clickable(modifier, (InteractionSource) interactionSource, null, false, null, null, (Function0) clickEffect, 28);
                composer1.endReplaceGroup();
            } else {
                // An empty group keeps the slot structure in step when clip is false and nothing
                // is remembered.
                composer1.startReplaceGroup(-570236528);
                composer1.endReplaceGroup();
            }
            composer1.endReplaceGroup();
            // The first child is a plain Box carrying only the modifier, drawn beneath the content
            // node because it is emitted first.
            BoxKt.Box(modifier, composer1, 0);
            Modifier padded = Modifier.Companion.a;
            AlignmentHolder alignment = Alignment.AlignmentCompanion.center;
            BoxAlignments boxAlignments = BoxAlignments.INSTANCE;
            // The inner modifier starts from the empty Modifier companion, is centered inside the
            // outer box, then padded by elevation.
            padded = boxAlignments.align(padded, alignment);
            boxed = PaddingModifiers.padding(padded, elevation);
            measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            colorSpaceIndex = Long.hashCode(composer1.o());
            compositionContext = composer1.getCurrentCompositionLocalMap();
            backgroundModifier = ComposedModifierKt.c(composer1, boxed);

            // Same applier check as for the outer node, repeated because a second node is about to
            // be created.
            if (composer1.getApplier() == null) {
                ComposerErrors.reportMissingApplier();
                throw null;
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) composer1.createNode(createNode);
            else composer1.useNode();

            ComposerSetters.set(composer1, measurePolicy, setMeasurePolicy);
            ComposerSetters.set(composer1, compositionContext, setDensity);
            // MediaItemCreator.setContent receives the hash and the two setters that the outer
            // node got through a set and an apply call.
            MediaItemCreator.setContent(colorSpaceIndex, composer1, setViewConfiguration, composer1, setCompositeKeyHash);
            ComposerSetters.set(composer1, backgroundModifier, updateBlock);

            int remember = 0;
            // Content runs inside the inner node with a change mask of 0, so it composes as a
            // child of the padded, centered node.
            content.invoke(composer1, remember);

            // First endNode closes the inner content node and the second closes the outer one
            // opened by the first startReusableNode.
            composer1.endNode();
            composer1.endNode();
        } else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
