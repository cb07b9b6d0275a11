package com.velrato.core.navigation.args

/**
 * The eSIM provider of a profile, handed between screens by name.
 */
enum class ProviderTypeArgs {
    TopConnect,
    Mtx,
    EsimGo,
    Bondio
}
