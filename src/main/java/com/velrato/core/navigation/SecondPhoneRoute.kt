/*
 * Defines the parcelable routes of the second-phone screens, each a data class that carries a
 * requestKey and the arguments its screen needs. Every route writes its fields to a Parcel in a
 * fixed order, and its CREATOR reads them back in that same order. @JvmField exposes CREATOR as a
 * static field so Android can find it. Booleans travel as 1 or 0 ints, nullable strings and
 * parcelables as Android's null markers, and most nested args through writeParcelable with the
 * route's class loader. Every route overrides toString, and three also override hashCode.
 */
package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.ContactNumberActionArgs
import com.velrato.core.navigation.args.PlatformArgs
import com.velrato.core.navigation.args.RenewalSourceArgs
import com.velrato.core.navigation.args.SecondPhoneArgs
import com.velrato.core.navigation.args.SecondPhoneNumberArgs
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.core.navigation.args.VerificationNumberArgs

/**
 * Routes of the second-phone part: numbers, chats, contacts, purchase and settings.
 */
object SecondPhoneRoute {
    /**
     * Route with only a requestKey; the default key is used unless the caller passes one, and the
     * key is the single string in its Parcel.
     */
    data class BlockedNumbers(override val requestKey: String = "second_phone_blocked_numbers") : Route {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BlockedNumbers> = object : Parcelable.Creator<BlockedNumbers> {
                // Reads back the one string writeToParcel wrote; a null there throws at the !!.
                override fun createFromParcel(source: Parcel): BlockedNumbers = BlockedNumbers(source.readString()!!)
                override fun newArray(size: Int): Array<BlockedNumbers?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = "BlockedNumbers(requestKey=$requestKey)"

        /**
         * Returns 0 because the route carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(requestKey)
        }
    }

    /**
     * Route for renaming a number, carrying the phone, its geoCode and its phoneType as strings;
     * all four strings, requestKey last, must be non-null when read back.
     */
    data class ChangeName(val phone: String, val geoCode: String, val phoneType: String, override val requestKey: String) : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangeName> = object : Parcelable.Creator<ChangeName> {
                // Named arguments are evaluated in the order they are written, so reading phone,
                // geoCode, phoneType, then requestKey matches writeToParcel; reordering these
                // lines reorders the reads.
                override fun createFromParcel(source: Parcel): ChangeName = ChangeName(
                    phone = source.readString()!!,
                    geoCode = source.readString()!!,
                    phoneType = source.readString()!!,
                    requestKey = source.readString()!!
                )

                override fun newArray(size: Int): Array<ChangeName?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String =
            "ChangeName(phone=$phone, geoCode=$geoCode, phoneType=$phoneType, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(phone)
            dest.writeString(geoCode)
            dest.writeString(phoneType)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to a chat from the user's number, with friendPhone and contactId both allowed to be
     * null; requestKey defaults to the route's own key.
     */
    data class ChatDetails(val userPhone: String, val friendPhone: String?, val contactId: String?, override val requestKey: String = "second_phone_chat_details") : Route {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChatDetails> = object : Parcelable.Creator<ChatDetails> {
                // Positional reads follow writeToParcel's order: userPhone and requestKey use !!,
                // while friendPhone and contactId keep any null that writeString stored.
                override fun createFromParcel(source: Parcel): ChatDetails =
                    ChatDetails(source.readString()!!, source.readString(), source.readString(), source.readString()!!)

                override fun newArray(size: Int): Array<ChatDetails?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String =
            "ChatDetails(userPhone=$userPhone, friendPhone=$friendPhone, contactId=$contactId, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(userPhone)
            dest.writeString(friendPhone)
            dest.writeString(contactId)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route with only a requestKey, parcelled as one string like BlockedNumbers.
     */
    data class ChooseBy(override val requestKey: String = "second_phone_choose_by") : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChooseBy> = object : Parcelable.Creator<ChooseBy> {
                override fun createFromParcel(source: Parcel): ChooseBy = ChooseBy(source.readString()!!)
                override fun newArray(size: Int): Array<ChooseBy?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = "ChooseBy(requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(requestKey)
        }
    }

