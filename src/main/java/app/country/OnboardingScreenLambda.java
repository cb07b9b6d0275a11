/*
 * Builds a card for one available number by emitting layout nodes directly through the Composer.
 * An outer box holds a padded row, and that row holds a weighted column (flag icon and country
 * name above an annotated headline) plus a price title; when expanded is false, a loader animation
 * is also placed in the box. Each node follows the same sequence: startReusableNode, createNode or
 * useNode, the setters for measure policy, locals, key hash and modifier, and a later endNode. The
 * four starts and four ends must stay paired in nesting order.
 */
package app.country;

import androidx.compose.foundation.layout.BoxKt;
import alignment.Alignment;
import alignment.AlignmentHolder;

import app.callbacks2.CheckboxKt;

import app.ui.compose3.Arrangement;
import app.ui.compose3.BoxAligner;
import app.ui.compose3.BoxAlignments;
import app.ui.compose3.MeasurePolicy;
import app.ui.compose3.MeasurePolicy2;
import app.ui.compose3.PaddingModifiers;
import app.ui.compose3.RowMeasurePolicy;
import app.ui.compose3.SizeModifiers;
import app.ui.compose3.WeightModifier;

import app.ui.draw.ModifierPadding;

import app.ui.compose.MediaItemCreator;

import app.lambdas3.ActionContent;

import app.esim.theme.EsimColors;
import app.esim.theme.Typography;

import app.auth.signup.VisibilityLambda;

import checks.Preconditions;

import composition.ComposerErrors;
import composition.ComposerSetters;
import composition.CompositionContext;
import composition.LayoutDirectionHolder;

import layout.ImageScale;

import material.TextComposable;

import modifiers.ClickModifiers;

import androidx.compose.ui.res.PainterResources_androidKt;

import shapes.Dimensions2;

