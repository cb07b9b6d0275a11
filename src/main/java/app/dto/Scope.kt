/*
 * Three-way scope choice: Global carries no data, while Local and Regional each wrap their info.
 */
package app.dto

sealed class Scope {
    data object Global : Scope()
    data class Local(val local: AvailableProfileLocalInfoDto) : Scope()
    data class Regional(val regional: AvailableProfileRegionalInfoDto) : Scope()
}
