package app.secondphone.home2

import android.os.Bundle
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import com.velrato.feature_second_phone_header.HeaderPhoneFragment

// Moved from SecondPhoneHomeScreen.kt: the chats list shows it without the rest of the home screen.
@Composable
fun HeaderHost(showHeader: Boolean, modifier: Modifier) {
    // A hidden header collapses to zero height instead of leaving the composition
    val headerModifier = modifier
        .then(if (!showHeader) Modifier.height(0.dp) else Modifier)
        .clipToBounds()
    // The header fragment gets an empty bundle, so it reads no arguments from this screen.
    AndroidFragment<HeaderPhoneFragment>(
        modifier = headerModifier,
        arguments = Bundle.EMPTY
    )
}
