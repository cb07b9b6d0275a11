/*
 * Declares Dagger's Factory type for MdCheckoutDefaultViewModel, carrying the scope and qualifier
 * metadata annotations with no values given in either.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_default;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MdCheckoutDefaultViewModel_Factory implements Factory<MdCheckoutDefaultViewModel> {
  @Override
  public final MdCheckoutDefaultViewModel get() {
    throw null;
  }
}
