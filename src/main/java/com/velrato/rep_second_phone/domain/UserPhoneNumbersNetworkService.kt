/*
 * Network contract that returns phones in pages, either by screen id or by offset, limit and
 * validity. Each page also carries an unread count and a total.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep_second_phone.domain.entity.PhoneValidity

interface UserPhoneNumbersNetworkService {

    suspend fun fetchPhoneNumbers(phoneNumber: String): SecondPhone
    suspend fun fetchPhonesPage(page: Int, pageSize: Int, validity: PhoneValidity): UserPhoneNumbersNetworkService.UserPhonesPage

    class UserPhonesPage(
        val phones: ArrayList<SecondPhone>,
        val unreadCount: Int,
        val total: Int
    ) {
        /**
         * equals and hashCode use the same three fields, so equal pages hash alike, and phones are
         * compared by list contents.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserPhonesPage) return false
            return unreadCount == other.unreadCount && phones == other.phones && total == other.total
        }

        override fun hashCode(): Int =
            (unreadCount.hashCode() * 31 + phones.hashCode()) * 31 + total.hashCode()

        override fun toString(): String =
            "UserPhonesPage(unreadCount=$unreadCount, phones=$phones, total=$total)"
    }
}
