/*
 * Filters the contacts that have phones against each search text a flow emits, and pairs the
 * matches with the text that produced them. The filter runs again whenever either the contact list
 * or the text changes.
 */
package com.velrato.feature_second_phone_chats.internal.domain.usecase

import app.model3.SpContact
import app.usecase.ContactsSnapshotUseCase
import app.usecase.UseCase2
import app.usecase.invoke
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class SearchContactsUseCase(
    private val getAllContactsUseCase: ContactsSnapshotUseCase,
) : UseCase2<Flow<String>, Flow<SearchContactsUseCase.Result>> {

    data class Result(val contacts: ArrayList<SpContact>, val searchText: String)

    /**
     * combine emits only after both flows have emitted once. A null contact list becomes empty,
     * and contacts without phones are dropped before matching.
     */
    override fun invoke(param: Flow<String>): Flow<Result> = combine(
        getAllContactsUseCase().map { allContacts -> allContacts.orEmpty().filter { it.phones.isNotEmpty() } },
        param
    ) { allContacts, text ->
        // A contact matches on its name (case-insensitive) or on any of its phone numbers.
        val filtered = arrayListOf<SpContact>()
        // Phone matching is a case-sensitive substring test. An empty text matches every contact,
        // because contains("") is true.
        allContacts.forEach { contact ->
            if (contact.name.contains(text, ignoreCase = true) ||
                contact.phones.isNotEmpty() && contact.phones.any { it.contains(text) }
            ) {
                filtered.add(contact)
            }
        }
        Result(filtered, text)
    }
}
