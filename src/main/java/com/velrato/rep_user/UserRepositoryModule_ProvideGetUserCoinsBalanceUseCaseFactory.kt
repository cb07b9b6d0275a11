/*
 * Supplies GetUserCoinsBalanceUseCase for dependency injection. Its static provider builds a new
 * use case around the given UserRepository on every call and keeps no reference to it. Each call
 * therefore yields a distinct instance.
 */
package com.velrato.rep_user

import com.velrato.rep_user.domain.GetUserCoinsBalanceUseCase
import com.velrato.rep_user.domain.UserRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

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
public class UserRepositoryModule_ProvideGetUserCoinsBalanceUseCaseFactory : Factory<GetUserCoinsBalanceUseCase> {
  // Always fails; instances come from the static provider method.
  public override fun `get`(): GetUserCoinsBalanceUseCase = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideGetUserCoinsBalanceUseCase(userRepository: UserRepository):
        GetUserCoinsBalanceUseCase =
        GetUserCoinsBalanceUseCase(userRepository)
  }
}
