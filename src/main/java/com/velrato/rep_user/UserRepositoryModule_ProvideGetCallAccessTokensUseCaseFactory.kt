/*
 * Supplies GetCallAccessTokensUseCase for dependency injection. Its static provider forwards the
 * token network service, the token repository and an application CoroutineScope, in that order, to
 * a new use case on each call. Its parameters are typed as the domain interfaces rather than their
 * implementations, so any implementation of them can be passed in.
 */
package com.velrato.rep_user

import com.velrato.rep_user.domain.CallAccessTokenNetworkService
import com.velrato.rep_user.domain.CallAccessTokensRepository
import com.velrato.rep_user.domain.GetCallAccessTokensUseCase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class UserRepositoryModule_ProvideGetCallAccessTokensUseCaseFactory : Factory<GetCallAccessTokensUseCase> {
  // Always fails; instances come from the static provider method.
  public override fun `get`(): GetCallAccessTokensUseCase = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideGetCallAccessTokensUseCase(callAccessTokenNetworkService:
        CallAccessTokenNetworkService, callAccessTokensRepository: CallAccessTokensRepository,
        appScope: CoroutineScope): GetCallAccessTokensUseCase =
        GetCallAccessTokensUseCase(callAccessTokenNetworkService,
        callAccessTokensRepository, appScope)
  }
}
