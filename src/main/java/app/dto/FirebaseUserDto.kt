/*
 * Carries a user's uid and whether their email is verified.
 */
package app.dto

data class FirebaseUserDto(val uid:String, val emailVerified: Boolean)
