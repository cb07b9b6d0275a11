/*
 * Hilt module installed in the singleton component: registers the second-phone contact screens that the
 * contacts view models navigate to (SecondPhoneRoute.ContactDetails -> ContactDetailsFragment,
 * SecondPhoneRoute.EditContact -> EditContactFragment, SecondPhoneRoute.ContactsSearch -> ContactsSearchFragment,
 * all full screen; SecondPhoneRoute.ContactAction -> ContactActionDialogFragment, a dialog), and the blocked numbers
 * that the settings' row opens (SecondPhoneRoute.BlockedNumbers -> BlockedNumbersFragment, full screen) in the set of
 * screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_second_phone_contacts

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersFragment
import com.velrato.feature_second_phone_contacts.presentation.common.ContactActionDialogFragment
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsFragment
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchFragment
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactFragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object ContactsScreensModule {
    @Provides
    @IntoSet
    fun provideContactDetailsScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.ContactDetails::class, Presentation.FullScreen, ContactDetailsFragment::class)

    @Provides
    @IntoSet
    fun provideEditContactScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.EditContact::class, Presentation.FullScreen, EditContactFragment::class)

    @Provides
    @IntoSet
    fun provideContactsSearchScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.ContactsSearch::class, Presentation.FullScreen, ContactsSearchFragment::class)

    @Provides
    @IntoSet
    fun provideContactActionScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.ContactAction::class, Presentation.Dialog, ContactActionDialogFragment::class)

    @Provides
    @IntoSet
    fun provideBlockedNumbersScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.BlockedNumbers::class, Presentation.FullScreen, BlockedNumbersFragment::class)
}
