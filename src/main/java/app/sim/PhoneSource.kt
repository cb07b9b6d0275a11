package app.sim

/**
 * Which main screen hosts the user header: mobile data or second phone. Closed set of two
 * singletons; equality goes by type.
 */
sealed class PhoneSource {

    data object MobileData : PhoneSource()

    data object SecondPhone : PhoneSource()
}
