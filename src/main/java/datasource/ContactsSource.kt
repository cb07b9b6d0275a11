package datasource

import app.dto.SpContactDto

/** The device's contacts that have a phone number (implemented by PhoneContactsDataSourceImpl). */
interface ContactsSource {
    /** Read from the device on each call; empty without the contacts permission. */
    fun contacts(): List<SpContactDto>
}
