package app.feature.ui;

import app.onboarding2.OnboardingActions;
import app.verification2.ScreenCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 callbacks collapsed into a single class whose invoke() dispatches on `kind`.
 *   case 0: force-update link of the splash view model, or "" when unset
 *   case 1: OnboardingActions.onShown()
 *   default: ScreenCallbacks.onRetry()
 */
public final class ActionCallback implements Function0 {
   public final int kind;
   public final Object target;

   /**
    * kind must match target's type: SplashViewModel for 0, OnboardingActions for 1,
    * ScreenCallbacks for anything else. A mismatch throws ClassCastException on invoke.
    */
   public ActionCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            {
               // A stored value under this key that is not a String throws ClassCastException
               // here.
               String link = (String) ((com.velrato.feature_splash.presentation.SplashViewModel) target).savedStateHandle
                  .get("splash_force_update_link");
               return link == null ? "" : link;
            }
         case 1:
            ((OnboardingActions) target).onShown();
            return Unit.INSTANCE;
         default:
            ((ScreenCallbacks) target).onRetry();
            return Unit.INSTANCE;
      }
   }
}