    /**
     * Route for an action on a contact's numbers; numbers is an ArrayList of Parcelables whose
     * entries may be null, parcelled as a count followed by each entry.
     */
    data class ContactAction(val action: ContactNumberActionArgs, val numbers: ArrayList<Parcelable?>, override val requestKey: String) : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContactAction> = object : Parcelable.Creator<ContactAction> {
                // The first value read, stored in contactNumbers, becomes the action; after it
                // come the count, that many parcelables and finally requestKey, the order
                // writeToParcel uses.
                override fun createFromParcel(source: Parcel): ContactAction {
                    val contactNumbers = source.readParcelable<ContactNumberActionArgs>(ContactAction::class.java.classLoader)

                    val numbersCount = source.readInt()
                    // The list is sized up front from the count; with a count of 3, three
                    // readParcelable calls follow, and any entry written as null comes back as
                    // null.
                    val contacts = ArrayList<Parcelable?>(numbersCount)

                    repeat(numbersCount) {
                        contacts.add(source.readParcelable<Parcelable>(ContactAction::class.java.classLoader))
                    }

                    // contactNumbers!! throws only if a null was written in the action's place.
                    return ContactAction(contactNumbers!!, contacts, source.readString()!!)
                }

                override fun newArray(size: Int): Array<ContactAction?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String =
            "ContactAction(action=$action, numbers=$numbers, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(action, flags)
            // The size goes first so the reader knows how many parcelables follow; for example,
            // two numbers write 2, then two parcelables, then requestKey.
            dest.writeInt(numbers.size)
            // writeParcelable writes a null marker for a null entry and otherwise the class name
            // plus contents, which readParcelable resolves with ContactAction's class loader.
            numbers.forEach { dest.writeParcelable(it, flags) }
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to one contact of a user's number, given as SecondPhoneArgs; contactId and
     * contactNumber are both nullable strings.
     */
    data class ContactDetails(val userNumber: SecondPhoneArgs, val contactId: String?, val contactNumber: String?, override val requestKey: String) : Route {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContactDetails> = object : Parcelable.Creator<ContactDetails> {
                // Reads userNumber as a parcelable, then the two nullable strings, then
                // requestKey, the order writeToParcel uses.
                override fun createFromParcel(source: Parcel): ContactDetails =
                    ContactDetails(source.readParcelable<SecondPhoneArgs>(ContactDetails::class.java.classLoader)!!, source.readString(), source.readString(), source.readString()!!)

                override fun newArray(size: Int): Array<ContactDetails?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String =
            "ContactDetails(userNumber=$userNumber, contactId=$contactId, contactNumber=$contactNumber, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(userNumber, flags)
            dest.writeString(contactId)
            dest.writeString(contactNumber)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route with only a requestKey, defaulting to its own key.
     */
    data class ContactsSearch(override val requestKey: String = "second_phone_contacts_search") : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContactsSearch> = object : Parcelable.Creator<ContactsSearch> {
                override fun createFromParcel(source: Parcel): ContactsSearch = ContactsSearch(source.readString()!!)
                override fun newArray(size: Int): Array<ContactsSearch?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = "ContactsSearch(requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to the countries available for a PlatformArgs; here the platform is required and a
     * null read throws at the !!, unlike the nullable platform of Details and NumberInfo.
     */
    data class CountriesForPlatform(val platform: PlatformArgs, override val requestKey: String) : Route {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CountriesForPlatform> = object : Parcelable.Creator<CountriesForPlatform> {
                override fun createFromParcel(source: Parcel): CountriesForPlatform {
                    return CountriesForPlatform(source.readParcelable<PlatformArgs>(CountriesForPlatform::class.java.classLoader)!!, source.readString()!!)
                }

