/*
 * A Dagger Factory type registered for the chats list view model; its only member is the get
 * method that Factory requires.
 */
package com.velrato.feature_second_phone_chats.list.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatsListViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
