/*
 * Implements Dagger's Factory in raw form for SpDetailsModule's
 * ProvideBuyPhoneNumberNetworkService binding, so get() is typed Object; the empty metadata marks
 * it unscoped and unqualified.
 */
package com.velrato.feature_second_phone.sp_phone_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpDetailsModule_ProvideBuyPhoneNumberNetworkServiceFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
