/*
 * Turns a SyncStatus into display text: Server appends its code to the server-error string, Store
 * reuses that string with no code, and Unknown returns the literal "Error" without a resource
 * lookup.
 */
package app.locale

import app.common.contract.ResourceProvider
import app.model3.SyncStatus

/**
 * Maps a [SyncStatus] error to user-facing text.
 */
fun SyncStatus.errorMessage(resourceProvider: ResourceProvider): String {
    return when(this) {
        is SyncStatus.Server -> "${resourceProvider.getString(R.string.server_error)} Code: $code"
        SyncStatus.Store -> resourceProvider.getString(R.string.server_error)
        SyncStatus.Network -> resourceProvider.getString(R.string.wrong_network_error)
        SyncStatus.Unknown -> "Error"
        SyncStatus.Pending -> resourceProvider.getString(R.string.esim_pending1)
    }
}
