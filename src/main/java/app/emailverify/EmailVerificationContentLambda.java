/*
 * Composable lambda with two bodies, chosen by kind. Kind 0 comes from the fragment constructor:
 * it composes the fragment's content layout with the given state and event handler, and skips when
 * the composer reports nothing changed. Kind 1 renders the bottom menu content with two callbacks
 * and a modifier. The untyped fields are cast back in invoke according to kind.
 */
package app.emailverify;

import com.velrato.core.ui.widgets.BottomMenuContentKt;
import com.velrato.second_phone_verification.email_verification.presentation.EmailVerificationFragment;
import com.velrato.second_phone_verification.email_verification.presentation.EmailVerificationViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EmailVerificationContentLambda implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * The changed argument is dropped. This constructor always selects the bottom menu branch.
    */
   public EmailVerificationContentLambda(Function0 onAction, Function1 onValue, Modifier modifier, int changed) {
      this.kind = 1;
      this.first = onAction;
      this.second = onValue;
      this.third = modifier;
   }

   public EmailVerificationContentLambda(EmailVerificationFragment fragment, EmailVerificationViewModel.ViewState state, EmailVerificationFragment.EventHandler events) {
      this.kind = 0;
      this.first = fragment;
      this.second = state;
      this.third = events;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object result;
      switch (this.kind) {
         case 0: {
            EmailVerificationFragment fragment = (EmailVerificationFragment) this.first;
            EmailVerificationViewModel.ViewState state = (EmailVerificationViewModel.ViewState) this.second;
            ScreenEvents events = (EmailVerificationFragment.EventHandler) this.third;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Low bits equal to 2 mean no parameter changed. The body then runs only if the
            // composer decides to run it given the force bit, changed & 1. When the body runs, it
            // passes 0 as the callee's flags.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               fragment.ContentLayout(state, events, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            result = Unit.INSTANCE;
            break;
         }
         // Every kind other than 0 arrives here. Only the callback constructor produces such a
         // kind, namely 1.
         default: {
            Function0 onAction = (Function0) this.first;
            Function1 onValue = (Function1) this.second;
            Modifier modifier = (Modifier) this.third;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // The callee gets updateChangedFlags(1) rather than the incoming flags, which are only
            // cast to Integer as a check.
            BottomMenuContentKt.BottomMenuContent(onAction, onValue, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            result = Unit.INSTANCE;
            break;
         }
      }

      return result;
   }
}
