package jobs

import app.profile.ProfileDao
import app.profile.ProfileEntity
import app.profile.ProfileNameEntity
import app.profile.RecordStore
import app.profile.RecordWriter
import app.profile.SecondPhoneEntity
import app.profile.SecondPhoneNameDao
import app.profile.SecondPhoneNameEntity
import app.profile.UserEntity
import com.velrato.core.data.local.database.SecondPhonesDao
import com.velrato.rep_second_phone.data.SecondPhoneDao
import com.velrato.rep_second_phone.data.SecondPhoneDb
import com.velrato.rep_second_phone.data.SecondPhoneNameDb
import com.velrato.rep_second_phone.data.SecondPhoneNamesDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * In-memory stand-in for the app's Room database (AppDatabase is not compiled here): one table per
 * DAO, with the accessor names of AppDatabase/DbModule.
 */
class MemoryDb {
    fun userDataDao(): ProfileDao = profiles
    fun secondPhoneNameDao(): RecordStore = profileNames
    fun coreDao(): SecondPhonesDao = phones
    fun secondPhoneDao(): RecordWriter = users
    fun profileDao(): SecondPhoneNameDao = phoneNames
    fun spPhonesDao(): SecondPhoneDao = spPhones
    fun spPhoneNamesDao(): SecondPhoneNamesDao = spPhoneNames

    private val profiles = object : ProfileDao {
        val rows = mutableListOf<ProfileEntity>()
        override suspend fun getProfiles() = rows.toList()
        override suspend fun insertProfiles(list: ArrayList<ProfileEntity>) { rows.removeAll { r -> list.any { it.icc == r.icc } }; rows += list }
        override suspend fun deleteProfile(icc: String) { rows.removeAll { it.icc == icc } }
        override suspend fun clearProfiles() = rows.clear()
    }

    private val profileNames = object : RecordStore {
        val rows = mutableMapOf<String, ProfileNameEntity>()
        override suspend fun clearAll(): Unit? = rows.clear()
        override suspend fun deleteByName(p0: String): Unit? { rows.remove(p0); return Unit }
        override suspend fun findByName(p0: String): ProfileNameEntity? = rows[p0]
        override suspend fun insert(p0: ProfileNameEntity): Unit? { rows[p0.icc] = p0; return Unit }
        override suspend fun getAll(): List<ProfileNameEntity>? = rows.values.toList()
    }

    private val phones = object : SecondPhonesDao {
        val rows = MutableStateFlow<List<SecondPhoneEntity>>(emptyList())
        override fun observeAll() = rows
        override suspend fun findByKey(key: String) = rows.value.firstOrNull { it.phone == key }
        override suspend fun insertAll(entities: List<SecondPhoneEntity>) { rows.value = rows.value.filter { r -> entities.none { it.id == r.id } } + entities }
        override suspend fun deleteByIsExpired(isExpired: Boolean) { rows.value = rows.value.filter { it.isExpired != isExpired } }
        override suspend fun deleteById(id: Int) { rows.value = rows.value.filter { it.id != id } }
        override suspend fun deleteAll() { rows.value = emptyList() }
    }

    private val users = object : RecordWriter {
        var row: UserEntity? = null
        override suspend fun clear(): Unit? { row = null; return Unit }
        override suspend fun insert(p0: UserEntity): Unit? { row = p0; return Unit }
        override suspend fun nextRecord(): UserEntity? = row
    }

    private val phoneNames = object : SecondPhoneNameDao {
        val rows = MutableStateFlow<Map<String, SecondPhoneNameEntity>>(emptyMap())
        override fun observeAll() = rows.map { it.values.toList() }
        override suspend fun listAll() = rows.value.values.toList()
        override suspend fun update(phoneName: SecondPhoneNameEntity) { rows.value = rows.value + (phoneName.phone to phoneName) }
        override suspend fun delete(phone: String) { rows.value = rows.value - phone }
        override suspend fun getByPhone(phone: String) = rows.value[phone]
        override suspend fun clear() { rows.value = emptyMap() }
    }

    private val spPhones = object : SecondPhoneDao {
        val rows = mutableListOf<SecondPhoneDb>()
        override suspend fun deleteAll() = rows.clear()
        override suspend fun getAll() = rows.toList()
        override suspend fun insertAll(list: List<SecondPhoneDb>) { rows.removeAll { r -> list.any { it.phone == r.phone } }; rows += list }
        override suspend fun updateExpired(isExpired: Boolean) { rows.replaceAll { it.copy(isExpired = isExpired) } }
    }

    private val spPhoneNames = object : SecondPhoneNamesDao {
        val rows = mutableMapOf<String, SecondPhoneNameDb>()
        override suspend fun getAll() = rows.values.toList()
        override suspend fun findByPhone(phone: String) = rows[phone]
        override suspend fun deleteByPhone(phone: String) { rows.remove(phone) }
        override suspend fun deleteAll() = rows.clear()
    }
}
