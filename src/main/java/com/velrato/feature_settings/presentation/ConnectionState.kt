package com.velrato.feature_settings.presentation

/**
 * Steps of connecting a Binance account from the settings screen: the modal is shown while the
 * external sign-in runs, then either the account is connected or the error popup is shown.
 */
enum class ConnectionState {
    ConnectionModalVisible,
    ErrorPopup,
    Connected,
}
