package com.velrato.core.data.datasource.dto

/**
 * The eSIM provider of a profile as the data layer keeps it.
 */
enum class ProviderTypeDto {
    TopConnect,
    Mtx,
    EsimGo,
    Bondio
}
