/*
 * The bar at the bottom of the verification end screen: the title of the finished step and the
 * button that leaves the flow (OnContinueClick). A null modifier counts as the plain Modifier.
 */
package onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrato.feature_verification.R
import com.velrato.feature_verification.verification_end.VerificationEndContract

/**
 * Holds no state: each tap of the button calls onAction once with OnContinueClick, so what leaving
 * the flow does is up to the caller's handler.
 */
@Composable
fun OnboardingBottomBar(
    modifier: Modifier?,
    onAction: (VerificationEndContract.Actions) -> Unit,
) {
    // fillMaxSize together with spacedBy(16.dp, Alignment.Bottom) pushes the title and button to
    // the bottom of the space the caller gives, 16 dp apart; navigationBarsPadding comes before
    // the 16 dp padding, so the button clears the system navigation bar and then keeps 16 dp more.
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .navigationBarsPadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.feature_verification_title), fontSize = 22.sp)
        // The button spans the column's width less the 16 dp padding on each side and is fixed at
        // 52 dp tall.
        Button(
            onClick = { onAction(VerificationEndContract.Actions.OnContinueClick) },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
        ) {
            Text(text = stringResource(R.string.continue_button))
        }
    }
}
