/*
 * No-argument lambda that runs one of five actions on target, chosen by scope. It can start a
 * selection, set a MutableState to true, navigate to email verification through the view model's
 * navigator, invoke a wrapped Function0, or return the IO dispatcher for an OkHttp engine. The
 * first four return Unit; the last returns the dispatcher.
 */
package R;

import app.coroutines.AppDispatchers;
import app.coroutines.scheduling.DispatcherProvider;
import app.coroutines.scheduling.IoDispatcherHolder;
import app.http.HttpEngine;
import app.nav.result.RouteNavigator;
import androidx.compose.runtime.MutableState;

import com.velrato.core.navigation.SecondPhoneRoute;
import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationViewModel;

import io.ktor.client.engine.okhttp.OkHttpEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
   public final int scope;
   public final Object target;

   public DispatchAction(Object target, int scope) {
      this.scope = scope;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.scope) {
      case 0:
         ((SelectionCallbacks)this.target).onStart();
         return Unit.INSTANCE;
      case 1:
         ((MutableState)this.target).setValue(Boolean.TRUE);
         return Unit.INSTANCE;
      case 2:
         // The trailing 6 has bits 1 and 2 set, so under the $default convention two parameters
         // take their declared defaults.
         RouteNavigator.navigate(((MeldarexVerificationViewModel)this.target).navigator, new SecondPhoneRoute.EmailVerification(0), null, null, 6);
         return Unit.INSTANCE;
      case 3:
         ((Function0)this.target).invoke();
         return Unit.INSTANCE;
      default:
         ((OkHttpEngine)(HttpEngine)this.target).d.getClass();
         DispatcherProvider provider = AppDispatchers.defaultProvider;
         return IoDispatcherHolder.io;
      }
   }
}
