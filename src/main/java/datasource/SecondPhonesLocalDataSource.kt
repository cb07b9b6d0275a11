package datasource

import app.dto.SecondPhoneDto
import app.model3.SecondPhoneName
import com.velrato.core.domain.entry.PhoneValidity
import kotlinx.coroutines.flow.Flow

/** The stored second phones and the names kept per number (implemented by SecondPhonesLocalDataSourceImpl). */
interface SecondPhonesLocalDataSource {
    suspend fun getPhone(id: String): SecondPhoneDto?

    fun observePhones(): Flow<List<SecondPhoneDto>>

    suspend fun saveSecondPhones(phones: List<SecondPhoneDto>)

    /** Replaces the stored phones of this validity. */
    suspend fun updatePhones(validity: PhoneValidity, phones: ArrayList<SecondPhoneDto>)

    suspend fun clearSecondPhones()

    suspend fun deleteSecondPhone(id: Int)

    suspend fun getAllNames(): List<SecondPhoneName>

    suspend fun deleteName(phoneNumber: String)

    fun observeNames(): Flow<List<SecondPhoneName>>

    suspend fun clearSecondPhoneNames()

    suspend fun getName(phoneNumber: String): String?

    /** Keeps the stored phone's current name for its number (drops the kept one when it has none). */
    suspend fun saveName(phoneNumber: String)
}
