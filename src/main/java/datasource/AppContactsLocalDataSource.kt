package datasource

import app.dto.SpContactDto
import kotlinx.coroutines.flow.Flow

/** The contacts saved in the app itself (implemented by AppContactsLocalDataSourceImpl). */
interface AppContactsLocalDataSource {
    fun contactsFlow(): Flow<List<SpContactDto>>

    suspend fun findById(id: Int): SpContactDto?

    /** A null id adds a new contact; an existing id replaces that contact. */
    suspend fun insert(id: Int?, name: String?, secondName: String?, phones: ArrayList<String>)

    suspend fun delete(id: Int)
}
