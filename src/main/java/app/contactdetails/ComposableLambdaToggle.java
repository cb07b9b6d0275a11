/*
 * Re-runs ContactDetailsKt.ActionButtons with captured visibility flags for call and SMS, two
 * click callbacks and a modifier. invoke reads the Composer from its first argument and returns
 * Unit.
 */
package app.contactdetails;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaToggle implements Function2 {

  public final boolean isCallVisible;
  public final boolean isSmsVisible;
  public final Function0 onCallClick;
  public final Function0 $onClickNavigate;
  public final androidx.compose.ui.d_2 modifier;

  /**
   * The changed argument is not stored; invoke always passes updateChangedFlags(24577) in its
   * place.
   */
  public ComposableLambdaToggle(boolean isCallVisible, boolean isSmsVisible, Function0 onCallClick, Function0 onClickNavigate, androidx.compose.ui.d_2 modifier, int changed) {
    super();
    this.isCallVisible = isCallVisible;
    this.isSmsVisible = isSmsVisible;
    this.onCallClick = onCallClick;
    this.$onClickNavigate = onClickNavigate;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object searchValue, Object value) {
    Composer composer = (Composer) searchValue;
    int factorResult = RecomposeScopeImplKt.updateChangedFlags(24577);
    // The visibility flags come first, then onCallClick and the navigate callback, in the order
    // the constructor received them.
    ContactDetailsKt.ActionButtons(this.isCallVisible, this.isSmsVisible, this.onCallClick, this.$onClickNavigate, this.modifier, composer, factorResult);
    return Unit.INSTANCE;
  }
}