import text.AnnotatedText;
import text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import com.velrato.core.ui.compose.animation.EsimLoaderAnimationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingScreenLambda implements Function2 {
    /**
     * Keys the two remembered layer lambdas and decides whether the loader is shown; false shows
     * it.
     */
    public final boolean expanded;
    public final AvailableNumberRowUiState viewState;
    /**
     * Supplies semibold16 for the country name and regular22 for the annotated headline.
     */
    public final Typography.TextStyles theme;
    /**
     * The annotated text shown beneath the flag and country name.
     */
    public final AnnotatedText painter;
    /**
     * Only its textColor is read, for the country name.
     */
    public final EsimColors dimens;

    public OnboardingScreenLambda(boolean expanded, AvailableNumberRowUiState viewState, Typography.TextStyles theme, AnnotatedText painter, EsimColors dimens) {
        this.expanded = expanded;
        this.viewState = viewState;
        this.theme = theme;
        this.painter = painter;
        this.dimens = dimens;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        int changed = (Integer) flags;
        // Builds the whole tree only when shouldExecute agrees; its first argument is false only
        // when the mask's low two bits equal 2, and bit 0 is passed as the second.
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Outer box measure policy using boxAlignment, with propagation of minimum constraints
            // turned off.
            layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.AlignmentCompanion.boxAlignment, false);
            int compose = Long.hashCode(composer2.o());
            CompositionContext localMap = composer2.getCurrentCompositionLocalMap();
            Modifier modifier = Modifier.Companion.a;
            Modifier fillElement = ComposedModifierKt.c(composer2, modifier);
            ComposeUiNode.O.getClass();
            Function0<ComposeUiNode> defaultFactory = ComposeUiNode.Companion.b;
            // Emitting a node needs an applier; without one, ComposerErrors.fail is called, and
            // throw null ensures execution never continues past it.
            if (composer2.getApplier() == null) {
                ComposerErrors.fail();
                throw null;
            }
            composer2.startReusableNode();
            // On first composition a new node comes from the ComposeUiNode factory; on
            // recomposition the node already in place is reused.
            if (composer2.getInserting()) {
                composer2.createNode(defaultFactory);
            } else {
                composer2.useNode();
            }
            Function2<ComposeUiNode, layout.MeasurePolicy, Unit> modifiersSet = ComposeUiNode.Companion.g;
            // Measure policy, composition locals, key hash and modifier are applied in this order
            // to the node just started or reused; the same setter functions are reused for every
            // nested node below.
            ComposerSetters.set(composer2, measurePolicy, modifiersSet);
            Function2<ComposeUiNode, LayoutDirectionHolder, Unit> setDensity = ComposeUiNode.Companion.f;
            ComposerSetters.set(composer2, localMap, setDensity);
            Integer num = compose;
            Function2<ComposeUiNode, Integer, Unit> setLayoutDirection = ComposeUiNode.Companion.j;
            ComposerSetters.set(composer2, num, setLayoutDirection);
            Function1<ComposeUiNode, Unit> modifier2 = ComposeUiNode.Companion.k;
            ComposerSetters.initialize(composer2, modifier2);
            Function2<ComposeUiNode, Modifier, Unit> composeUiNode$Companion$SetModifier$1 = ComposeUiNode.Companion.d;
            ComposerSetters.set(composer2, fillElement, composeUiNode$Companion$SetModifier$1);
            // The row fills with fraction 1.0 and is padded by 16 on three sides, with
            // NumberRows.rowSpacing as the fourth, last padding value.
            Modifier fillElement2 = SizeModifiers.fill(modifier, 1.0F);
            float paddingHorizontal = 16;
            float dimens6 = NumberRows.rowSpacing;
            Modifier paddedBox$TextColor = PaddingModifiers.padding(fillElement2, paddingHorizontal, paddingHorizontal, paddingHorizontal, dimens6);
            float dimens7 = 8;
            // Children of the row are spaced 8 apart.
            MeasurePolicy rowPolicy = RowMeasurePolicy.create(Arrangement.spaced(dimens7), Alignment.AlignmentCompanion.rowAlignment, composer2, 6);
            int rowHash = Long.hashCode(composer2.o());
            CompositionContext localElevation$delegate = composer2.getCurrentCompositionLocalMap();
            Modifier actual = ComposedModifierKt.c(composer2, paddedBox$TextColor);
            if (composer2.getApplier() == null) {
                ComposerErrors.fail();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(defaultFactory);
            } else {
                composer2.useNode();
            }
            ComposerSetters.set(composer2, rowPolicy, modifiersSet);
            ComposerSetters.set(composer2, localElevation$delegate, setDensity);
            // For the nested nodes, the hash setter and initializer go together through
            // MediaItemCreator.setContent, instead of the two separate ComposerSetters calls used
            // for the outer box.
            MediaItemCreator.setContent(rowHash, composer2, setLayoutDirection, composer2, modifier2);
            ComposerSetters.set(composer2, actual, composeUiNode$Companion$SetModifier$1);
            // Guards the weight of 1.0 given to WeightModifier, which the message requires to be
            // greater than zero.
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // Weight 1.0 for the column, the only weighted child of the row; the price title gets
            // no weight modifier.
            WeightModifier weightModifier = new WeightModifier(1.0F, true);
            // Column children are spaced by NumberRows.rowSpacing and placed with columnAlignment.
            MeasurePolicy2 measurePolicy2 = BoxAligner.create(Arrangement.spaced(dimens6), Alignment.AlignmentCompanion.columnAlignment, composer2, 6);
            int localFocusManager$delegate = Long.hashCode(composer2.o());
            CompositionContext localKeyboardController$delegate = composer2.getCurrentCompositionLocalMap();
            Modifier localSoftwareKeyboardController$delegate = ComposedModifierKt.c(composer2, weightModifier);
            if (composer2.getApplier() == null) {
                ComposerErrors.fail();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(defaultFactory);
            } else {
                composer2.useNode();
            }
            ComposerSetters.set(composer2, measurePolicy2, modifiersSet);
            ComposerSetters.set(composer2, localKeyboardController$delegate, setDensity);
            MediaItemCreator.setContent(localFocusManager$delegate, composer2, setLayoutDirection, composer2, modifier2);
            ComposerSetters.set(composer2, localSoftwareKeyboardController$delegate, composeUiNode$Companion$SetModifier$1);
            // Inner row for the flag and country name, spaced 8 and aligned by rowItemAlignment.
            MeasurePolicy localSoftwareKeyboardController = RowMeasurePolicy.create(Arrangement.spaced(dimens7), Alignment.AlignmentCompanion.rowItemAlignment, composer2, 54);
            int localImageLoader$delegate = Long.hashCode(composer2.o());
            CompositionContext localContext$delegate = composer2.getCurrentCompositionLocalMap();
            Modifier paddingBottom = ComposedModifierKt.c(composer2, modifier);
            if (composer2.getApplier() == null) {
                ComposerErrors.fail();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(defaultFactory);
            } else {
                composer2.useNode();
            }
            ComposerSetters.set(composer2, localSoftwareKeyboardController, modifiersSet);
            ComposerSetters.set(composer2, localContext$delegate, setDensity);
            MediaItemCreator.setContent(localImageLoader$delegate, composer2, setLayoutDirection, composer2, modifier2);
            ComposerSetters.set(composer2, paddingBottom, composeUiNode$Companion$SetModifier$1);
            AvailableNumberRowUiState viewState = this.viewState;
            // Flag icon loaded from viewState.flagRes, sized to NumberRows.iconPadding and passed
            // through ModifierPadding.apply with Dimensions2.shape.
            CheckboxKt.image(PainterResources_androidKt.painterResource(viewState.flagRes, composer2, 0), null, ModifierPadding.apply(SizeModifiers.size(modifier, NumberRows.iconPadding), Dimensions2.shape), null, ImageScale.Companion.defaultScale, 0.0F, null, composer2, 24632, 104);
            TextComposable.text(viewState.countryName, null, this.dimens.textColor, 0L, 0L, null, 0L, 2, false, 1, 0, this.theme.semibold16, composer2, 0, 24960, 110586);
            // Closes the inner flag-and-name row.
            composer2.endNode();
            Modifier preferencesItemView = SizeModifiers.fill(modifier, 1.0F);
            boolean isScreenCritical = this.expanded;
            // The layer lambda is rebuilt when composer2.b(expanded) returns true or when
            // rememberedValue returns the object held in Composer.Companion.a; otherwise the
            // remembered instance is reused.
            boolean preferencesViewState = composer2.b(isScreenCritical);
            Object isInTransaction = composer2.rememberedValue();
            Object composerEmptyImpl = Composer.Companion.a;
            if (preferencesViewState || isInTransaction == composerEmptyImpl) {
                isInTransaction = new AlphaLambda(isScreenCritical);
                composer2.updateRememberedValue(isInTransaction);
            }
            Modifier modifier3 = androidx.compose.ui.graphics.e_2.a(preferencesItemView, (Function1) isInTransaction);
            TextStyle textStyle = this.theme.regular22;
            // The headline renders with regular22 and the full-width modifier built from the
            // remembered AlphaLambda.
            TextComposable.annotatedText(this.painter, modifier3, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, null, textStyle, composer2, 0, 24960, 241660);
            // Closes the column, so the price title below becomes the row's second child.
            composer2.endNode();
            String str = this.viewState.priceText;
            boolean isScreenCritical2 = composer2.b(isScreenCritical);
            Object isInTransaction2 = composer2.rememberedValue();
            // Same remember pattern as above in a separate slot, this time for
            // VisibilityLambda(expanded, 1) applied to the price title.
            if (isScreenCritical2 || isInTransaction2 == composerEmptyImpl) {
                isInTransaction2 = new VisibilityLambda(isScreenCritical, 1);
                composer2.updateRememberedValue(isInTransaction2);
            }
            Modifier priceModifier = androidx.compose.ui.graphics.e_2.a(modifier, (Function1) isInTransaction2);
            NumberRows.RowTitle(str, priceModifier, composer2, 0);
            // Closes the padded row; the loader below is emitted as a child of the outer box.
            composer2.endNode();
            // Each branch opens a replace group with its own key, so switching expanded swaps the
            // group rather than shifting later slots.
            if (!isScreenCritical) {
                composer2.startReplaceGroup(-1845197510);
                AlignmentHolder BACKGROUND = Alignment.AlignmentCompanion.loaderAlignment;
                // The loader is aligned by loaderAlignment inside the box, takes rowSpacing as the
                // fourth padding value and is sized to NumberRows.rowHeight.
                Modifier paddingTop = SizeModifiers.size(PaddingModifiers.paddingWithDefaults(BoxAlignments.INSTANCE.align(modifier, BACKGROUND), 0.0F, 0.0F, 0.0F, dimens6, 7), NumberRows.rowHeight);
                // ActionContent(5) is remembered with no key, so it is created once and kept while
                // this group stays in the composition.
                Object loaderProperties = composer2.rememberedValue();
                if (loaderProperties == composerEmptyImpl) {
                    loaderProperties = new ActionContent(5);
                    composer2.updateRememberedValue(loaderProperties);
                }
                EsimLoaderAnimationKt.EsimLoaderAnimation(ClickModifiers.configure(paddingTop, (Function1) loaderProperties), false, composer2, 0, 2);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-1844897678);
                composer2.endReplaceGroup();
            }
            // Closes the outer box, matching the first startReusableNode.
            composer2.endNode();
        } else {
            // When shouldExecute answers false, the whole tree is skipped and its earlier output
            // is kept.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