                override fun newArray(size: Int): Array<CountriesForPlatform?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = "CountriesForPlatform(platform=$platform, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(platform, flags)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to a number's details with two SourceArgs values, an optional platform and an
     * openCheckout flag that defaults to false.
     */
    data class Details(
        val phoneNumber: SecondPhoneNumberArgs,
        val numberSource: SourceArgs,
        val topUpSource: SourceArgs,
        val platform: PlatformArgs?,
        val openCheckout: Boolean = false,
        override val requestKey: String = "second_phone_details"
    ) : Route {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Details> = object : Parcelable.Creator<Details> {
                // Reads in writeToParcel's order. Each SourceArgs comes back through valueOf on
                // its written name, so a name that is not one of the constants throws
                // IllegalArgumentException, and openCheckout is true for any nonzero int.
                override fun createFromParcel(source: Parcel) = Details(
                    source.readParcelable<SecondPhoneNumberArgs>(Details::class.java.classLoader)!!,
                    SourceArgs.valueOf(source.readString()!!),
                    SourceArgs.valueOf(source.readString()!!),
                    source.readParcelable<PlatformArgs>(Details::class.java.classLoader),
                    source.readInt() != 0,
                    source.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Details>(size)
            }
        }

        override fun toString(): String =
            "Details(phoneNumber=$phoneNumber, numberSource=$numberSource, topUpSource=$topUpSource, platform=$platform, openCheckout=$openCheckout, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(phoneNumber, flags)
            // Both SourceArgs values travel as their constant names, numberSource first, so the
            // reader's two valueOf calls must stay in that order.
            dest.writeString(numberSource.name)
            dest.writeString(topUpSource.name)
            // platform may be null; writeParcelable then stores a null marker and readParcelable
            // returns null.
            dest.writeParcelable(platform, flags)
            // The flag goes in as 1 or 0 and is read back as readInt() != 0.
            dest.writeInt(if (openCheckout) 1 else 0)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to turn off auto-renewal of a number, carrying its phone, an expiry text string and
     * whether it has an SMS package; requestKey sits third in the constructor but last in the
     * parcel.
     */
    data class DisableAutoRenew(val phone: String, val expiresAtText: String, override val requestKey: String, val hasSmsPackage: Boolean) : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DisableAutoRenew> = object : Parcelable.Creator<DisableAutoRenew> {
                // Named arguments keep the read order phone, expiresAtText, hasSmsPackage,
                // requestKey, matching writeToParcel even though the constructor lists requestKey
                // before hasSmsPackage.
                override fun createFromParcel(source: Parcel): DisableAutoRenew = DisableAutoRenew(
                    phone = source.readString()!!,
                    expiresAtText = source.readString()!!,
                    hasSmsPackage = source.readInt() != 0,
                    requestKey = source.readString()!!
                )

                override fun newArray(size: Int): Array<DisableAutoRenew?> = arrayOfNulls(size)
            }
        }

        // Hashes in the order of the printed fields, not the constructor order
        override fun hashCode(): Int {
            // Each step multiplies by 31 and adds the next field's hash, with the flag entering at
            // the third step. equals is still generated over all four properties, so equal routes
            // keep equal hashes.
            var result = phone.hashCode()
            result = result * 31 + expiresAtText.hashCode()
            result = result * 31 + hasSmsPackage.hashCode()
            return result * 31 + requestKey.hashCode()
        }

        override fun toString(): String =
            "DisableAutoRenew(phone=$phone, expiresAtText=$expiresAtText, hasSmsPackage=$hasSmsPackage, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(phone)
            dest.writeString(expiresAtText)
            dest.writeInt(if (hasSmsPackage) 1 else 0)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to edit a contact, where both the id and the number may be null; closesContactDetails
     * defaults to false and is parcelled before requestKey, although it is declared after it.
     */
    data class EditContact(val contactId: String?, val contactNumber: String?, override val requestKey: String = "second_phone_edit_contact", val closesContactDetails: Boolean = false) : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditContact> = object : Parcelable.Creator<EditContact> {
                // Named arguments read contactId, contactNumber, the flag, then requestKey, the
                // order writeToParcel writes them.
                override fun createFromParcel(source: Parcel): EditContact = EditContact(
                    contactId = source.readString(),
                    contactNumber = source.readString(),
                    closesContactDetails = source.readInt() != 0,
                    requestKey = source.readString()!!
                )
                override fun newArray(size: Int): Array<EditContact?> = arrayOfNulls(size)
            }
        }

