/*
 * Draws the second-phone home screen: a header, the selected tab's content hosted as an Android
 * fragment, a bottom bar, and an overlay sheet for choosing among the user's phones.
 * SecondPhoneHomeContent builds all of this from a UiState and a showPhoneSelector flag held by
 * the caller. Tab clicks go out as SecondPhoneHomeAction.OnTabSelected, while row taps and hide
 * requests go to their own callbacks. PhoneNumberList fades in a dimming scrim and slides
 * PhoneSelector in by its own height; PhoneSelector lists PhoneNumberRow cards above
 * AddNumberButton. TabContentHost builds each tab fragment's arguments from the selected phone and
 * draws nothing while no phone is selected.
 */
package app.secondphone.home2

import androidx.compose.animation.core.FastOutSlowInEasing
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.fragment.compose.AndroidFragment

import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.R
import com.velrato.feature_second_phone.settings.presentation.SPSettingsFragment
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeAction
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialFragment
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListFragment
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListFragment
import com.velrato.feature_second_phone_history.presentation.SpHistoryFragment

import app.locale.FlagResources
import app.secondphone.home.PhoneRow
import app.secondphone.home.UiState
import app.navigation.mapper.toSecondPhoneArgs
import app.model3.SecondPhone
import app.navigation.toBundle
import app.esim.theme.AppColors
import app.esim.theme.Typography
import app.ui.compose5.BrushPalette
import uikit.rememberDebouncedAction
import uikit.rememberDebouncedClick

/**
 * Shared corner shape for phone cards; PhoneNumberRow clips both its background and its click
 * ripple to it.
 */
val phoneRowShape = RoundedCornerShape(20.dp)
/**
 * Length in milliseconds of all four selector transitions in PhoneNumberList, so the scrim fade
 * and the sheet slide start and finish together.
 */
val animationDuration = 700
val selectorEasing = FastOutSlowInEasing

/**
 * Sample rows that reach both status branches of PhoneNumberRow: the first has no name, is active
 * and selected, and the second is named, expired and not selected.
 */
val previewPhones = listOf(
    PhoneRow(
        phoneNumber = "15551239928",
        countryCode = "US",
        name = null,
        typeDisplay = "Local number",
        phoneNumberFormatted = "+1 (555) 123-9928",
        expiredAtText = "22.01.2026",
        isExpired = false,
        isSelected = true
    ),
    PhoneRow(
        phoneNumber = "447700900123",
        countryCode = "GB",
        name = "Work",
        typeDisplay = "Mobile",
        phoneNumberFormatted = "+44 7700 900123",
        expiredAtText = "01.01.2025",
        isExpired = true,
        isSelected = false
    )
)

/**
 * Bottom entry of the selector, a 76dp tap target whose children overlap in a Box: a top divider,
 * a centred icon-and-label row, and a flipped chevron drawn last, on top of the others.
 */
@Composable
fun AddNumberButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    val onClickDebounced = rememberDebouncedAction(onClick)

    Box(
        modifier = modifier
            .height(76.dp)
            .clickable(role = Role.Button, onClick = onClickDebounced)
    ) {
        // Divider is inset 20dp on each side and sits at the top edge, separating the button from
        // the last phone row above it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .height(1.dp)
                .background(AppColors.border)
        )
        // Centred inside the 76dp height, so the label stays in the middle whatever the divider
        // and chevron do.
        Row(
            modifier = Modifier
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_add),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppColors.accent),
                modifier = Modifier
                    .size(16.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.sp_home_title_add_phone).uppercase(),
                color = AppColors.accent,
                style = Typography.localTextStyles.current.button.copy(
                    letterSpacing = 0.05.em
                )
            )

        }
        // Same ic_expand_more drawable as at the top of PhoneSelector, rotated 180 degrees about
        // its centre and offset 20dp from the top, stretched to full width by FillWidth.
        Image(
            painter = painterResource(R.drawable.ic_expand_more),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .rotate(180f)
        )
    }
}

/**
 * One phone card: a top line with flag, title, type and status, then a line with the formatted
 * number and a selection ring, all of it one tap target.
 */
