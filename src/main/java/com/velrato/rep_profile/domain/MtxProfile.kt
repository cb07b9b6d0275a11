/*
 * Profile that carries total and used traffic counts and always reports itself as metered.
 */
package com.velrato.rep_profile.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class MtxProfile(override val data: ProfileData,
                      override val mbTotal: Long,
                      override val mbUsed: Long,
                      override val purchaseSource: PurchaseSource
) : Profile(), HasTrafficInfo {
   override fun copy(customName: String?, purchaseSource: PurchaseSource?): Profile {
      // A null argument keeps the current custom name or purchase source, so passing null cannot
      // clear either one.
      return MtxProfile(ProfileData.copyWith(data, customName ?: data.customName), mbTotal, mbUsed, purchaseSource ?: this.purchaseSource)
   }

   override val isMetered: Boolean
      get() = true
}
