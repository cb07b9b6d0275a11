/*
 * Carries the chat details screen's navigation arguments to and from a Bundle. userPhone is
 * required and non-null. friendPhone and contact must be present as keys but may hold null.
 * Equality and hashing compare all three fields, so two instances with the same values are
 * interchangeable.
 */
package com.velrato.feature_second_phone_chats.details.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep_second_phone_contacts.domain.SpContact
import java.io.Serializable

class ChatDetailsFragmentArgs(
  val userPhone: String,
  val friendPhone: String?,
  val contact: SpContact?
) : NavArgs {
  /**
   * The keys written here must match the ones fromBundle reads, or the round trip fails.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userPhone", this.userPhone)
    result.putString("friendPhone", this.friendPhone)
    // The Parcelable check comes first, so a type implementing both is stored as a Parcelable. The
    // else branch throws even when contact is null.
    if (Parcelable::class.java.isAssignableFrom(SpContact::class.java)) {
      result.putParcelable("contact", this.contact as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SpContact::class.java)) {
      result.putSerializable("contact", this.contact as Serializable?)
    } else {
      throw UnsupportedOperationException(SpContact::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatDetailsFragmentArgs) return false
    if (this.userPhone != other.userPhone) return false
    if (this.friendPhone != other.friendPhone) return false
    if (this.contact != other.contact) return false
    return true
  }

  override fun hashCode(): Int {
    // Nulls contribute 0. For example, with friendPhone and contact both null the result is 31 *
    // 31 * userPhone.hashCode().
    var result = this.userPhone.hashCode()
    result = 31 * result + (this.friendPhone?.hashCode() ?: 0)
    result = 31 * result + (this.contact?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ChatDetailsFragmentArgs(userPhone=${this.userPhone}, friendPhone=${this.friendPhone}, contact=${this.contact})"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatDetailsFragmentArgs {
      // Set before reading so the stored contact can be unmarshalled with this module's classes.
      bundle.classLoader = ChatDetailsFragmentArgs::class.java.classLoader
      val __userPhone : String?
      if (bundle.containsKey("userPhone")) {
        __userPhone = bundle.getString("userPhone")
        // A present key holding null is rejected here, unlike friendPhone and contact, which
        // accept null.
        if (__userPhone == null) {
          throw IllegalArgumentException("Argument \"userPhone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userPhone\" is missing and does not have an android:defaultValue")
      }
      val __friendPhone : String?
      if (bundle.containsKey("friendPhone")) {
        __friendPhone = bundle.getString("friendPhone")
      } else {
        // The key must exist even though its value may be null.
        throw IllegalArgumentException("Required argument \"friendPhone\" is missing and does not have an android:defaultValue")
      }
      val __contact : SpContact?
      if (bundle.containsKey("contact")) {
        if (Parcelable::class.java.isAssignableFrom(SpContact::class.java) ||
            Serializable::class.java.isAssignableFrom(SpContact::class.java)) {
          // Reads the value untyped and casts it, so a stored null becomes a null contact.
          __contact = bundle.get("contact") as SpContact?
        } else {
          throw UnsupportedOperationException(SpContact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contact\" is missing and does not have an android:defaultValue")
      }
      return ChatDetailsFragmentArgs(__userPhone, __friendPhone, __contact)
    }
  }
}
