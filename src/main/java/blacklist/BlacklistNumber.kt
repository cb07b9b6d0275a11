/*
 * Pairs a phone number string with an integer phone id for blacklisting.
 */
package blacklist

data class BlacklistNumber(val phoneNumber: String, val phoneId: Int)