@Composable
fun PhoneNumberRow(
    phoneRow: PhoneRow,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // FlagResources needs the context to turn the country code into a flag drawable and a country
    // label.
    val context = LocalContext.current

    // Modifier order matters here: clip comes before background so the fill takes the rounded
    // corners, and clickable comes before padding so the 20dp padding is tappable too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(phoneRowShape)
            .background(AppColors.backgroundSecondary)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(20.dp)
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // Flag is cropped into a fixed 32 by 24dp box, so flags of other aspect ratios lose
            // their edges rather than change the row height.
            Image(
                painter = painterResource(FlagResources.getFlagResId(context, phoneRow.countryCode)),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(width = 32.dp, height = 24.dp),
            )
            // Title falls back in three steps: a non-empty name, else a non-empty country label,
            // else typeDisplay. For the preview rows, the first has a null name and shows the
            // label for "US", or "Local number" if that label is empty; the second shows "Work".
            Text(
                text = phoneRow.name
                    ?.takeIf { it.isNotEmpty() }
                    ?: FlagResources.getCountryLabel(context, phoneRow.countryCode)
                        .takeIf { it.isNotEmpty() }
                    ?: phoneRow.typeDisplay,
                color = AppColors.primary,
                style = Typography.localTextStyles.current.body,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            )
            // Right-hand column is end-aligned: the uppercased type on top, then a status line
            // picked by isExpired.
            Column(
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = phoneRow.typeDisplay.uppercase(),
                    color = AppColors.primary,
                    style = Typography.localTextStyles.current.label
                )
                Spacer(Modifier.height(4.dp))
                // Expired rows show a caution-tinted alert icon and the blocked text, so
                // expiredAtText is never shown for them.
                if (phoneRow.isExpired) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_alert_blink),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(AppColors.caution),
                            modifier = Modifier
                                .size(14.dp)
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = stringResource(R.string.sp_status_blocked)
                                .uppercase(),
                            color = AppColors.caution,
                            style = Typography.localTextStyles.current.label
                        )
                    }
                } else {
                    // Active rows show an untinted check icon followed by expiredAtText in the
                    // secondary colour.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier
                                .size(14.dp)
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = phoneRow.expiredAtText,
                            color = AppColors.secondary,
                            style = Typography.localTextStyles.current.caption
                        )
                    }
                }
            }
        }
        // Second line; the number takes all width left over by the fixed 24dp ring through
        // weight(1f).
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        ) {
            Text(
                text = phoneRow.phoneNumberFormatted,
                color = AppColors.accent,
                style = Typography.localTextStyles.current.body,
                modifier = Modifier
                    .weight(1f)
            )
            // Selection indicator: a thick ring when selected, a thin one otherwise
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .border(
                        width = if (phoneRow.isSelected) 8.dp else 1.5.dp,
                        color = if (phoneRow.isSelected) {
                            // Selected state uses the accent colour; together with the 8dp width
                            // on a 24dp circle, the ring becomes a mostly filled dot.
                            AppColors.accent
                        } else {
                            AppColors.secondary
                        },
                        shape = CircleShape
                    )
            )
        }
    }
}

/**
 * Overlay that stacks a scrim and the selector sheet in one Box; both are driven by the same
 * visible flag with identical tweens, and AnimatedVisibility drops its content once the exit
 * animation ends.
 */
@Composable
fun PhoneNumberList(
    visible: Boolean,
    list: List<PhoneRow>,
    onPhoneRowClick: (PhoneRow) -> Unit,
    onHide: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier
    ) {
        // Scrim is 50% black over the whole area and has no click handler, so taps on it do not
        // reach onHide.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = animationDuration,
                    easing = selectorEasing
                )
            ),
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = animationDuration,
                    easing = selectorEasing
                )
            )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
        // The lambdas receive the sheet's full height, so with a 400px sheet it enters from 400px
        // below its resting place and moves to 0, and on exit moves back out by the same 400px.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = animationDuration,
                    easing = selectorEasing
                ),
                initialOffsetY = { it }
            ),
            exit = slideOutVertically(
                animationSpec = tween(
                    durationMillis = animationDuration,
                    easing = selectorEasing
                ),
                targetOffsetY = { it }
            )
        ) {
            PhoneSelector(
                list = list,
                onPhoneRowClick = onPhoneRowClick,
                onHide = onHide
            )
        }
    }
}

/**
 * Sheet body: a chevron at the top, a height-capped scrolling list of phones, and the add button
 * under it, all over the surface brush.
 */
@Composable
fun PhoneSelector(
    list: List<PhoneRow>,
    onPhoneRowClick: (PhoneRow) -> Unit,
    onHide: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(BrushPalette.surfaceBrush)
    ) {
        // Chevron sits 20dp from the top; the Column below starts 40dp down so the list begins
        // under it.
        Image(
            painter = painterResource(R.drawable.ic_expand_more),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp)
        ) {
            // A single handler is remembered outside the LazyColumn and shared by all rows; each
            // row passes its own PhoneRow when tapped.
            val onRowClickDebounced = rememberDebouncedClick(onPhoneRowClick)
            // Capped at 340dp: longer lists scroll inside the sheet, shorter ones let the sheet
            // shrink to fit.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 340.dp)
                    .padding(horizontal = 20.dp)
            ) {
                // Items are given no key, so rows are identified by position in the list.
                items(list) { phoneRow ->
                    PhoneNumberRow(
                        phoneRow = phoneRow,
                        onClick = { onRowClickDebounced(phoneRow) },
                        modifier = Modifier
                    )
                }
            }
            // The button's click runs onHide, the same callback the back handler uses.
            AddNumberButton(
                onClick = onHide,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
            )
        }
    }
}

/**
 * Screen root: wires the back handler, the header, the tab content, the bottom bar and the phone
 * selector overlay from one UiState.
 */