        // Hashes in the order of the printed fields, not the constructor order
        override fun hashCode(): Int {
            // A null contactId or contactNumber contributes 0, so two routes with both null differ
            // only through the flag and requestKey.
            var result = contactId?.hashCode() ?: 0
            result = result * 31 + (contactNumber?.hashCode() ?: 0)
            result = result * 31 + closesContactDetails.hashCode()
            return result * 31 + requestKey.hashCode()
        }

        override fun toString(): String =
            "EditContact(contactId=$contactId, contactNumber=$contactNumber, closesContactDetails=$closesContactDetails, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contactId)
            dest.writeString(contactNumber)
            dest.writeInt(if (closesContactDetails) 1 else 0)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route with only a requestKey, parcelled as one string.
     */
    data class EmailVerification (override val requestKey: String = "second_phone_email_verification") : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EmailVerification> = object : Parcelable.Creator<EmailVerification> {
                override fun createFromParcel(source: Parcel): EmailVerification = EmailVerification(source.readString()!!)
                override fun newArray(size: Int): Array<EmailVerification?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = "EmailVerification(requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to a number's home screen with an openSettings flag that has no default, parcelled as
     * a 1 or 0 int between the SecondPhoneArgs and requestKey.
     */
    data class HomeScreen(val phone: SecondPhoneArgs, val openSettings: Boolean, override val requestKey: String) : Route {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HomeScreen> = object : Parcelable.Creator<HomeScreen> {
                override fun createFromParcel(source: Parcel): HomeScreen =
                    HomeScreen(source.readParcelable<SecondPhoneArgs>(HomeScreen::class.java.classLoader)!!, source.readInt() != 0, source.readString()!!)

                override fun newArray(size: Int): Array<HomeScreen?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String =
            "HomeScreen(phone=$phone, openSettings=$openSettings, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(phone, flags)
            dest.writeInt(if (openSettings) 1 else 0)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to the second-phone main screen, parcelled as its requestKey alone.
     */
    data class Main(override val requestKey: String = "second_phone_main") : Route {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Main> = object : Parcelable.Creator<Main> {
                override fun createFromParcel(source: Parcel): Main = Main(source.readString()!!)
                override fun newArray(size: Int): Array<Main?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = "Main(requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to identity verification for a number given as VerificationNumberArgs; the args are
     * required, and a null read throws at the !!.
     */
    data class MeldarexVerification(val number: VerificationNumberArgs, override val requestKey: String) : Route {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MeldarexVerification> = object : Parcelable.Creator<MeldarexVerification> {
                override fun createFromParcel(source: Parcel): MeldarexVerification =
                    MeldarexVerification(source.readParcelable<VerificationNumberArgs>(MeldarexVerification::class.java.classLoader)!!, source.readString()!!)

