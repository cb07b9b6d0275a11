/*
 * Two composables draw the available-numbers section of the second-phone screen: a one-line title,
 * and the number list wrapped in an IconBox. The list composable watches the host lifecycle and
 * reports the numbers as shown through a callback, while row clicks and show-more clicks pass
 * straight through to BorderedBoxContent.
 */
package com.velrato.feature.second_phone.internal.ui.main.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.country.AvailableNumberRowUiState
import app.esim.theme.EsimColorDefaults
import app.esim.theme.EsimTypography
import app.secondphone.ui2.BorderedBoxContent
import app.ui.layout.IconBox
import com.velrato.feature.second_phone.R

@Composable
internal fun AvailableNumbersTitleUi() {
    Text(
        text = stringResource(R.string.second_phone_available_numbers_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 24.dp,
                bottom = 8.dp
            ),
        color = EsimColorDefaults.localColors.current.textPrimary,
        style = EsimTypography.localTextStyles.current.semibold22,
        maxLines = 1
    )
}

@Composable
internal fun SecondPhoneAvailableNumbersContentUi(
    modifier: Modifier = Modifier,
    availableNumbers: List<AvailableNumberRowUiState>,
    onAvailableNumberClicked: (AvailableNumberRowUiState) -> Unit,
    onShowMoreNumbersClicked: () -> Unit,
    onAvailableNumbersShown: () -> Unit
) {
    // Reads the lifecycle state as Compose state, so a pause or resume recomposes this function
    // and changes the effect key below.
    val isResumed: Boolean = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState().value
        .isAtLeast(Lifecycle.State.RESUMED)
    // Report the numbers as shown once they are present while the screen is resumed
    LaunchedEffect(availableNumbers.isNotEmpty(), isResumed) {
        // The effect restarts whenever either key flips, including a flip to false, hence this
        // check. A return from the background (false to true) fires the callback again, while
        // swapping one non-empty list for another does not.
        if (availableNumbers.isNotEmpty() && isResumed) {
            onAvailableNumbersShown()
        }
    }

    IconBox(
        modifier = modifier.fillMaxWidth()
    ) {
        BorderedBoxContent(
            availableNumbers = availableNumbers,
            onAvailableNumberClicked = onAvailableNumberClicked,
            onShowMoreNumbers = onShowMoreNumbersClicked
        )
    }
}
