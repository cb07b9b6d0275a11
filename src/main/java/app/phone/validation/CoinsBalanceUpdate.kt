package app.phone.validation

/**
 * "Coins balance loaded" action: sets the user's coins balance on [MainUiState].
 */
internal class CoinsBalanceUpdate(private val coinsBalance: Double) : (MainUiState) -> MainUiState {
    /**
     * Replaces only the balance; all other state is kept.
     */
    override fun invoke(data: MainUiState): MainUiState {
        return data.copy(userCoinsBalance = coinsBalance)
    }
}
