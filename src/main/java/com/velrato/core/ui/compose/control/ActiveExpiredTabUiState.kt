package com.velrato.core.ui.compose.control

/** The two tabs of the lists that split active and expired items (numbers, plans, subscriptions). */
enum class ActiveExpiredTabUiState {
    ACTIVE,
    EXPIRED
}
