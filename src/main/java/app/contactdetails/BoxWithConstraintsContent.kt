/*
 * Lays out a scrollable contact details body in a BoxWithConstraints scope: an avatar, a two-part
 * name, optional call and edit buttons, either a phone list or two add buttons, then block or
 * unblock buttons. Flags in ContactUiState decide what appears. Each of the six click lambdas is
 * wired to one button. While the state is loading, a centered loader is drawn over the body and
 * the block and unblock buttons are disabled.
 */
package app.contactdetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import contactdetails.ContactUiState
import app.contacts.ui2.InitialsAvatar
import app.contacts.ui2.actionButton
import app.contacts.ui2.contentHorizontalPadding
import androidx.compose.ui.Alignment
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import kotlin.ranges.coerceAtLeast

@Composable
internal fun BoxWithConstraintsScope.BoxWithConstraintsContent(
    bottomPadding: Dp,
    state: ContactUiState,
    onFirstActionClick: () -> Unit,
    onSecondActionClick: () -> Unit,
    onThirdActionClick: () -> Unit,
    onFourthActionClick: () -> Unit,
    onFifthActionClick: () -> Unit,
    onSixthActionClick: () -> Unit,
) {
    // The viewport height minus the bottom padding, clamped so it is never negative; for example,
    // 700dp with 80dp padding gives 620dp, and 50dp with 80dp padding gives 0dp. The outer column
    // adds the padding back, so short content still fills the screen.
    val contentMinHeight = (maxHeight - bottomPadding).coerceAtLeast(0.dp)

    // The padding comes after verticalScroll, so it lies inside the scrolled content and the last
    // button can scroll clear of the bottom area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = bottomPadding),
    ) {
        // This Box is at least the viewport height, and it grows with the column, so the loader's
        // matchParentSize covers the whole body.
        Box(
            modifier = Modifier.heightIn(min = contentMinHeight),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = contentHorizontalPadding,
                        end = contentHorizontalPadding,
                        bottom = contentBottomPadding,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The avatar stays in the column even when it is hidden; visible is passed through
                // to InitialsAvatar.
                InitialsAvatar(
                    initials = state.initials,
                    visible = state.isEmptyAvatarVisible,
                    modifier = Modifier.padding(top = avatarTopPadding),
                )
                // The name is drawn from a bold part and a regular part, both taken from the
                // state.
                labelText(
                    boldPart = state.nameBoldPart,
                    regularPart = state.nameRegularPart,
                    modifier = Modifier.padding(top = nameTopPadding),
                )
                // Action buttons (Edit, Call)
                if (state.isEditVisible || state.isCallVisible) {
                    // This is rendered only if Edit or Call is visible, so its top padding
                    // disappears when both are hidden.
                    // ActionButtons' slots: call first, then the second round button (edit here).
                    ActionButtons(
                        showCall = state.isCallVisible,
                        showBlockUnblock = state.isEditVisible,
                        onCallClick = onSecondActionClick,
                        onBlockClick = onFirstActionClick,
                        modifier = Modifier.padding(top = actionsTopPadding),
                    )
                }
                // Phones list
                if (state.isPhonesVisible) {
                    // With phones, only the list appears; without them, two add buttons take its
                    // place, using the third and fourth callbacks.
                    PhoneList(
                        phones = state.phones,
                        modifier = Modifier.padding(top = sectionTopPadding),
                    )
                } else {
                    // Fallback: Add Buttons
                    actionButton(
                        stringResource(R.string.cmn_add_salutation_prefix),
                        onThirdActionClick,
                        Modifier.padding(top = sectionTopPadding)
                    )
                    // This uses the smaller 8dp gap, so it sits close under the first add button.
                    actionButton(
                        stringResource(R.string.group_available_emptystate_addphone),
                        onFourthActionClick,
                        Modifier.padding(top = buttonTopPadding)
                    )
                }
                // A fixed 24dp spacer that is always present, even when neither the block button
                // nor the unblock button is shown.
                Box(modifier = Modifier.height(sectionTopPadding))
                // Block and unblock are checked independently, so both appear if both flags are
                // true. Each is disabled while loading.
                if (state.isBlockVisible)
                    // Unlike unblock, this button passes an explicit color resource.
                    actionButton(
                        stringResource(R.string.cmn_block),
                        onFifthActionClick,
                        Modifier.padding(top = buttonTopPadding),
                        colorResource(id = R.color.fefefe), enabled = !state.isLoading
                    )
                if (state.isUnblockVisible)
                    actionButton(
                        stringResource(R.string.cmn_unblock),
                        onSixthActionClick,
                        Modifier.padding(top = buttonTopPadding),
                        enabled = !state.isLoading
                    )
            }
            // Loader
            if (state.isLoading) {
                // Drawn after the column, so it sits on top. It uses the column's horizontal and
                // bottom padding, so the loader is centered in the same area as the content.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(
                            start = contentHorizontalPadding,
                            end = contentHorizontalPadding,
                            bottom = contentBottomPadding,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    EsimLoaderAnimation(
                        modifier = Modifier.size(dimensionResource(R.dimen.screen_error_animation_size)),
                    )
                }
            }
        }
    }
}

// The body's spacings (ContactDetailsKt declares the same values privately: 16, 8, 24, 4 dp).
private val contentBottomPadding = 16.dp
private val avatarTopPadding = 24.dp
private val nameTopPadding = 16.dp
private val actionsTopPadding = 24.dp
/**
 * Used three times: above the phone list, above the first add button, and as the spacer height
 * before the block buttons.
 */
private val sectionTopPadding = 24.dp
/**
 * The gap between buttons stacked one under another.
 */
private val buttonTopPadding = 8.dp
