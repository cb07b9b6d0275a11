/*
 * Dagger members injector for ChangeSPNameDialogFragment. injectMembers is empty, so no field or
 * method of the fragment gets set through it.
 */
package com.velrato.feature_change_sp_name;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChangeSPNameDialogFragment_MembersInjector implements MembersInjector<ChangeSPNameDialogFragment> {
  @Override
  public void injectMembers(ChangeSPNameDialogFragment instance) {
  }
}
