/*
 * Holds one int constant, 0, marked with Dagger's identifier-name annotation for the binds
 * module's lazy map key.
 */
package com.velrato.feature_second_phone_contacts.presentation.app_contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AppContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKey = 0;
}
