/*
 * Lays out the body of a pull-to-refresh screen inside a parent Box. The top-to-bottom column
 * shows an optional count label, then an animated verification-number list, then one content block
 * picked from the flags. A surface-brush strip is drawn over the bottom edge. Every child callback
 * wraps the same onAction with a fixed kind code. Each callback is remembered against onAction, so
 * the same instance is reused across recompositions until onAction changes.
 */
package app.secondphone.ui2

import adapters.ItemCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import callbacks.BonusCallback
import com.velrato.feature.second_phone.internal.ui.main.ui.SecondPhoneAvailableNumbersContentUi
import com.velrato.feature.second_phone.internal.ui.main.ui.SecondPhoneNumbersContentUi
import com.velrato.feature.second_phone.internal.ui.offer.ui.AvailableNumbersOfferContentUi
import dispatch.ListItemCallback
import handlers.ListLongCallback
import handlers.TabCallback
import listeners.ClickCallback
import app.phone.validation.MainUiState
import app.offer.ui2.OfferUiState
import shared.SelectCallback
import app.ui.compose5.BrushPalette

@Composable
internal fun BoxScope.PullToRefreshContent(
    uiState: MainUiState,
    showOffer: Boolean,
    offerConfig: OfferUiState,
    onNumberSelected: (Any) -> Unit,
    showContacts: Boolean,
    onAction: (Any) -> Unit,
    showExpired: Boolean
) {
    val multiple = uiState.multipleBuyingStatus
    val selectedTab = uiState.selectedTab
    val verificationNumbers = uiState.availableNumbers

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label appears only when the two parts of multipleBuyingStatus differ, for example
        // (1, 3), and is hidden for (2, 2).
        if (multiple.first != multiple.second) {
            NumbersCountLabel(multiple)
        }

        // Keeps the last non-empty list so it stays shown while the exit animation runs
        val lastValidList = remember { mutableStateOf(verificationNumbers) }
        // The remembered value starts as the first list, even if that list is empty, and after
        // that is only ever replaced by a non-empty list.
        if (verificationNumbers.isNotEmpty()) {
            lastValidList.value = verificationNumbers
        }

        // Visibility follows the current list, while the content reads the remembered list, so the
        // exit animation still has items to draw.
        AnimatedVisibility(
            visible = verificationNumbers.isNotEmpty(),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            val displayNumbers = lastValidList.value
            VerificationList(
                displayNumbers,
                remember(onAction) { ListItemCallback(onAction, 1) },
                remember(onAction) { ListLongCallback(onAction, 5) }
            )
        }

        // The branches are checked in order: the offer outranks contacts, and contacts outrank the
        // tabbed numbers. When showExpired is true and both other flags are false, nothing is
        // drawn in this slot.
        if (showOffer) {
            AvailableNumbersOfferContentUi(null, offerConfig, onNumberSelected)
        } else if (showContacts) {
            SecondPhoneAvailableNumbersContentUi(
                null,
                uiState.contactNumbers,
                remember(onAction) { SelectCallback(onAction, 2) },
                remember(onAction) { ClickCallback(onAction, 1) },
                remember(onAction) { ActionCallback(onAction, 0) }
            )
        } else if (!showExpired) {
            // Tab ordinal 0 takes the expired-page loading flag and ordinal 1 takes the refreshing
            // flag. Any other ordinal throws during composition.
            val loading = when (selectedTab.ordinal) {
                0 -> uiState.isLoadingExpiredPage
                1 -> uiState.isRefreshing
                else -> throw NoWhenBranchMatchedException()
            }

            val show = uiState.showTabBar

            // The refresh callback is keyed on uiState as well as onAction, so it is rebuilt on
            // every state change while the other callbacks are kept.
            SecondPhoneNumbersContentUi(
                loading,
                show,
                selectedTab,
                remember(onAction) { TabCallback(onAction, 7) },
                when (selectedTab.ordinal) {
                    // The list follows the same ordinal mapping as the loading flag: 0 gives the
                    // expired numbers and 1 gives the active numbers.
                    0 -> uiState.expiredNumbers
                    1 -> uiState.activeNumbers
                    else -> throw NoWhenBranchMatchedException()
                },
                remember(onAction) { ItemCallback(onAction, 6) },
                remember(onAction) { ValueEventCallback(onAction, 0) },
                remember(onAction) { StringEventCallback(onAction, 0) },
                offerConfig.isBonusArrival,
                remember(onAction) { BonusCallback(onAction, 2) },
                remember(onAction, uiState) { RefreshCallback(onAction, uiState) }
            )
        }
    }

    // Because this Box comes after the Column in the parent BoxScope, it is drawn on top of the
    // bottom 127 dp of the content. The BoxScope receiver is what makes align available here.
    Box(
        Modifier.align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(127.dp)
            .background(BrushPalette.surfaceBrush)
    )
}