                override fun newArray(size: Int): Array<MeldarexVerification?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = "MeldarexVerification(number=$number, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(number, flags)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to a number's info with an optional platform and an optional count of included inbound
     * SMS; in the parcel, a separate flag tells a null count apart from a count of zero.
     */
    data class NumberInfo(val phoneNumber: SecondPhoneNumberArgs, val platform: PlatformArgs?, val includedInboundSms: Int?, override val requestKey: String) : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NumberInfo> = object : Parcelable.Creator<NumberInfo> {
                // The arguments are read in the order written: readInt() == 0 means null was
                // stored, otherwise a second readInt() gives the count. For example, the ints 1, 0
                // restore a count of 0, and 0 alone restores null.
                override fun createFromParcel(source: Parcel): NumberInfo = NumberInfo(
                    phoneNumber = source.readParcelable<SecondPhoneNumberArgs>(NumberInfo::class.java.classLoader)!!,
                    platform = source.readParcelable<PlatformArgs>(NumberInfo::class.java.classLoader),
                    includedInboundSms = if (source.readInt() == 0) null else source.readInt(),
                    requestKey = source.readString()!!
                )
                override fun newArray(size: Int): Array<NumberInfo?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String =
            "NumberInfo(phoneNumber=$phoneNumber, platform=$platform, includedInboundSms=$includedInboundSms, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(phoneNumber, flags)
            dest.writeParcelable(platform, flags)
            // A presence flag goes first because a bare int cannot hold null; null writes only 0,
            // while a count of 25 writes 1 then 25.
            if (includedInboundSms == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(includedInboundSms)
            }
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to the numbers of one country, given by its ISO code; both strings are required when
     * read back.
     */
    data class Numbers(val countryISOCode: String, override val requestKey: String) : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Numbers> = object : Parcelable.Creator<Numbers> {
                override fun createFromParcel(source: Parcel): Numbers = Numbers(source.readString()!!, source.readString()!!)
                override fun newArray(size: Int): Array<Numbers?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = "Numbers(countryISOCode=$countryISOCode, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(countryISOCode)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to the numbers of one country for a platform; impressionId may be null and is the last
     * value in the parcel, after requestKey.
     */
    data class NumbersByPlatform(
        val platform: PlatformArgs,
        val countryIso: String,
        override val requestKey: String,
        val impressionId: String?
    ) : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NumbersByPlatform> = object : Parcelable.Creator<NumbersByPlatform> {
                // Positional reads mirror writeToParcel: platform with !!, then countryIso and
                // requestKey, then impressionId without !!, so a written null stays null.
                override fun createFromParcel(source: Parcel) = NumbersByPlatform(
                    source.readParcelable<PlatformArgs>(NumbersByPlatform::class.java.classLoader)!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()
                )
                // newArray lets Parcel build typed arrays of this route; the entries start as
                // null.
                override fun newArray(size: Int) = arrayOfNulls<NumbersByPlatform>(size)
            }
        }

        override fun toString(): String =
            "NumbersByPlatform(platform=$platform, countryIso=$countryIso, requestKey=$requestKey, impressionId=$impressionId)"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(platform, flags)
            dest.writeString(countryIso)
            dest.writeString(requestKey)
            dest.writeString(impressionId)
        }
        /**
         * Where this method sits among the members does not matter; only the order of reads and
         * writes inside the parcel does.
         */
        override fun describeContents(): Int = 0
    }

    /**
     * Route to the options of one number with three flags; requestKey is second in the constructor
     * but last in the parcel, with the flags written before it as 1 or 0 ints.
     */
    data class PhoneOptions(
        val phone: String,
        override val requestKey: String,
        val hasName: Boolean,
        val isExpired: Boolean,
        val isRenewAvailable: Boolean
    ) : Route {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PhoneOptions> = object : Parcelable.Creator<PhoneOptions> {
                // Named arguments read phone, the three flags in declaration order, then
                // requestKey, the same order writeToParcel uses.
                override fun createFromParcel(source: Parcel) = PhoneOptions(
                    phone = source.readString()!!,
                    hasName = source.readInt() != 0,
                    isExpired = source.readInt() != 0,
                    isRenewAvailable = source.readInt() != 0,
                    requestKey = source.readString()!!
                )
                override fun newArray(size: Int) = arrayOfNulls<PhoneOptions?>(size)
            }
        }

        // Hashes in the order of the printed fields, not the constructor order
        override fun hashCode(): Int {
            // Each step multiplies by 31 and adds the next field's hash; equals is still generated
            // over all five properties, so equal routes keep equal hashes.
            var result = phone.hashCode()
            result = result * 31 + hasName.hashCode()
            result = result * 31 + isExpired.hashCode()
            result = result * 31 + isRenewAvailable.hashCode()
            return result * 31 + requestKey.hashCode()
        }

        override fun toString(): String =
            "PhoneOptions(phone=$phone, hasName=$hasName, isExpired=$isExpired, isRenewAvailable=$isRenewAvailable, requestKey=$requestKey)"

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(phone)
            dest.writeInt(if (hasName) 1 else 0)
            dest.writeInt(if (isExpired) 1 else 0)
            dest.writeInt(if (isRenewAvailable) 1 else 0)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to the paywall for a number, with a monthsCount that travels as a plain int between
     * the number and requestKey.
     */
    data class PhonePaywall(val phone: SecondPhoneNumberArgs, val monthsCount: Int, override val requestKey: String) : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PhonePaywall> = object : Parcelable.Creator<PhonePaywall> {
                override fun createFromParcel(source: Parcel): PhonePaywall {
                    // The number is read into a local first so that it comes off the parcel before
                    // monthsCount and requestKey; a null there throws at the !!.
                    val phone = source.readParcelable<SecondPhoneNumberArgs>(PhonePaywall::class.java.classLoader)
                    return PhonePaywall(phone!!, source.readInt(), source.readString()!!)
                }

