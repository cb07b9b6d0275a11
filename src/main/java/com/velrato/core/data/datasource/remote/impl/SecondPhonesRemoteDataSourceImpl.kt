/*
 * Implements PhoneRepository by calling ApiService endpoints for the user's second phones and
 * turning each response into SecondPhoneDto values with toPhoneNumberFromJson. Lookups, the
 * notifications toggle and paging unwrap the response's data and throw an Exception with the
 * server message, or a fixed text, when data is absent. Deletion instead returns an ApiResult from
 * safeApiCallWithoutBody using the injected Gson.
 */
package com.velrato.core.data.datasource.remote.impl

import app.data.remote.PhoneRepository
import app.dto.SecondPhoneDto
import app.dto.toPhoneNumberFromJson
import app.network.api.ApiService
import com.velrato.core.domain.entry.PhoneValidity
import com.velrato.core_network.data.body.UpdateTitleBody
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.domain.safeApiCallWithoutBody
import com.google.gson.Gson

class SecondPhonesRemoteDataSourceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson
) : PhoneRepository {
    override suspend fun deletePhone(id: Int): ApiResult<Unit> = safeApiCallWithoutBody(gson) {
        esimApiService.deleteUserPhone(id)!!
    }

    override suspend fun getPhoneById(phoneId: Int): SecondPhoneDto {
        return esimApiService.getUserPhoneById(phoneId).let {
            (it?.data ?: throw Exception(it?.message ?: "javaClass parse error")).toPhoneNumberFromJson()
        }
    }

    /**
     * Unlike the lookups, the phone to convert sits one level deeper, under data.phone.
     */
    override suspend fun toggleNotifications(phoneNumber: String): SecondPhoneDto {
        return esimApiService.sendSpNotificationsToggle(phoneNumber)
            .let { it?.data?.phone?.toPhoneNumberFromJson() ?: throw Exception(it?.message ?: "SendSpNotificationsToggle parse error") }
    }

    override suspend fun getPhoneByNumber(phoneNumber: String): SecondPhoneDto {
        return esimApiService.getUserPhoneByNumber(phoneNumber).let {
            (it?.data ?: throw Exception(it?.message ?: "javaClass parse error")).toPhoneNumberFromJson()
        }
    }


    /**
     * The title is sent wrapped in UpdateTitleBody, and the response is not read, so nothing is
     * returned.
     */
    override suspend fun updatePhone(phoneId: String, title: String) {
        esimApiService.updatePhoneCustomTitle(phoneId, UpdateTitleBody(title))
    }

    /**
     * Each entry in numbers becomes a SecondPhoneDto, pcs becomes unreadCount and pagination.total
     * becomes total.
     */
    override suspend fun getPhonesPage(page: Int, perPage: Int, validity: PhoneValidity): PhoneRepository.PhonesPageDto {
        return esimApiService.getUserPhoneNumbersPaging(
            page,
            perPage,
            // Maps the validity filter to the API's status value
            when(validity) {
                PhoneValidity.Active -> "active"
                PhoneValidity.Expired -> "expired"
            }
        ).let { res ->
            res.data?.let { data ->
                PhoneRepository.PhonesPageDto(
                    phones = data.numbers.map { it.toPhoneNumberFromJson() },
                    unreadCount = data.pcs,
                    total = data.pagination.total
                )
            } ?: throw Exception(res.message ?: "javaClass parse error")
        }
    }
}
