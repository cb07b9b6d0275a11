/*
 * Holds three captured values and a kind tag, and when invoked with a composer and change flags,
 * runs one of three composable bodies. Kind 0 composes the email verification content for a
 * fragment, state and event handler. Kind 1 emits a layout node that wraps a modifier and renders
 * captured content inside it. Every other kind draws a labeled value. The fields are untyped and
 * are cast back in invoke according to kind. Constructor arguments must therefore match their
 * kind's expected types, or invoke throws ClassCastException.
 */
package app.emailverify;

import androidx.compose.foundation.layout.BoxKt;
import app.analytics.MacaRuleFeature;
import app.plans.ui.CoverageComponents;

import ui.textmenu.StateLambda;

import layout.ModifierCallbacks;
import layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import com.velrato.second_phone_verification.email_verification.presentation.EmailVerificationFragment;
import com.velrato.second_phone_verification.email_verification.presentation.EmailVerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import alignment.Alignment;

import androidx.compose.runtime.RecomposeScopeImplKt;

import composeruntime.ComposerErrors;
import composeruntime.ComposerSetters;
import composeruntime.CompositionContext;
import composeruntime.MutableState2;

public final class ComposeLambda implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * The changed argument is not stored. The types of first, second and third must match the
    * branch that kind selects in invoke.
    */
   public ComposeLambda(Object first, Object second, Object third, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Fixes kind 1, the layout-node branch.
    */
   public ComposeLambda(Modifier modifier, MutableState2 mutableState, ComposableLambdaImpl content) {
      this.kind = 1;
      this.first = modifier;
      this.second = mutableState;
      this.third = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object result;
      switch (this.kind) {
         case 0: {
            EmailVerificationFragment fragment = (EmailVerificationFragment) this.first;
            EmailVerificationViewModel.ViewState state = (EmailVerificationViewModel.ViewState) this.second;
            ScreenEvents screenEvents = (ScreenEvents) this.third;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // The incoming flags are ignored. The callee always gets updateChangedFlags(1), and
            // the Integer cast above fails fast if changedArg has another type.
            fragment.ContentLayout(state, screenEvents, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            Modifier modifier = (Modifier) this.first;
            MutableState2 mutableState = (MutableState2) this.second;
            ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.third;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // When (changed & 3) equals 2, no parameter changed and the group may be skipped. The
            // composer decides this with the low force bit, changed & 1. For example, changed = 6
            // gives 6 & 3 = 2, so the body runs only if forced.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Object callback = composer.rememberedValue();
               // When the remembered slot holds this marker, a new StateLambda over mutableState
               // is built and stored. Otherwise the stored one is reused, so the modifier callback
               // stays the same instance across recompositions.
               if (callback == Composer.a_3.a) {
                  callback = new StateLambda(mutableState, 0);
                  composer.updateRememberedValue(callback);
               }

               Modifier trackedModifier = ModifierCallbacks.attach(modifier, (Function1) callback);
               MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.DEFAULT, true);
               int keyHash = Long.hashCode(composer.o());
               CompositionContext localMap = composer.getCurrentCompositionLocalMap();
               Modifier materializedModifier = ComposedModifierKt.c(composer, trackedModifier);
               ComposeUiNode.O.getClass();
               Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.b;
               // A node can only be emitted with an applier. Without one, invalidApplier is called
               // and the branch ends by throwing.
               if (composer.getApplier() == null) {
                  ComposerErrors.invalidApplier();
                  throw null;
               }

               // On first insertion, the node is created from the factory. On recomposition, the
               // existing node is reused, and the setters below update it in place.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               // Writes the measure policy, composition locals, key hash and materialized modifier
               // onto the current node before its content is rendered into it.
               ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.g);
               ComposerSetters.set(composer, localMap, ComposeUiNode.Companion.f);
               ComposerSetters.set(composer, keyHash, ComposeUiNode.Companion.j);
               ComposerSetters.apply(composer, ComposeUiNode.Companion.k);
               ComposerSetters.set(composer, materializedModifier, ComposeUiNode.Companion.d);
               // Renders the captured content inside the node just set up.
               MacaRuleFeature.renderComposable(0, composer, composableLambdaImpl);
            } else {
               composer.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
         default: {
            String label = (String) this.first;
            String value = (String) this.second;
            Modifier modifier = (Modifier) this.third;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            CoverageComponents.LabeledValue(label, value, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            result = Unit.INSTANCE;
            break;
         }
      }

      return result;
   }
}
