package app.phonedial

/**
 * Reducer that sets flagRes, storing null when given the sentinel id.
 */
class SetFlagResLambda(
  private val flagRes: Int
) : (CallUiState) -> CallUiState {
  override fun invoke(state: CallUiState): CallUiState {
    return state.copy(
      // this drawable id clears the flag
      flagRes = if (flagRes == 2131231427) null else flagRes
    )
  }
}
