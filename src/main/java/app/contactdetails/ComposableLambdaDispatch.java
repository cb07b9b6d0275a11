/*
 * Shared Function2 whose kind picks which composable invoke runs; first and second are untyped,
 * and each branch casts them to what it expects. The constructor fixes kind, so a given instance
 * always takes the same branch. Both branches set bit 0 of changed before updateChangedFlags.
 */
package app.contactdetails;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velrato.feature_esim_setup.mobile_data.presentation.ui.ZalviMexScreenKt;

import contactdetails.ContactUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Lambda composable partagée : 0 pour le corps des détails du contact, sinon l'action de réessai. */
public final class ComposableLambdaDispatch implements Function2 {
  public final int kind;
  public final Object first;
  public final Object second;
  public final int changed;

  public ComposableLambdaDispatch(Object first, int changed, int kind, Object second) {
    super();
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object value, Object cfg) {
    // Kind 0 reads first as ContactUiState and second as Function1; any other kind reads first as
    // Function0 and second as the modifier. Building with the wrong pair fails only here, at the
    // cast.
    switch (kind) {
      case 0: {
        ContactUiState uiState = (ContactUiState) this.first;
        Function1 onAction = (Function1) this.second;
        Composer c = (Composer) value;
        // For example, a stored changed of 2 becomes 3 before updateChangedFlags.
        ContactDetailsKt.ContactDetailsBody(uiState, onAction, c, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      }
      default: {
        Function0 onRetry = (Function0) this.first;
        androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.second;
        Composer c = (Composer) value;
        // RetryAction takes its arguments in a different order: flags, Composer, modifier, then
        // the retry callback.
        ZalviMexScreenKt.RetryAction(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), c, modifier, onRetry);
        return Unit.INSTANCE;
      }
    }
  }
}
