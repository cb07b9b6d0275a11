/*
 * Synchronous use case with no input that closes the wrapped RemoteWriter.
 */
package app.repository.adapters

import app.remote.RemoteWriter
import app.usecase.UseCase2

class RepositoryRefresher(private val repository: RemoteWriter) : UseCase2<Unit, Unit> {
    override fun invoke(param: Unit) = repository.close()
}
