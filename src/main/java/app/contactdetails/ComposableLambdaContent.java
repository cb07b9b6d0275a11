/*
 * Re-runs ContactDetailsKt.IconLabelButton with the captured icon id, label, click callback,
 * modifier and changed flags. invoke casts its first argument to the Composer and ignores the
 * second.
 */
package app.contactdetails;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaContent implements Function2 {
  public final int $icon;
  public final String $label;
  public final Function0 $onClick;
  public final androidx.compose.ui.d_2 modifier;
  /**
   * Holds the constructor's changed argument despite the field name.
   */
  public final int $$default;

  public ComposableLambdaContent(int icon, String label, Function0 onClick, androidx.compose.ui.d_2 modifier, int changed) {
    super();
    this.$icon = icon;
    this.$label = label;
    this.$onClick = onClick;
    this.modifier = modifier;
    this.$$default = changed;
  }

  @Override
  public final Object invoke(Object input, Object cfg) {
    Composer composer = (Composer) input;
    // Sets bit 0 of the stored flags; for example, a stored 6 stays 7 after the OR, then goes
    // through updateChangedFlags.
    int realKey = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
    ContactDetailsKt.IconLabelButton(this.$icon, this.$label, this.$onClick, this.modifier, composer, realKey);
    return Unit.INSTANCE;
  }
}
