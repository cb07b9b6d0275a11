/*
 * Gathers remotely supplied app settings into one immutable value, nesting the payment, banner,
 * A/B test and domain settings as their own DTOs. The companion's DEFAULT builds a complete
 * fallback from each nested type's own default constant.
 */
package app.dto

data class RemoteConfigDto(
    val isMultiplePhonesPurchaseEnabled: Boolean,
    val defaultMb: Long,
    val paymentConfig: PaymentRetryConfigDto,
    val spBannerConfig: BannerConfigDto?,
    val mdBannerConfig: BannerConfigDto?,
    val spPresetList: List<AvailablePhoneDto>,
    val mdPresetList: List<AvailableProfileDto>,
    val abTestFeatureConfig: AbTestFeaturesConfigDto,
    val abTestOnboardingConfig: AbTestOnboardingConfigDto,
    val alternativeDomainsConfig: AlternativeDomainsConfigDto,
    val spPresetListCountries: List<String>,
    val showServiceNoticePopupOnTap: Boolean,
    val reviewAccountHashes: Set<String>,
    val mdPriceComparisonEnabled: Boolean,
) {
    companion object {
        /**
         * These are the default spPresetListCountries. They are declared before DEFAULT because
         * companion properties initialize in order, so DEFAULT would otherwise read an
         * uninitialized value.
         */
        val defaultSpCountries = listOf("US","GB","CA","SE","PL")

        /**
         * In this fallback both banners are null, the preset lists and review hashes are empty,
         * and defaultMb is 3000. Of the booleans, only showServiceNoticePopupOnTap is true.
         */
        val DEFAULT: RemoteConfigDto =
            RemoteConfigDto(
                isMultiplePhonesPurchaseEnabled = false,
                defaultMb = 3_000L,
                paymentConfig = PaymentRetryConfigDto.DEFAULT,
                spBannerConfig = null,
                mdBannerConfig = null,
                spPresetList = emptyList(),
                mdPresetList = emptyList(),
                abTestFeatureConfig = AbTestFeaturesConfigDto.DEFAULT_CONFIG,
                abTestOnboardingConfig = AbTestOnboardingConfigDto.DEFAULT_CONFIG,
                alternativeDomainsConfig = AlternativeDomainsConfigDto.EMPTY,
                spPresetListCountries = defaultSpCountries,
                showServiceNoticePopupOnTap = true,
                reviewAccountHashes = emptySet(),
                mdPriceComparisonEnabled = false,
            )
    }
}
