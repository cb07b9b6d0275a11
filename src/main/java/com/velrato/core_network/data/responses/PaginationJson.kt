/*
 * Paging metadata with total, current page and page size, matched by property names.
 */
package com.velrato.core_network.data.responses

class PaginationJson(
    val total: Int,
    val currentPage: Int,
    val perPage: Int
)
