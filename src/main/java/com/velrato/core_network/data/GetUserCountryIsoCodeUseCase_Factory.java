/*
 * Supplies GetUserCountryIsoCodeUseCase instances to the dependency graph from a provider of
 * IpLocationRepository. create wraps the provider, get resolves the repository and builds the use
 * case through newInstance, and newInstance can also be called directly with a repository already
 * in hand.
 */
package com.velrato.core_network.data;

import com.velrato.core_network.domain.IpLocationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserCountryIsoCodeUseCase_Factory implements Factory<GetUserCountryIsoCodeUseCase> {
  private final Provider<IpLocationRepository> ipLocationRepositoryProvider;

  private GetUserCountryIsoCodeUseCase_Factory(
      Provider<IpLocationRepository> ipLocationRepositoryProvider) {
    this.ipLocationRepositoryProvider = ipLocationRepositoryProvider;
  }

  @Override
  public GetUserCountryIsoCodeUseCase get() {
    // The provider is queried on every call and a new use case is built each time, so this factory
    // caches nothing itself.
    return newInstance(ipLocationRepositoryProvider.get());
  }

  public static GetUserCountryIsoCodeUseCase_Factory create(
      Provider<IpLocationRepository> ipLocationRepositoryProvider) {
    return new GetUserCountryIsoCodeUseCase_Factory(ipLocationRepositoryProvider);
  }

  /**
   * Builds the use case from the given repository with no lookup, for callers that already hold
   * the dependency.
   */
  public static GetUserCountryIsoCodeUseCase newInstance(
      IpLocationRepository ipLocationRepository) {
    return new GetUserCountryIsoCodeUseCase(ipLocationRepository);
  }
}
