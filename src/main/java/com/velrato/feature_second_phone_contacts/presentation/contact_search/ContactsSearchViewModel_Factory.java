/*
 * Dagger Factory whose get method builds a new ContactsSearchViewModel on every call from its
 * providers (the route's saved state, the route navigator and the route result store), keeping no
 * state between calls.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_search;

import androidx.lifecycle.SavedStateHandle;
import app.nav.result.RouteNavigator;
import app.nav.result.RouteResultStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactsSearchViewModel_Factory implements Factory {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RouteNavigator> navigatorProvider;

  private final Provider<RouteResultStore> resultStoreProvider;

  public ContactsSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RouteNavigator> navigatorProvider, Provider<RouteResultStore> resultStoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.navigatorProvider = navigatorProvider;
    this.resultStoreProvider = resultStoreProvider;
  }

  @Override
  public final Object get() {
    return new ContactsSearchViewModel(savedStateHandleProvider.get(), navigatorProvider.get(),
        resultStoreProvider.get());
  }
}
