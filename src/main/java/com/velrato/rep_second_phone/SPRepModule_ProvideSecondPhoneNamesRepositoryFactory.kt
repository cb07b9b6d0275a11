/*
 * Exposes the names-repository provider as a Factory. Its static create passes the app
 * CoroutineScope and the names DAO straight to SPRepModule.provideSecondPhoneNamesRepository and
 * returns what that method builds.
 */
package com.velrato.rep_second_phone

import com.velrato.rep_second_phone.data.SecondPhoneNamesDao
import com.velrato.rep_second_phone.data.SecondPhoneNamesRepositoryImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class SPRepModule_ProvideSecondPhoneNamesRepositoryFactory : Factory<SecondPhoneNamesRepositoryImpl> {
  override fun get(): SecondPhoneNamesRepositoryImpl = throw NullPointerException()


  public companion object {
    // Arguments go in the module method's order, scope first and DAO second. Each call yields a
    // new repository instance.
    @JvmStatic
    public fun create(appCoroutineScope: CoroutineScope,
        secondPhoneNamesDao: SecondPhoneNamesDao): SecondPhoneNamesRepositoryImpl =
        SPRepModule.provideSecondPhoneNamesRepository(appCoroutineScope, secondPhoneNamesDao)
  }
}
