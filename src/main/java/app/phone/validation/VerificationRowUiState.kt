package app.phone.validation

import androidx.compose.runtime.Immutable
import com.velrato.core.domain.entry.VerificationNumber

/** One in-progress verification row ([VerificationNumber]). */
@Immutable
data class VerificationRowUiState(
    val uuid: String,
    val flagRes: Int,
    val countryName: String,
    val typeLabel: String,
    val exampleNumber: String,
    val requiredQuantity: Int?,
    val status: VerificationNumber.VerificationStatus,
)
