/*
 * Builds a WorkRequest from the builder's id, work spec and tags. Because the constructor is
 * internal, code outside this module creates instances only through Builder.build.
 */
package app.work

import java.util.UUID
import workspec.WorkSpec

class OneTimeWorkRequest internal constructor(
    id: UUID,
    workSpec: WorkSpec,
    tags: Set<String>
) : WorkRequest(id, workSpec, tags) {

    class Builder(
        workerClass: Class<out ListenableWorker?>
    ) : WorkRequest.Builder<Builder, OneTimeWorkRequest>(workerClass) {

        public override fun build(): OneTimeWorkRequest {
            return OneTimeWorkRequest(id, workSpec, tags)
        }
    }
}
