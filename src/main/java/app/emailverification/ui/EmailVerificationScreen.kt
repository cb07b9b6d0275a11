/*
 * Lays out the email verification screen from a view state, and passes each user action to
 * ScreenEvents. A gradient column holds a top bar with a back button, then a rounded box. The box
 * has a scrolling list with the email hint field, and a submit button drawn at its bottom over the
 * list.
 */
package app.emailverification.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.button.LabeledButton
import app.emailverify.ScreenEvents
import app.ui.compose2.drawHintField
import app.ui.compose5.BrushPalette
import com.velrato.core.ui_compose.ui_compose.TopRoundedBorderBox
import app.ui.search.EsimTopBar
import com.velrato.second_phone_verification.email_verification.presentation.EmailVerificationViewModel

/**
 * Stateless, so everything shown comes from viewState, and input such as edits, back and submit
 * goes only through screenEvents.
 */
@Composable
fun EmailVerificationContent(viewState: EmailVerificationViewModel.ViewState, screenEvents: ScreenEvents) {
    Column(
        modifier = Modifier.fillMaxSize().background(brush = BrushPalette.primaryBrush)
    ) {
        // Remembered on screenEvents, so the back handler stays the same instance across
        // recompositions; it calls onBackClicked.
        EsimTopBar(
            modifier = Modifier.padding(horizontal = 17.dp),
            title = AnnotatedString.fromHtml(stringResource(2131886941), null),
            subtitle = AnnotatedString.fromHtml(stringResource(2131886287), null),
            onBack = remember(screenEvents) { { screenEvents.onBackClicked() } },
        )
        TopRoundedBorderBox(
            modifier = Modifier.padding(top = 20.dp),
        ) {
            val spacing = 20.dp
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(horizontal = spacing),
                contentPadding = PaddingValues(top = spacing, bottom = 56.dp + spacing + 24.dp),
                verticalArrangement = Arrangement.spacedBy(spacing),
                content = remember<LazyListScope.() -> Unit>(viewState, screenEvents) {
                    // Keyed on both arguments, so the list content is rebuilt when either changes;
                    // it emits the email field.
                    {
                        item {
                            drawHintField(
                                hint = stringResource(2131886286),
                                value = viewState.email,
                                onValueChange = { screenEvents.onEmailChanged(it) },
                            )
                        }
                    }
                },
            )
            // It comes after the list in the same box, so it draws on top, pinned to the bottom
            // 20dp above the edge.
            LabeledButton(
                text = stringResource(2131886192),
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = spacing),
                isLoading = viewState.isLoading,
                isEnabled = viewState.btnEnable,
                onClick = { screenEvents.onSubmitClicked() },
            )
        }
    }
}
