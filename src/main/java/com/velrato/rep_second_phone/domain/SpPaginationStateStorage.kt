/*
 * Pagination state kept separately for each PhoneValidity: current page, whether the last page is loaded,
 * and page size. resetPagination's validity argument defaults to null.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep_second_phone.domain.entity.PhoneValidity

interface SpPaginationStateStorage {
    fun getCurrentPage(phoneValidity: PhoneValidity): Int
    fun setCurrentPage(phoneValidity: PhoneValidity, page: Int)
    fun isLastPageLoaded(phoneValidity: PhoneValidity): Boolean
    fun setLastPageLoaded(phoneValidity: PhoneValidity, isLastPage: Boolean)
    fun resetPagination(phoneValidity: PhoneValidity? = null)
    fun setPageSize(phoneValidity: PhoneValidity, size: Int)
}
