/*
 * The user's id and AppsFlyer UID, both readable and writable.
 */
package app.api

interface UserIdentity {
    var userId: String

    var appsFlyerUID: String
}
