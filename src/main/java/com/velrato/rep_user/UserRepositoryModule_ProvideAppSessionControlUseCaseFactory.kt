/*
 * Supplies AppSessionControlUseCase for dependency injection. Its static provider builds a new use
 * case from a PreferencesRepository on each call. The get method takes no arguments and holds no
 * dependencies, so obtaining a use case means calling provideAppSessionControlUseCase with the
 * repository. Nothing here caches the result.
 */
package com.velrato.rep_user

import com.velrato.rep_user.domain.AppSessionControlUseCase
import com.velrato.rep_user.domain.PreferencesRepository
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
public class UserRepositoryModule_ProvideAppSessionControlUseCaseFactory : Factory<AppSessionControlUseCase> {
  // Always fails; instances come from the static provider method.
  public override fun `get`(): AppSessionControlUseCase = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideAppSessionControlUseCase(preferencesRepository: PreferencesRepository): AppSessionControlUseCase
        = AppSessionControlUseCase(preferencesRepository)
  }
}
