/*
 * Adapts the names DAO to the domain repository. Reads and clearNames await the DAO directly,
 * while changeName removes a stored title on appScope and returns without waiting.
 */
package com.velrato.rep_second_phone.data

import com.velrato.rep_second_phone.domain.SecondPhoneNamesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SecondPhoneNamesRepositoryImpl(
    private val appScope: CoroutineScope,
    private val secondPhoneNamesDao: SecondPhoneNamesDao,
) : SecondPhoneNamesRepository {
    override suspend fun getName(phone: String): String? =
        secondPhoneNamesDao.findByPhone(phone)?.title

    /**
     * The delete is launched on appScope, so it outlives the caller, and a getName issued right
     * after may still return the old title.
     */
    override fun deleteName(phone: String) {
        appScope.launch {
            secondPhoneNamesDao.deleteByPhone(phone)
        }
    }

    override suspend fun loadNames(): List<SecondPhoneNamesRepository.SecondPhoneName> =
        secondPhoneNamesDao.getAll().map {
            SecondPhoneNamesRepository.SecondPhoneName(it.phone, it.title)
        }

    override suspend fun clearNames() {
        secondPhoneNamesDao.deleteAll()
    }
}
