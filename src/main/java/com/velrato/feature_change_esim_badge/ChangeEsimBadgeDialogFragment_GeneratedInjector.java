/*
 * Hilt entry point in the fragment component. The component built for
 * ChangeEsimBadgeDialogFragment is cast to this type so that injectFragment can fill that
 * fragment's members.
 */
package com.velrato.feature_change_esim_badge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChangeEsimBadgeDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChangeEsimBadgeDialogFragment_GeneratedInjector {
  void injectChangeEsimBadgeDialogFragment(ChangeEsimBadgeDialogFragment changeEsimBadgeDialogFragment);
}
