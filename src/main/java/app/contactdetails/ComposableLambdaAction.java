/*
 * Re-runs ContactDetailsKt.ContactDetailsScreen with the captured ui state, action callback,
 * modifier and changed flags. invoke takes the Composer as its first argument, ignores the second,
 * and returns Unit.
 */
package app.contactdetails;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import contactdetails.ContactUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaAction implements Function2 {
  public final ContactUiState uiState;
  public final Function1 onAction;
  public final androidx.compose.ui.d_2 modifier;
  public final int $$changed;

  public ComposableLambdaAction(ContactUiState uiState, Function1 onAction, androidx.compose.ui.d_2 modifier, int changed) {
    super();
    this.uiState = uiState;
    this.onAction = onAction;
    this.modifier = modifier;
    this.$$changed = changed;
  }

  @Override
  public final Object invoke(Object c, Object cfg) {
    Composer composer = (Composer) c;
    // Sets bit 0 of the stored flags before passing them through updateChangedFlags; for example,
    // a stored 4 becomes 5.
    int internalFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
    ContactDetailsKt.ContactDetailsScreen(this.uiState, this.onAction, this.modifier, composer, internalFlags);
    return Unit.INSTANCE;
  }
}
