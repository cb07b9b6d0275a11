/*
 * Builds form screen pieces in Compose: a full-width button that swaps to a loader while loading,
 * a labeled input whose label gets a red asterisk, an input that hosts an Android view through
 * AndroidView, and a scaffold that scrolls its content above a bottom bar. The labeled field
 * passes its descriptor's value, hint and filter flag into the hosted input, and the shared
 * spacing values keep their paddings consistent.
 */
package app.textinput2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.background.ScreenBackground
import app.form.FieldDescriptor
import app.units.TextUnitUtils
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation

/**
 * Shared dimensions; contentPadding equals spacing, so both pad by 16dp.
 */
val spacing = 16.dp
val smallSpacing = 8.dp
val contentPadding = spacing
val iconSize = 30.dp
val loaderSize = 32.dp
/**
 * Fully opaque red, used for the asterisk appended to labels.
 */
val errorColor = Color(0xFFFF0000)

@Composable
fun LoadingButton(
    text: String,
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Fills the width and pads the bottom by the navigation bar inset so the content stays above
    // the system bar.
    val widthModifier = modifier
        .fillMaxWidth()
        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))

    Box(
        modifier = widthModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // While loading, the button is not composed at all, so onClick cannot fire. The loader
        // sits at the bottom center, lifted by iconSize (30dp) and sized at 32dp.
        if (loading) {
            val loaderModifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = iconSize)
                .size(loaderSize)
            EsimLoaderAnimation(loaderModifier)
        } else {
            val paddedModifier = Modifier.padding(bottom = contentPadding)
            ToggleButton(text, enabled, onClick, paddedModifier)
        }
    }
}
@Composable
fun LabeledTextField(
    field: FieldDescriptor,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    useDoneAction: Boolean,
    addLayoutListener: Boolean = true
) {
    val paddedModifier = modifier.fillMaxWidth().padding(top = spacing)

    Column(
        modifier = paddedModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on the label, so the styled text is rebuilt only when the label changes.
        val formattedLabel = remember(field.label) {
            field.label.toStyledText()
        }
        Text(
            text = formattedLabel,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.colorSecondary),
            style = textStyle(
                regularFont,
                TextUnitUtils.packSpInt(13)
            )
        )

        val supportingText = field.supportingText
        // Null and empty supporting text both skip this second line.
        if (!supportingText.isNullOrEmpty()) {
            Text(
                text = supportingText,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.colorTertiary),
                style = textStyle(
                    regularFont,
                    TextUnitUtils.packSpInt(13)
                )
            )
        }

        val inputModifier = Modifier.padding(top = smallSpacing)
        HintedTextField(
            value = field.value,
            hint = field.hint,
            filterEnabled = field.filterEnabled,
            onValueChange = onValueChange,
            modifier = inputModifier,
            useDoneAction = useDoneAction,
            addLayoutListener = addLayoutListener
        )
    }
}
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ScaffoldWithBottomBar(
    bottomBar: @Composable () -> Unit,
    bottomBarHeight: Dp = 0.dp,
    padding: PaddingValues = PaddingValues(),
    content: @Composable ColumnScope.() -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        ScreenBackground(Modifier.matchParentSize(), true)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(horizontal = bottomBarHeight)
        ) {
            // weight(1f) gives this column all the height left after the bottom bar. Padding comes
            // after verticalScroll, so it is applied inside the scrolling content rather than
            // around the viewport.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(padding)
            ) {
                content()
            }

            // The bottom bar is hidden while the keyboard is shown
            if (!WindowInsets.isImeVisible) {
                bottomBar()
            }
        }
    }
}
@Composable
fun HintedTextField(
    value: String,
    hint: String,
    filterEnabled: Boolean,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    useDoneAction: Boolean,
    addLayoutListener: Boolean
) {
    // rememberUpdatedState keeps one State object and swaps its value, so as a remember key it
    // does not change when only the callback changes.
    val currentOnValueChange = rememberUpdatedState(onValueChange)
    val finalModifier = modifier.fillMaxWidth()

    AndroidView(
        factory = remember(addLayoutListener, currentOnValueChange, hint) {
            // The factory object is rebuilt only when the layout-listener flag, the State holder
            // or the hint changes.
            InputLayoutFactory(addLayoutListener, currentOnValueChange, hint)
        },
        modifier = finalModifier,
        update = remember(hint, useDoneAction, filterEnabled, value) {
            // A new binder is created whenever the hint, value, done action or filter flag
            // changes; otherwise the same instance is reused.
            InputLayoutBinder(hint, value, useDoneAction, filterEnabled)
        }
    )
}

// Appends a red asterisk after the text
fun String.toStyledText(): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(this)
    // pushStyle returns the style stack index, and pop with that index closes the span in the
    // finally block even if append throws. For "Email" the result is "Email*" with only the last
    // character red.
    val asteriskSpan = builder.pushStyle(SpanStyle(color = errorColor))
    try {
        builder.append("*")
    } finally {
        builder.pop(asteriskSpan)
    }
    return builder.toAnnotatedString()
}
