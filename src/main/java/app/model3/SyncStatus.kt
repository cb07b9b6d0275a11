package app.model3

/**
 * Why a purchase sync failed: four stateless cases plus Server, the only one that carries data (the
 * HTTP code). Callers match it exhaustively (ErrorTextKt.errorMessage).
 */
sealed interface SyncStatus : Model {

    data object Network : SyncStatus

    data object Pending : SyncStatus

    data class Server(val code: Int) : SyncStatus

    data object Store : SyncStatus

    data object Unknown : SyncStatus
}
