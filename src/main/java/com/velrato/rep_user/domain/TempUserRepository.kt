/*
 * The temporary user: a token the server hands out to someone who buys without an account, kept
 * until they sign in, and the kind of purchase they made, so that its success screen can be shown
 * after a restart. SuccessPurchase is stored by its ordinal, so its order must stay.
 */
package com.velrato.rep_user.domain

interface TempUserRepository {
    fun getToken(): String?
    fun saveToken(token: String)
    fun clearToken()

    fun hasSuccessPurchase(): Boolean
    fun getSuccessPurchase(): SuccessPurchase?
    fun saveSuccessPurchase(purchase: SuccessPurchase)
    fun clearSuccessPurchase()

    enum class SuccessPurchase {
        MobileData,
        SecondPhone
    }
}
