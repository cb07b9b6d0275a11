/*
 * Hilt entry point in the fragment component. The component built for ChangeSPNameDialogFragment
 * is cast to this type so that injectFragment can fill that fragment's members.
 */
package com.velrato.feature_change_sp_name;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChangeSPNameDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChangeSPNameDialogFragment_GeneratedInjector {
  void injectChangeSPNameDialogFragment(ChangeSPNameDialogFragment changeSPNameDialogFragment);
}
