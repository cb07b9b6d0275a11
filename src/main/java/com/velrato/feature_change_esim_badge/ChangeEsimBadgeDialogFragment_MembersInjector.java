/*
 * Dagger members injector for ChangeEsimBadgeDialogFragment. injectMembers does nothing, so no
 * field or method of the fragment gets set through it.
 */
package com.velrato.feature_change_esim_badge;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChangeEsimBadgeDialogFragment_MembersInjector implements MembersInjector<ChangeEsimBadgeDialogFragment> {
  @Override
  public void injectMembers(ChangeEsimBadgeDialogFragment instance) {
  }
}
