/*
 * Wraps ProfileDataDto with the provider type, an optional phone number, and megabyte totals
 * allowed and used.
 */
package app.dto

import com.velrato.core.data.datasource.dto.ProviderTypeDto

data class ProfileDto(
    val providerType: ProviderTypeDto,
    val phoneNumber: String?,
    val mbTotal: Long,
    val mbUsed: Long,
    val data: ProfileDataDto,
)
