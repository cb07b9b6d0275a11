/*
 * Carries one int constant, mapKey, under the IdentifierNameString annotation, tied to the view
 * model's BindsModule binding.
 */
package com.velrato.feature_second_phone_chats.details.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ChatDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