                override fun newArray(size: Int): Array<PhonePaywall?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String =
            "PhonePaywall(phone=$phone, monthsCount=$monthsCount, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(phone, flags)
            dest.writeInt(monthsCount)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to the prices of a number, with its country as a string; all three values are required
     * when read back.
     */
    data class Prices(
        val phoneNumber: SecondPhoneNumberArgs,
        val phoneCountry: String,
        override val requestKey: String
    ) : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Prices> = object : Parcelable.Creator<Prices> {
                override fun createFromParcel(source: Parcel): Prices = Prices(
                    source.readParcelable<SecondPhoneNumberArgs>(Prices::class.java.classLoader)!!,
                    source.readString()!!,
                    source.readString()!!
                )
                override fun newArray(size: Int): Array<Prices?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String =
            "Prices(phoneNumber=$phoneNumber, phoneCountry=$phoneCountry, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(phoneNumber, flags)
            dest.writeString(phoneCountry)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route to renew a number, carrying the SecondPhoneArgs and a RenewalSourceArgs, both written
     * as parcelables before requestKey.
     */
    data class RenewNumber(val phone: SecondPhoneArgs, val source: RenewalSourceArgs, override val requestKey: String) : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RenewNumber> = object : Parcelable.Creator<RenewNumber> {
                // Inside this creator, source is the Parcel parameter, so the RenewalSourceArgs
                // that is read is held in renewSource; both values are read into locals in the
                // order they were written.
                override fun createFromParcel(source: Parcel): RenewNumber {
                    val phone = source.readParcelable<SecondPhoneArgs>(RenewNumber::class.java.classLoader)
                    val renewSource = source.readParcelable<RenewalSourceArgs>(RenewNumber::class.java.classLoader)
                    return RenewNumber(phone!!, renewSource!!, source.readString()!!)
                }

                override fun newArray(size: Int): Array<RenewNumber?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String =
            "RenewNumber(phone=$phone, source=$source, requestKey=$requestKey)"

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(phone, flags)
            // Here source is the route's RenewalSourceArgs property, not a Parcel, and it is
            // written right after phone.
            dest.writeParcelable(source, flags)
            dest.writeString(requestKey)
        }
    }

    data class Settings(val phone: SecondPhoneArgs, override val requestKey: String) : Route {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Settings> = object : Parcelable.Creator<Settings> {
                // readParcelable needs a class loader to resolve the class name that
                // writeParcelable stored; Settings' own loader is used, followed by the requestKey
                // string.
                override fun createFromParcel(source: Parcel): Settings = Settings(source.readParcelable<SecondPhoneArgs>(Settings::class.java.classLoader)!!, source.readString()!!)
                override fun newArray(size: Int): Array<Settings?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = "Settings(phone=$phone, requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(phone, flags)
            dest.writeString(requestKey)
        }
    }

    /**
     * Route with only a requestKey, defaulting to its own key and parcelled as one string.
     */
    data class SpUnavailable(override val requestKey: String = "second_phone_sp_unavailable") : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SpUnavailable> = object : Parcelable.Creator<SpUnavailable> {
                override fun createFromParcel(source: Parcel): SpUnavailable = SpUnavailable(source.readString()!!)
                override fun newArray(size: Int): Array<SpUnavailable?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = "SpUnavailable(requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(requestKey)
        }
    }

    /**
     * Route with only a requestKey, parcelled as one string; a key passed in replaces the default
     * and survives the round trip.
     */
    data class States(override val requestKey: String = "second_phone_states") : Route {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<States> = object : Parcelable.Creator<States> {
                override fun createFromParcel(source: Parcel): States = States(source.readString()!!)
                override fun newArray(size: Int): Array<States?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = "States(requestKey=$requestKey)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(requestKey)
        }
    }
}
