/*
 * Declares the Dagger Factory type for MdCheckoutAllViewModel, carrying the scope and qualifier
 * metadata annotations with no values given in either.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_all;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MdCheckoutAllViewModel_Factory implements Factory<MdCheckoutAllViewModel> {
  @Override
  public final MdCheckoutAllViewModel get() {
    throw null;
  }
}
