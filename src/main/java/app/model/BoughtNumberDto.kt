/*
 * Groups the packages attached to a single bought number.
 */
package app.model

data class BoughtNumberDto(
    val packages: List<BoughtPackageDto>,
)
