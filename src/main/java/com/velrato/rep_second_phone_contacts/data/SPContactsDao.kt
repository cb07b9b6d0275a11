/*
 * The Room DAO of the second phone's own contacts is app.profile.ContactDao (table
 * second_phone_contacts); this name is the one the contacts repository and the database module use.
 */
package com.velrato.rep_second_phone_contacts.data

typealias SPContactsDao = app.profile.ContactDao
