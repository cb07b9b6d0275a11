/*
 * Re-runs ContactDetailsKt.NameText with a captured bold part, full name and modifier. invoke
 * reads the Composer from its first argument and returns Unit.
 */
package app.contactdetails;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaText implements Function2 {
  public final String boldPart;
  public final String fullName;
  public final androidx.compose.ui.d_2 modifier;

  /**
   * changed is not kept, and invoke always passes RecomposeScopeImplKt.updateChangedFlags(385).
   */
  public ComposableLambdaText(String boldPart, String fullName, androidx.compose.ui.d_2 modifier, int changed) {
    super();
    this.boldPart = boldPart;
    this.fullName = fullName;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object input, Object secondCfg) {
    Composer composer = (Composer) input;
    int realKey = RecomposeScopeImplKt.updateChangedFlags(385);
    // Arguments go in captured order, then the Composer; the second invoke argument is unused.
    ContactDetailsKt.NameText(this.boldPart, this.fullName, this.modifier, composer, realKey);
    return Unit.INSTANCE;
  }
}
