package app.model3

/**
 * An operation is in progress, succeeded with a code, or failed with error details.
 */
sealed interface OperationState : Model {
    data object InProgress : OperationState
    data class Success(val code: String) : OperationState
    data class Error(val error: String, val errorDescription: String) : OperationState
}
