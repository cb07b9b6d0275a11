/*
 * Renders one verification step: a page whose body shows an optional title and hint, then the
 * state's input fields, above a bottom next button. VerificationStepScreen hands
 * VerificationStepPage a button slot and a content slot. The content slot delegates to
 * VerificationStepPageContent, which draws the header with FieldLabelWithHint. The continue click
 * and every field edit reach the caller only through onAction. The file also declares a fixed
 * descriptor list for first name, last name and birth date.
 */
package app.verification.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.textinput2.VerificationStepPage
import formui.BodyFont
import formui.appTextStyle
import uikit.rememberClickAction
import app.verification.model.FieldDescriptor
import verification.UiState as VerificationUiState
import com.velrato.feature_verification.verification_process.create_user.Action

/**
 * Spacing shared by the screen and the header: outer bottom padding, gap below the header, and gap
 * between title and hint.
 */
private val outerPadding = 20f.dp
private val contentPadding = 32f.dp
private val fieldGap = 4f.dp

// The header title's face (app.textinput2 keeps its italicFont internal to that package).
private val italicFont = FontFamily(Font(R.font.jost_italic))

/**
 * Only birth_date sets isDate. The other entries keep the descriptor's default for it.
 */
val fields =
    listOf(
        FieldDescriptor(
            code = "first_name",
            name = "First Name",
            description = "Enter your first name as it appears on your ID",
            placeholder = "First Name",
        ),
        FieldDescriptor(
            code = "last_name",
            name = "Last Name",
            description = "Enter your last name as it appears on your ID",
            placeholder = "Last Name",
        ),
        FieldDescriptor(
            code = "birth_date",
            name = "Birth Date",
            description = "Enter your birth date in the YYYY/MM/DD format",
            placeholder = "Please enter as YYYY-MM-DD",
            isDate = true,
        ),
    )

/**
 * Draws a full-width title in the italic face, with the hint beneath it when there is one. The
 * whole block keeps contentPadding below it to separate it from the fields.
 */
@Composable
fun FieldLabelWithHint(
    title: String,
    hint: String?,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.color_fafafa),
            style = appTextStyle(italicFont, 22.sp),
        )
        // A null hint and an empty hint are both skipped, so no empty Text with its top gap is
        // drawn. Inside the branch, hint is smart-cast to non-null.
        if (!hint.isNullOrEmpty()) {
            Text(
                text = hint,
                modifier = Modifier.fillMaxWidth().padding(top = fieldGap),
                color = colorResource(R.color.color_b9cbde),
                style = appTextStyle(BodyFont, 13.sp),
            )
        }
    }
}

/**
 * Lays out the step page from VerificationUiState and turns the bottom button's click into
 * Action.OnContinueClick.
 */
@Composable
fun VerificationStepScreen(
    uiState: VerificationUiState,
    onAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same wrapped click action is handed to the bottom button on every recomposition path.
    val onNextClick = rememberClickAction({ onAction(Action.OnContinueClick) })
    // At a density of 2.625, 20 × 2.625 = 52.5 is truncated to 52 px, which is about 19.81 dp. The
    // padding therefore lands on a whole pixel and may be slightly under 20 dp.
    val density = LocalDensity.current
    // 20dp rounded down to whole pixels
    val verticalPadding = with(density) { (this.density * 20).toInt().toDp() }
    // Only the top and bottom content padding are set. The bar's own spacing comes from
    // outerPadding.
    VerificationStepPage(
        bottomBar = {
            VerificationNextButton(uiState = uiState, onClick = onNextClick)
        },
        bottomPadding = outerPadding,
        contentPadding =
            PaddingValues(
                top = verticalPadding,
                bottom = verticalPadding,
            ),
        content = {
            VerificationStepPageContent(uiState, onAction)
        },
    )
}
