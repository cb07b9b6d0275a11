/*
 * Factory for SyneVikManager whose static newInstance forwards both dependencies to
 * SyneVikModule.provideSyneVikManager, so the construction rules live only in the module.
 */
package com.velrato.feature_synevik

import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.rep_user.domain.UserRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation"]
)
public class SyneVikModule_ProvideSyneVikManagerFactory : Factory<SyneVikManager> {
  override fun get(): SyneVikManager {
    throw NullPointerException()
  }

  public companion object {
    /**
     * JvmStatic lets Java callers use newInstance as a plain static method on the factory class.
     */
    @JvmStatic
    public fun newInstance(userRepository: UserRepository, resourceProvider: ResourceProvider):
        SyneVikManager =
        SyneVikModule.provideSyneVikManager(userRepository, resourceProvider)
  }
}
