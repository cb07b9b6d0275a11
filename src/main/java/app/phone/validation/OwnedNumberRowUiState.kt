package app.phone.validation

import androidx.compose.runtime.Immutable

/**
 * One owned-number row on the active/expired tabs.
 */
@Immutable
data class OwnedNumberRowUiState(
    val phone: String,
    val flagRes: Int,
    val title: String,
    val typeLabel: String,
    val displayNumber: String,
    val expiresAtText: String,
    val isPending: Boolean,
    val isCanceled: Boolean,
    val isExpired: Boolean,
    val hasVoice: Boolean,
    val hasSms: Boolean,
    val isBonus: Boolean,
    val providerTag: String? = null,
    val isLoading: Boolean,
)
