/*
 * The user's account data that comes with the profile list: id, e-mail, first and last name,
 * photo, balance and the id of the user who referred them.
 */
package com.velrato.rep_profile.domain

data class ProfilesUserData(
    val id: String,
    val email: String?,
    val name: String,
    val surname: String,
    val photoUrl: String?,
    val balance: Double,
    val referrerId: Int?
)
