/*
 * Copies each rollout assignment from a new RolloutsState into a RolloutAssignmentRecord and
 * stores the resulting list in the user metadata. When updateAssignments returns true, it submits
 * a RolloutsUpdateTask carrying the stored assignments to the remote source's executor.
 */
package crashlytics

import app.crashreport.session.RolloutAssignment
import app.crashreport.session.RolloutAssignmentRecord
import app.crashreport.session.RolloutsUpdateTask
import app.crashreport.session.UserMetadata
import android.util.Log
import rollouts.RolloutsState
import rollouts.RolloutsStateSubscriber

class RolloutsStateListener(val userMetadata: UserMetadata) : RolloutsStateSubscriber {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val userMetadata = userMetadata
        val transform: List<RolloutAssignment> = rolloutsState.rolloutAssignments.map { assignment ->
            var parameterValue = assignment.parameterValue
            // parameter values are capped at 256 characters
            if (parameterValue.length > 256) {
                // For example, a 300-character value keeps only its first 256 characters, while
                // shorter values pass unchanged.
                parameterValue = parameterValue.substring(0, 256)
            }
            RolloutAssignmentRecord(
                assignment.rolloutId,
                assignment.parameterKey,
                parameterValue,
                assignment.variantId,
                assignment.templateVersion
            )
        }
        // Locking on refreshed holds the update and the following getAssignments read together
        // against other code that synchronizes on the same object.
        synchronized(userMetadata.refreshed) {
            if (userMetadata.refreshed.updateAssignments(transform)) userMetadata.remoteSource.executor.submit(
                RolloutsUpdateTask(
                    0, userMetadata, userMetadata.refreshed.getAssignments()
                )
            )
        }

        // This is logged after every call, whether or not a task was submitted.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
