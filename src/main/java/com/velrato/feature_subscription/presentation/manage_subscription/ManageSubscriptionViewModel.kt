/*
 * Builds the subscription management screen state from the user's profiles: a two-part list with
 * active and inactive sections, plus a loading flag. Two coroutines started at creation feed
 * profile lists into publishProfiles, which turns them into a ShowSubscriptions action. Every
 * state change goes through dispatch and then reduce.
 */
package com.velrato.feature_subscription.presentation.manage_subscription

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.velrato.feature_subscription.R
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_profile.domain.GetUserProfilesUseCase
import com.velrato.rep_profile.domain.Profile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ManageSubscriptionViewModel @Inject constructor(
    private val getUserProfilesUseCase: GetUserProfilesUseCase
) : BaseViewModel<ManageSubscriptionViewModel.ViewState, ManageSubscriptionViewModel.Action>(ManageSubscriptionViewModel.ViewState()) {

    /**
     * Holds only profiles that have a subscription. It is cleared and refilled on every publish.
     */
    private val cachedProfiles = mutableListOf<Profile>()

    val profileEvents = SingleLiveEvent<Profile>()

    init {
        viewModelScope.launch {
            dispatch(Action.ChangeLoading(true))
            // This local shadows the field; the field is filled only by publishProfiles.
            val cachedProfiles = getUserProfilesUseCase.getCachedProfiles()

            if(cachedProfiles.isNotEmpty()) {
                publishProfiles(cachedProfiles)
                dispatch(Action.ChangeLoading(false))
                // The cached list shows at once; a fetch without the loader then brings what
                // changed since (the stream below publishes it).
                loadProfiles(false)
            } else {
                // When there are no cached profiles, a fetch is started and the loading flag is
                // switched off once it finishes; its result is not read here.
                loadProfiles(true)
            }
        }
        viewModelScope.launch {
            // Each emission replaces the whole list, so this stream keeps the screen current after
            // the initial load.
            getUserProfilesUseCase.userProfilesRepository.observeProfiles().collect { profiles ->
                publishProfiles(profiles)
            }
        }
    }

    private fun publishProfiles(profiles: List<Profile>) {
        cachedProfiles.clear()
        // Profiles without a subscription are dropped here, so they never appear in either
        // section.
        cachedProfiles.addAll(profiles.filter { profile -> profile.data.subscriptionUser != null })
        val activeSubs = cachedProfiles.filter { it.data.subscriptionUser?.isActiveForUi == true }
        // Example: profiles A (active), B (inactive) and C (no subscription) yield [active title,
        // A, inactive title, B]; a section's title is added only if that section is non-empty.
        val inactiveSubs = cachedProfiles.filter { it !in activeSubs }

        val entities = arrayListOf<SubscriptionUiEntity>()
        if (activeSubs.isNotEmpty()) {
            entities.add(SubscriptionUiEntity.TitleUIEntity(R.string.mf_active_subscription))
        }
        entities.addAll(activeSubs.toUiEntities())
        if (inactiveSubs.isNotEmpty()) {
            entities.add(SubscriptionUiEntity.TitleUIEntity(R.string.mf_inactive))
        }
        entities.addAll(inactiveSubs.toUiEntities())
        dispatch(Action.ShowSubscriptions(entities))
    }

    private suspend fun loadProfiles(shouldShowLoading: Boolean) {
        if(shouldShowLoading) {
            dispatch(Action.ChangeLoading(true))
        }
        // The returned value is discarded.
        getUserProfilesUseCase.getProfiles()
        if(shouldShowLoading) {
            dispatch(Action.ChangeLoading(false))
        }
    }

    private fun List<Profile>.toUiEntities(): ArrayList<SubscriptionUiEntity> {
        val entities = arrayListOf<SubscriptionUiEntity>()
        for(profile in this) {
            val subscription = profile.data.subscriptionUser
            // The check gives a non-null subscription for ProfileUIEntity, and skips null entries
            // if the list was not pre-filtered.
            if(subscription != null) {
                entities.add(SubscriptionUiEntity.ProfileUIEntity(profile, subscription))
            }
        }
        return entities
    }

    override fun reduce(viewAction: Action): ViewState {
        // Each action replaces a single field and keeps the other from the current state.
        return when(viewAction) {
            is Action.ShowSubscriptions -> viewState.copy(subscriptions = viewAction.subs)
            is Action.ChangeLoading -> viewState.copy(isLoading = viewAction.loading)
        }
    }

    sealed class Action : MviAction {
        class ShowSubscriptions(val subs: ArrayList<SubscriptionUiEntity>) : Action()
        class ChangeLoading(val loading: Boolean) : Action()
    }

    /**
     * A flat list for one adapter: title rows separate sections, and profile rows carry their
     * subscription.
     */
    sealed class SubscriptionUiEntity {
        data class ProfileUIEntity(val profile: Profile, val subscription: Profile.SubscriptionUser) : SubscriptionUiEntity()
        data class TitleUIEntity(@StringRes val title: Int) : SubscriptionUiEntity()
    }

    data class ViewState(
        val subscriptions: List<SubscriptionUiEntity> = emptyList(),
        val isLoading: Boolean = false
    ) : MviViewState
}
