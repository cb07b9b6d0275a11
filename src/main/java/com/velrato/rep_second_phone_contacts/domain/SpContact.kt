/*
 * Parcelable contact record whose helpers split the display name on single spaces to get the first
 * name, last name and initials. Failures fall back to an empty string, or "-" for initials.
 */
package com.velrato.rep_second_phone_contacts.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpContact(
	val id: String,
	val name: String,
	val phones: List<String>,
	val isAppContact: Boolean
) : Parcelable {
	fun getFirstName(): String {
		try {
			val nameStr = name.split(" ")
			if (!nameStr.isEmpty()) {
				return nameStr[0]
			}
		} catch (_: Exception) {
			return ""
		}

		return ""
	}

	fun getLastName(): String {
		try {
			val nameStr = name.split(" ")
			// Only the second word is used, so "Mary Ann Lee" gives "Ann".
			if (nameStr.size >= 2) {
				return nameStr[1]
			}
		} catch (_: Exception) {
			return ""
		}

		return ""
	}

	fun getInitials(): String {
		try {
			val nameStr = name.trim().split(" ")
			if (nameStr.size >= 2) {
				// "Ann Lee" gives "AL". A blank name trims to one empty word, so indexing [0]
				// throws and the catch returns "-".
				return "${nameStr[0][0]}${nameStr[1][0]}"
			} else if (nameStr.isNotEmpty()) {
				return "${nameStr[0][0]}"
			}
		} catch (_: Exception) {
			return "-"
		}

		return "-"
	}
}
