/*
 * Modifier node that measures and draws selectable static text by delegating to an inner
 * SelectableTextNode while keeping a TextSelectionState in step with layout. The constructor
 * builds the delegate from the text, style and layout arguments and registers it with delegateTo.
 * measure, the four intrinsic queries and draw are all forwarded unchanged, so this node adds no
 * layout or drawing of its own. When Q1 receives a coordinator, the coordinator is copied into the
 * state's selectionMode and the registry is notified. A non-null selection state is required from
 * construction on.
 */
package app.foundation.text;

import androidx.compose.ui.node.LookaheadCapablePlaceable;
import androidx.compose.ui.node.NodeCoordinator;

import app.checks.Preconditions;
import app.foundation.support.TextOption;
import app.graphics.TextColorSource;
import app.layout.IntrinsicMeasurable;
import app.layout.LayoutMeasureResult;
import app.layout.Measurable;
import app.text.style.AnnotatedText;
import app.text.style.TextStyle;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import render.DelegatingDrawScope;
import render.DelegatingNode;
import render.DrawNodeModifier;
import render.LayoutNodeModifier;

public final class SelectionStaticTextNode extends DelegatingNode implements androidx.compose.ui.node.b_2, LayoutNodeModifier, DrawNodeModifier {
    @NotNull
    public final SelectableTextNode delegate;
    @Nullable
    public TextSelectionState selectionState;

    /**
     * The delegate gets this same selection state plus a trailing null, so both nodes act on one
     * TextSelectionState.
     */
    public SelectionStaticTextNode(AnnotatedText text, TextStyle style, androidx.compose.ui.text.font.e_2.a_2 fontFamilyResolver, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders, Function1 onPlaceholderLayout, TextSelectionState selectionState, TextColorSource initialSelection, TextOption overrideColor) {
        super();
        this.selectionState = selectionState;
        SelectableTextNode selectableTextAnnotatedStringNode = new SelectableTextNode(text, style, fontFamilyResolver, onTextLayout, overflow, softWrap, maxLines, minLines, placeholders, onPlaceholderLayout, selectionState, initialSelection, overrideColor, null);
        // The delegate is registered through delegateTo before it is stored for the forwarding
        // methods below.
        delegateTo(selectableTextAnnotatedStringNode);
        this.delegate = selectableTextAnnotatedStringNode;
        // The null check runs after the delegate is built; Preconditions.fail reports it, and the
        // throw after it is reached only if fail returns.
        if (this.selectionState == null) {
            Preconditions.fail("Do not use SelectionCapableStaticTextModifier unless selectionController != null");
            throw new KotlinNothingValueException();
        }
    }

    /**
     * Replaces the coordinator inside selectionMode through SelectionMode.copy, then calls
     * notifyPositionChanged on the registry; a null state skips both.
     */
    @Override // androidx.compose.ui.node.b_2
    public void Q1(@NotNull NodeCoordinator coordinator) {
        TextSelectionState state = this.selectionState;
        if (state != null) {
            state.selectionMode = SelectionMode.copy(state.selectionMode, coordinator, null, 2);
            state.registry.notifyPositionChanged();
        }
    }

    /**
     * Returns the constant false.
     */
    @Override
    public boolean W1() {
        return false;
    }

    /**
     * Measurement comes entirely from the delegate, so layout behaviour changes belong in
     * SelectableTextNode.
     */
    @Override
    @NotNull
    public LayoutMeasureResult measure(@NotNull androidx.compose.ui.layout.m_2 measure, @NotNull Measurable measurable, long constraints) {
        return this.delegate.measure(measure, measurable, constraints);
    }

    @Override
    public int minIntrinsicWidth(@NotNull LookaheadCapablePlaceable hs, @NotNull IntrinsicMeasurable measurable, int i) {
        return this.delegate.minIntrinsicWidth(hs, measurable, i);
    }

    @Override
    public int minIntrinsicHeight(@NotNull LookaheadCapablePlaceable hs, @NotNull IntrinsicMeasurable measurable, int i) {
        return this.delegate.minIntrinsicHeight(hs, measurable, i);
    }

    @Override
    public int maxIntrinsicWidth(@NotNull LookaheadCapablePlaceable hs, @NotNull IntrinsicMeasurable measurable, int i) {
        return this.delegate.maxIntrinsicWidth(hs, measurable, i);
    }

    /**
     * Drawing goes straight to the delegate with the same scope.
     */
    @Override // render.DrawNodeModifier
    public void draw(@NotNull DelegatingDrawScope delegatingDrawScope) {
        this.delegate.draw(delegatingDrawScope);
    }

    @Override
    public int maxIntrinsicHeight(@NotNull LookaheadCapablePlaceable hs, @NotNull IntrinsicMeasurable measurable, int i) {
        return this.delegate.maxIntrinsicHeight(hs, measurable, i);
    }
}
