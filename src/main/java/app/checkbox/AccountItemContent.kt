/*
 * Renders an account list item: a phone card built from the given PhoneUiState and, when KYC is
 * required, a clickable row attached beneath it. The isKycRequired flag drives both parts: it
 * squares the card's bottom corners and adds a row whose top corners are also squared, so the two
 * read as one block. Clicks go to ScreenCallbacks: the card's info icon calls onAbout and the row
 * calls onRegisterAccountClick.
 */
package app.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.discount.model.PhoneUiState
import app.verification2.ScreenCallbacks

@Composable
internal fun LazyItemScope.AccountItemContent(
    account: PhoneUiState,
    viewModel: ScreenCallbacks,
) {
    val isKycRequired = account.isKycRequired
    val countryIso = account.countryIso
    val phoneNumber = account.phoneNumber
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        showPhoneNumberField(
            modifier = Modifier.padding(top = 20.dp),
            countryIso = countryIso,
            phoneNumber = phoneNumber,
            onAboutNumberClicked = { viewModel.onAbout() },
            isSquare = isKycRequired,
        )
        // The row appears only when KYC is required; without it the card keeps its 20dp bottom
        // corners and stands alone.
        if (isKycRequired) {
            // This shape mirrors the card's: its 2dp top corners meet the card's 2dp bottom
            // corners across a 2dp gap, and its 20dp bottom corners close the block.
            val shape = RoundedCornerShape(
                topStart = 2.dp,
                topEnd = 2.dp,
                bottomStart = 20.dp,
                bottomEnd = 20.dp,
            )
            showClickableRow(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .fillMaxWidth()
                    .background(color = EsimColorDefaults.localColors.current.bgPrimary, shape)
                    .clip(shape),
                onClick = { viewModel.onRegisterAccountClick() },
            )
        }
        Spacer(Modifier.height(24.dp))
    }
}
