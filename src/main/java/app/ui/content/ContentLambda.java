/*
 * Composable body with two shapes, picked by the constructor used. Variant 0 forwards a UiState
 * and two callbacks to CountryPickerKt.countryPickerContent. Variant 1 emits one layout node whose
 * modifier holds a remembered callback, runs the primary composable, then hands a remembered state
 * reader to the secondary provider. The fields are typed loosely and cast per variant, so each
 * branch relies on what its own constructor stored.
 */
package app.ui.content;

import app.auth.mfa.UiState;
import app.compose.lambdas.ViewSetupLambda;
import app.runtime.ChangedFlags;
import app.compose.functions.BaseFunction;
import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.compose.state.StateReaderLambda;
import androidx.compose.ui.Alignment;
import app.ui.compose3.BoxLayout;
import app.ui.layout.MeasurePolicy;
import app.ui.layout.ModifierCallbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Set to 0 by the UiState constructor and to 1 by the MutableState constructor.
     */
    public final int variant;
    /**
     * A UiState in variant 0, a MutableState in variant 1.
     */
    public final Object state;
    /**
     * onClose in variant 0; a ComposableLambdaImpl run inside the node in variant 1.
     */
    public final BaseFunction primary;
    /**
     * onCountryClick in variant 0; the provider that receives the state reader in variant 1.
     */
    public final Object secondary;
    public final Modifier modifier;

    /**
     * The trailing int is not stored.
     */
    public ContentLambda(UiState state, Function0 onClose, Function0 onCountryClick, Modifier modifier, int i) {
        this.variant = 0;
        this.state = state;
        this.primary = onClose;
        this.secondary = onCountryClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any value other than 0 takes the default branch.
        switch (this.variant) {
            case 0:
                ((Integer) obj2).getClass();
                // The incoming changed value is not used; this call always passes
                // ChangedFlags.updateChangedFlags(3073).
                CountryPickerKt.countryPickerContent((UiState) this.state, (Function0) this.primary, (Function0) this.secondary, this.modifier, (Composer) obj, ChangedFlags.updateChangedFlags(3073));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                // obj2 must be a non-null Integer or unboxing throws.
                int intValue = (Integer) obj2;
                // The body runs only when composer.t accepts bit 0 of the changed value and the
                // test that the low two bits are not 2. Otherwise composer.skipToGroupEnd() is called and
                // nothing is emitted.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // On first composition the slot holds the Composer.a_3.a sentinel, so the
                    // callback is built once and stored; later passes get the same instance back.
                    Object remembered = composer.rememberedValue();
                    Composer.a_3.a emptyValue = Composer.a_3.a;
                    if (remembered == emptyValue) {
                        remembered = new ViewSetupLambda((MutableState) this.state, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    // Combines the caller's modifier with the remembered callback before the node
                    // receives it.
                    Modifier layoutModifier = ModifierCallbacks.withCallback(this.modifier, (Function1) remembered);
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignment.AlignmentCompanion.defaultAlignment, true);
                    // Folds the long composite key hash into an int.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.c(composer, layoutModifier);
                    ComposeUiNode.O.getClass();
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    // A null from composer.getApplier() aborts before any node is started.
                    if (composer.getApplier() == null) {
                        ComposerErrors.invalidApplier();
                        throw null;
                    }
                    // Paired with composer.endNode() below; every path that starts the node must
                    // reach it.
                    composer.startReusableNode();
                    // When composer.getInserting() is true a new node is built from constructor; otherwise
                    // composer.useNode() is called on the current one.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // All node properties are set before the child content runs. composer.endNode()
                    // closes the node only after both children.
                    ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(composer, compositionContext, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerSetters.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                    ((ComposableLambdaImpl) this.primary).invoke(composer, 0);
                    // Remembered slots are read in call order, so this second read must always
                    // follow the first or the two values will be swapped between compositions.
                    Object rememberedCallback = composer.rememberedValue();
                    if (rememberedCallback == emptyValue) {
                        rememberedCallback = new StateReaderLambda((MutableState) this.state, 0);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    ((androidx.compose.foundation.text.contextmenu.provider.a_2) this.secondary).b((Function0) rememberedCallback, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1 constructor; its argument order differs from the field order.
     */
    public ContentLambda(Modifier modifier, MutableState mutableState, ComposableLambdaImpl composableLambdaImpl, androidx.compose.foundation.text.contextmenu.provider.a_2 provider) {
        this.variant = 1;
        this.modifier = modifier;
        this.state = mutableState;
        this.primary = composableLambdaImpl;
        this.secondary = provider;
    }
}
