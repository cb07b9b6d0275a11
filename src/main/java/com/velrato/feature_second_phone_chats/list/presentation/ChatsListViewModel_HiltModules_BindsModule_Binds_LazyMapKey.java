/*
 * Carries one int constant, mapKey, under the IdentifierNameString annotation, tied to the list
 * view model's BindsModule binding.
 */
package com.velrato.feature_second_phone_chats.list.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ChatsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
