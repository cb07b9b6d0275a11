package app.esim.ui2;

import alignment.Alignment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import composition.ComposerErrors;
import composition.ComposerSetters;
import composition.CompositionContext;

import app.callbacks2.BackgroundModifiers;

import graphics.BrushFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.compose3.Arrangement;
import app.ui.compose3.BoxAligner;
import app.ui.compose3.ColumnScopeInstance;
import app.ui.compose3.MeasurePolicy2;

/**
 * Composable body that paints this.modifier as a background and then emits one layout node whose
 * children are the content, composed in a column scope.
 */
public final class ComposeLayoutLambda implements Function2 {
    public final BrushFactory modifier;
    public final ComposableLambdaImpl content;

    public ComposeLayoutLambda(BrushFactory modifier, ComposableLambdaImpl content) {
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxes the generic arguments. A first argument that is not a Composer, or a second that
        // is not an Integer, throws ClassCastException.
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int it) {
        Composer composer = $composer;
        // Passes the low bit of it, and whether its two lowest bits equal 2, to composer.t. When
        // that returns false, the rest of the body is skipped.
        if (!composer.shouldExecute((it & 3) != 2, it & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        Modifier modifier = BackgroundModifiers.background(Modifier.Companion.a, this.modifier, null, 6);
        MeasurePolicy2 measurePolicy = BoxAligner.measurePolicy(Arrangement.defaultVertical, Alignment.Companion.defaultHorizontal, composer, 0);
        int keyHash = Long.hashCode(composer.o());
        CompositionContext currentCompositeKeyHash = composer.getCurrentCompositionLocalMap();
        Modifier composed = ComposedModifierKt.c(composer, modifier);
        ComposeUiNode.O.getClass();
        // This factory is handed over only on the branch where composer.getInserting() is true; otherwise
        // composer.useNode() runs and no factory is passed.
        Function0<ComposeUiNode> computeBlock = ComposeUiNode.Companion.b;
        // A node can only be emitted when an applier is present.
        if (composer.getApplier() == null) {
            ComposerErrors.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(computeBlock);
        } else {
            composer.useNode();
        }
        // These five setters run after composer.startReusableNode() and before the content. The node's measure
        // policy, context, key hash and modifier are therefore in place before any child is
        // composed.
        ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.g);
        ComposerSetters.set(composer, currentCompositeKeyHash, ComposeUiNode.Companion.f);
        ComposerSetters.set(composer, keyHash, ComposeUiNode.Companion.j);
        ComposerSetters.apply(composer, ComposeUiNode.Companion.k);
        ComposerSetters.set(composer, composed, ComposeUiNode.Companion.d);
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        Integer num = 6;
        // The content is called with changed flags of 6.
        this.content.invoke(columnScopeInstance, composer, num);
        // The content must run between composer.startReusableNode() and composer.endNode(). Moving either call changes
        // which nodes end up inside this one.
        composer.endNode();
    }
}
