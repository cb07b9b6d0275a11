/*
 * Renders the contacts top bar as a three-argument composable callback. When the UI state has
 * search showing, it draws a search field wired to the search-event handler and the back action;
 * otherwise it draws a title from content. Change bits for the scope argument decide whether the
 * body runs or is skipped.
 */
package app.contacts3

import I.M0_2
import androidx.compose.runtime.Composer
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ui.ContactsSearchContentKt
import contactsearch.ContactSearchEvent
import contactsearch.ContactSearchUiState
import app.contacts.ui2.WidgetsKt

class ContactsTopBarContent(
    @JvmField val state: ContactSearchUiState,
    @JvmField val onSearchChange: (ContactSearchEvent) -> Unit,
    @JvmField val onBack: () -> Unit,
    @JvmField val content: l1.b_2
) : am.n_2 {
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val topBarScope = scopeArg as M0_2
        val composer = composerArg as Composer
        var finalChanged = changedArg as Int
        // When the caller left both bits in mask 6 clear, the scope's status is worked out here:
        // composer.X on the scope picks 4, otherwise 2. For example, changedArg 0 becomes 4 or 2.
        if ((finalChanged and 6) == 0) {
            finalChanged = finalChanged or if (composer.X(topBarScope)) 4 else 2
        }
        // Bit 1 and the mask-19 test go to composer.t. With finalChanged 18 the second argument is
        // false, and when the body does not run, composer.O is called instead.
        if (composer.t(finalChanged and 1, (finalChanged and 19) != 18)) {
            val uiState = state
            // Each branch passes its own integer key to composer.Y and closes with composer.S.
            if (uiState.isSearchShowed) {
                composer.Y(-1555817098)
                val query = uiState.query
                val handler = onSearchChange
                val handlerChanged = composer.X(handler)
                // Reuse the remembered query callback unless the handler changed
                var onChange = composer.D()
                if (handlerChanged || onChange === Composer.Companion.a) {
                    // Kind 0 makes the callback wrap each typed string in ContactSearchEvent.Query
                    // before it reaches onSearchChange.
                    onChange = StringEventLambda(handler, 0)
                    composer.u(onChange)
                }
                @Suppress("UNCHECKED_CAST")
                ContactsSearchContentKt.SearchField(
                    topBarScope,
                    query,
                    onChange as Function1<String, Unit>,
                    onBack,
                    composer,
                    finalChanged and 14
                )
                composer.S()
            } else {
                composer.Y(-1555543740)
                WidgetsKt.TopBarTitle(topBarScope, content, composer, finalChanged and 14)
                composer.S()
            }
        } else {
            composer.O()
        }
        // Unit is returned whichever branch ran.
        return Unit
    }
}
