/*
 * Stores second phones and their display names locally, using two separate DAOs and converting
 * entities to SecondPhoneDto with toPhoneNumberFromEntity and back with toEntity. observePhones
 * and observeNames re-map the whole DAO list on each emission. saveName copies a name from an
 * already stored phone into the names table, so the phone must be saved first.
 */
package com.velrato.core.data.datasource.local.impl

import datasource.SecondPhonesLocalDataSource
import app.dto.SecondPhoneDto
import app.dto.toEntity
import app.dto.toPhoneNumberFromEntity
import app.model3.SecondPhoneName
import app.profile.SecondPhoneNameDao
import app.profile.SecondPhoneNameEntity
import com.velrato.core.data.local.database.SecondPhonesDao
import com.velrato.core.domain.entry.PhoneValidity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SecondPhonesLocalDataSourceImpl(
    private val secondPhonesDao: SecondPhonesDao,
    private val secondPhoneNamesDao: SecondPhoneNameDao,
) : SecondPhonesLocalDataSource {

    override suspend fun getPhone(id: String): SecondPhoneDto? {
        return secondPhonesDao.findByKey(id)?.toPhoneNumberFromEntity()
    }

    override fun observePhones(): Flow<List<SecondPhoneDto>> {
        return secondPhonesDao.observeAll()
            .map { phones -> phones.map { it.toPhoneNumberFromEntity() } }
    }

    override suspend fun saveSecondPhones(phones: List<SecondPhoneDto>) {
        secondPhonesDao.insertAll(phones.map { it.toEntity() })
    }

    /**
     * The validity becomes a single flag: Expired gives true and any other value gives false. The
     * DAO receives that flag together with the converted entities.
     */
    override suspend fun updatePhones(validity: PhoneValidity, phones: ArrayList<SecondPhoneDto>) {
        secondPhonesDao.replaceByIsExpired(
            isExpired = validity == PhoneValidity.Expired,
            phones = ArrayList(phones.map { it.toEntity() })
        )
    }

    override suspend fun clearSecondPhones() {
        secondPhonesDao.deleteAll()
    }

    override suspend fun deleteSecondPhone(id: Int) {
        secondPhonesDao.deleteById(id)
    }

    override suspend fun getAllNames(): List<SecondPhoneName> {
        return secondPhoneNamesDao.listAll().map { SecondPhoneName(it.phone, it.title) }
    }

    override suspend fun deleteName(phoneNumber: String) {
        secondPhoneNamesDao.delete(phoneNumber)
    }

    override fun observeNames(): Flow<List<SecondPhoneName>> {
        return secondPhoneNamesDao.observeAll()
            .map { names -> names.map { SecondPhoneName(it.phone, it.title) } }
    }

    override suspend fun clearSecondPhoneNames() {
        secondPhoneNamesDao.clear()
    }

    override suspend fun getName(phoneNumber: String): String? = secondPhoneNamesDao.getByPhone(phoneNumber)?.title

    override suspend fun saveName(phoneNumber: String) {
        // phoneNumber is used as the key for getPhone, so the name comes from the stored phone
        // with that key. If there is no such phone, or the phone has no name, the name record is
        // deleted. Otherwise the name record is updated to hold phoneNumber and that name.
        val name = getPhone(phoneNumber)?.name
        if (name == null) deleteName(phoneNumber) else secondPhoneNamesDao.update(SecondPhoneNameEntity(phoneNumber, name))
    }

}
