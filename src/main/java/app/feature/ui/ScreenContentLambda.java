/*
 * Lets five different screens share one Function2 class: the constructor stores a target and a
 * kind, and invoke casts the target back to the type that kind expects and calls that screen's
 * composable. Kinds 0 to 2 call straight through with fresh flags, while kinds 3 and 4 first ask
 * the composer whether the call may be skipped. A target that does not match its kind fails with
 * ClassCastException when invoked.
 */
package app.feature.ui;

import app.callbacks.NotificationActionHandler;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.notifications3.NotificationCallHandler;
import app.ui.compose3.ColorScheme;
import app.ui.compose3.ColorSchemes;
import app.ui2.PriceLabelKt;
import app.ui3.ComposeFragment;

import androidx.compose.runtime.Composer;

import com.velrato.core.user_header.presentation.UserHeaderViewModel;
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexFragment;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainFragment;
import com.velrato.feature_esim_setup.mobile_data.presentation.ui.MobileDataMainScreenKt;
import com.velrato.feature_notifications.presentation.NotificationsScreenFragment;
import com.velrato.feature_notifications.presentation.NotificationsScreenViewModel;
import com.velrato.feature_notifications.presentation.ui.NotificationsScreenKt;
import com.velrato.feature_splash.presentation.SplashFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambdas (Function2) for several screens, dispatched on `kind`
 * with the captured `target`.
 *
 * Cases:
 *   0  SplashFragment content(changed, composer)
 *   1  PriceLabel(text, composer, changed)
 *   2  ZalviMexFragment content(changed, composer)
 *   3  MobileDataMainScreen(vm, headerVm, composer, flags)
 *   4  NotificationsScreen(vm, two remembered callbacks, theme, composer, flags)
 */
public final class ScreenContentLambda implements Function2 {
   /**
    * Set only by the constructors; 0 to 3 select their own branch and every other value, including
    * 4, takes the notifications branch.
    */
   public final int kind;
   public final Object target;

   public ScreenContentLambda(ComposeFragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Both constructors store only kind and target, so any object whose type matches the chosen
    * kind can be captured.
    */
   public ScreenContentLambda(int updatedDividend, int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object composer, Object pParameter) {
      switch (kind) {
         case 0:
            {
               SplashFragment fragment = (SplashFragment) target;
               Composer composer2 = (Composer) composer;
               ((Integer) pParameter).intValue();
               // The incoming changed value is unboxed and dropped; updateChangedFlags(1) passes
               // only bit 0, so kinds 0 to 2 never reuse the caller's flags.
               fragment.content(RecomposeScopeImplKt.updateChangedFlags(1), composer2);
               return Unit.INSTANCE;
            }
         case 1:
            {
               String text = (String) target;
               Composer composer2 = (Composer) composer;
               ((Integer) pParameter).intValue();
               PriceLabelKt.PriceLabel(text, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
               return Unit.INSTANCE;
            }
         case 2:
            {
               ZalviMexFragment fragment = (ZalviMexFragment) target;
               Composer composer2 = (Composer) composer;
               ((Integer) pParameter).intValue();
               fragment.content(RecomposeScopeImplKt.updateChangedFlags(1), composer2);
               return Unit.INSTANCE;
            }
         case 3:
            {
               MobileDataMainFragment fragment = (MobileDataMainFragment) target;
               Composer composer2 = (Composer) composer;
               int pDividend = (Integer) pParameter;
               // Skips only when the low two bits are 2, e.g. pDividend 2 skips if the composer
               // allows it, while 0 or 1 makes it run.
               if (composer2.shouldExecute((pDividend & 3) != 2, pDividend & 1)) {
                  // The screen receives a fixed flag value of 64 rather than one derived from
                  // pDividend, and the header view model is read through getValue() on each run.
                  MobileDataMainScreenKt.MobileDataMainScreen(fragment.getMainViewModel(), (UserHeaderViewModel) fragment.userHeaderViewModel.getValue(), composer2, 64);
               } else {
                  composer2.skipToGroupEnd();
               }
               return Unit.INSTANCE;
            }
         default:
            {
               NotificationsScreenFragment fragment = (NotificationsScreenFragment) target;
               Composer composer2 = (Composer) composer;
               int pDividend = (Integer) pParameter;
               if (composer2.shouldExecute((pDividend & 3) != 2, pDividend & 1)) {
                  ColorScheme theme = ColorSchemes.standard;
                  NotificationsScreenViewModel viewModel = (NotificationsScreenViewModel) fragment.viewModel.getValue();

                  // both callbacks are remembered and recreated only when the fragment instance changes
                  boolean fragmentChanged = composer2.changedInstance(fragment);
                  // Each changedInstance and rememberedValue call takes the next slot of this
                  // group, so these two blocks must keep this exact order on every composition;
                  // reordering them would hand each callback the other's stored value.
                  Object onAction = composer2.rememberedValue();
                  Object empty = Composer.Companion.getEmpty();
                  if (fragmentChanged || onAction == empty) {
                     onAction = new NotificationCallHandler(fragment);
                     composer2.updateRememberedValue(onAction);
                  }
                  Function2 onActionFunction = (Function2) onAction;
                  boolean fragmentChangedAgain = composer2.changedInstance(fragment);
                  Object callback = composer2.rememberedValue();
                  if (fragmentChangedAgain || callback == empty) {
                     callback = new NotificationActionHandler(fragment);
                     composer2.updateRememberedValue(callback);
                  }
                  // 3072 is a fixed flag value passed regardless of pDividend, and the theme is
                  // always ColorSchemes.standard.
                  NotificationsScreenKt.NotificationsScreen(viewModel, onActionFunction, (Function2) callback, theme,
                     composer2, 3072);
               } else {
                  composer2.skipToGroupEnd();
               }
               return Unit.INSTANCE;
            }
      }
   }
}