@Composable
internal fun SecondPhoneHomeContent(
    uiState: UiState,
    showPhoneSelector: Boolean,
    onAction: (SecondPhoneHomeAction) -> Unit,
    onPhoneRowClick: (PhoneRow) -> Unit,
    onHidePhoneSelector: () -> Unit,
    modifier: Modifier
) {
    // Back is intercepted only while the selector is shown, so a back press closes the overlay
    // first; otherwise it passes to other handlers.
    BackHandler(
        enabled = showPhoneSelector,
        onBack = onHidePhoneSelector
    )
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(BrushPalette.surfaceBrush)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Header is hidden on the Settings tab and shown on every other tab.
            val showHeader = uiState.selectedTab != SpHomeTab.Settings
            HeaderHost(showHeader, Modifier.fillMaxWidth())
            // Weighted Box holds both the tab column and the overlay; PhoneNumberList is drawn
            // after the column, so it covers the tab content and the bottom bar but not the
            // header.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Weight gives the tab fragment all the height left above the bottom bar.
                    TabContentHost(
                        uiState.selectedTab,
                        uiState.selectedPhone,
                        Modifier
                            .weight(1f)
                            .fillMaxWidth()
                    )
                    // Bar state is rebuilt from uiState on each recomposition, so the highlighted
                    // tab always follows uiState.selectedTab.
                    val bottomBarUiState = SecondPhoneHomeBottomBarUiState(
                        items = uiState.bottomBarItems,
                        selectedTab = uiState.selectedTab
                    )
                    // Bottom bar is lifted above the system navigation bar first, then inset 16dp
                    // on the sides and bottom.
                    SecondPhoneHomeBottomBar(
                        state = bottomBarUiState,
                        onTabClick = {
                            onAction(SecondPhoneHomeAction.OnTabSelected(it))
                        },
                        Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    )
                }
                // Fills the weighted Box so the scrim covers the whole area below the header.
                PhoneNumberList(
                    visible = showPhoneSelector,
                    list = uiState.allPhones,
                    onPhoneRowClick = onPhoneRowClick,
                    onHide = onHidePhoneSelector,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

/**
 * Hosts the fragment for the selected tab, giving it the selected phone as an argument.
 */
@Composable
fun TabContentHost(
    tab: SpHomeTab,
    secondPhone: SecondPhone?,
    modifier: Modifier
) {
    // With no selected phone the function returns before the key block, so no fragment is created.
    val phone = secondPhone ?: return
    // Recreate the tab fragment whenever the tab or the phone changes
    key(tab, phone.phone) {
        when (tab) {
            SpHomeTab.History -> {
                // remember runs once per key group, so the bundle is built once per tab and
                // phone.phone pair; if other SecondPhone fields change while phone.phone stays the
                // same, the earlier bundle is kept.
                val bundle = remember {
                    // This fragment instance only carries the arguments: requireArguments returns
                    // the Bundle just set, and AndroidFragment creates its own instance with that
                    // bundle.
                    SpHistoryFragment().apply {
                        arguments = Bundle().apply {
                            // History reads its phone under "EXTRA_PHONE", unlike the other tabs,
                            // so each tab keeps its own key name.
                            putParcelable("EXTRA_PHONE", phone.toSecondPhoneArgs())
                        }
                    }.requireArguments()
                }
                // AndroidFragment adds a SpHistoryFragment inside this composable's layout with
                // the prepared arguments.
                AndroidFragment<SpHistoryFragment>(
                    modifier = modifier,
                    arguments = bundle
                )
            }

            SpHomeTab.Keyboard -> {
                val bundle = remember {
                    PhoneDialFragment().apply {
                        arguments = Bundle().apply {
                            // Keyboard and Contacts both use "ARG_USER_NUMBER".
                            putParcelable("ARG_USER_NUMBER", phone.toSecondPhoneArgs())
                        }
                    }.requireArguments()
                }
                AndroidFragment<PhoneDialFragment>(
                    modifier = modifier,
                    arguments = bundle
                )
            }

            SpHomeTab.Contacts -> {
                val bundle = remember {
                    ContactsListFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("ARG_USER_NUMBER", phone.toSecondPhoneArgs())
                        }
                    }.requireArguments()
                }
                AndroidFragment<ContactsListFragment>(
                    modifier = modifier,
                    arguments = bundle
                )
            }

            SpHomeTab.Messages -> {
                val bundle = remember {
                    ChatsListFragment().apply {
                        arguments = Bundle().apply {
                            // Messages uses its own key, "ARG_PHONE_NUMBER".
                            putParcelable("ARG_PHONE_NUMBER", phone.toSecondPhoneArgs())
                        }
                    }.requireArguments()
                }
                AndroidFragment<ChatsListFragment>(
                    modifier = modifier,
                    arguments = bundle
                )
            }

            SpHomeTab.Settings -> {
                val bundle = remember {
                    SPSettingsFragment().apply {
                        // Settings gets its arguments from a SecondPhoneRoute.Settings converted
                        // by toBundle, with the phone args and a fixed string, instead of a single
                        // putParcelable.
                        arguments = SecondPhoneRoute.Settings(
                            phone.toSecondPhoneArgs(),
                            "second_phone_settings"
                        ).toBundle()
                    }.requireArguments()
                }
                AndroidFragment<SPSettingsFragment>(
                    modifier = modifier,
                    arguments = bundle
                )
            }
        }
    }
}
