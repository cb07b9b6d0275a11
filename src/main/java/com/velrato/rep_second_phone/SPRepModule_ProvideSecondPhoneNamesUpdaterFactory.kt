/*
 * Exposes the names-updater provider as a Factory. The static create forwards the
 * SecondPhoneNamesRepository to SPRepModule.provideSecondPhoneNamesUpdater and returns a new
 * SecondPhoneNamesUpdaterImpl on each call.
 */
package com.velrato.rep_second_phone

import com.velrato.rep_second_phone.data.SecondPhoneNamesUpdaterImpl
import com.velrato.rep_second_phone.domain.SecondPhoneNamesRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class SPRepModule_ProvideSecondPhoneNamesUpdaterFactory : Factory<SecondPhoneNamesUpdaterImpl> {
  override fun get(): SecondPhoneNamesUpdaterImpl = throw NullPointerException()


  public companion object {
    // The repository arrives typed as the interface, so any SecondPhoneNamesRepository
    // implementation can be passed in.
    @JvmStatic
    public fun create(secondPhoneNamesRepository: SecondPhoneNamesRepository):
        SecondPhoneNamesUpdaterImpl = SPRepModule.provideSecondPhoneNamesUpdater(secondPhoneNamesRepository)
  }
}
