/*
 * Clears only the loading flag and leaves every other field unchanged.
 */
package app.reactivate

internal object NotLoadingMapper : (IxviNixUiState) -> IxviNixUiState {

    override fun invoke(state: IxviNixUiState): IxviNixUiState {
        return state.copy(isLoading = false)
    }

}
