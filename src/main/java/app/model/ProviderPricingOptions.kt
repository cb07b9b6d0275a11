/*
 * Groups pricing options under one provider and an optional number type.
 */
package app.model

data class ProviderPricingOptionsDto(
    val provider: String,
    val numberType: String?,
    val options: List<PricingOptionDto>
)
