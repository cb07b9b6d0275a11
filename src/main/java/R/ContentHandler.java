/*
 * Two-argument lambda whose behaviour is chosen by scope. Scope 0 forwards the second argument's
 * packed offset to SelectionCallbacks.onSelectAt. Any other scope treats target as a NumberUiState
 * and composes a PhoneNumberItem from its platform, icon, country and calling code. Both branches
 * return Unit.
 */
package R;

import app.geometry.OffsetMath;
import app.numbers.NumberUiState;
import app.ui.compose3.PaddingModifiers;

import capability.lambdas.PhoneNumberItemKt;

import com.velrato.feature.second_phone.internal.ui.number.ui.NumbersScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentHandler implements Function2 {
   public final int scope;
   public final Object target;

   public ContentHandler(Object target, int scope) {
      this.scope = scope;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.scope) {
      case 0:
         ((SelectionCallbacks)this.target).onSelectAt(((OffsetMath)second).packedValue);
         return Unit.INSTANCE;
      default:
         NumberUiState state = (NumberUiState)this.target;
         androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2)first;
         int changed = (Integer)second;
         // The second condition, (changed & 3) != 2, is false only when the low two bits are
         // exactly 10. For example, changed = 2 gives false, while 0, 1 and 3 give true.
         if (composer.t(changed & 1, (changed & 3) != 2)) {
            String platformName = state.platformName;
            int platformIconRes = state.platformIconRes;
            String countryIso = state.countryIso;
            String callingCode = state.callingCode;
            float horizontalPadding = NumbersScreenKt.HorizontalPadding;
            // HorizontalPadding is passed on both sides of 20. The trailing 8 sets bit 3, which
            // under Kotlin's $default convention makes the fourth padding argument, the 0.0F, take
            // its declared default.
            PhoneNumberItemKt.PhoneNumberItem(platformName, platformIconRes, countryIso, callingCode, PaddingModifiers.paddingEachSideDefault$default(androidx.compose.ui.d_2.a_2.a, horizontalPadding, 20, horizontalPadding, 0.0F, 8), composer, 0);
         } else {
            composer.O();
         }

         return Unit.INSTANCE;
      }
   }
}
