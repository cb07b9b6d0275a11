/*
 * Builds a settings screen with a top bar and a scrolling list of filter sections. The top bar's
 * action is the Apply button from ApplyButtonContent. The list content is a mode 0
 * DeferredContent. That content renders each section through SectionList, which lays out one
 * ListItemRow per item. Item clicks go through ItemClickHandler, which turns an item id into a
 * (sectionId, itemId) call to the screen's onItemClick.
 */
package app.esim.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.indicator.ActionIconButton
import app.ui.search.EsimTopBar

/**
 * These spacing values are shared across the file, and some serve roles other than their names
 * suggest: horizontalPadding is the row corner radius, and iconSize is the gap between sections.
 */
private val horizontalPadding = 20.dp
private val verticalPadding = 20.dp
private val iconSize = 24.dp
private val smallSpacing = 12.dp
private val mediumSpacing = 16.dp
private val largeSpacing = 18.dp
private val sectionSpacing = 30.dp
private val buttonHeight = 40.dp

/**
 * Settings screen for eSIM filtering/settings.
 * Contains a top bar with title, subtitle (optional), and apply button,
 * and a scrollable list of filter sections.
 *
 * @param title Settings screen title.
 * @param sections List of filter sections to display.
 * @param onItemClick Callback when an item is clicked with (sectionId, itemId).
 * @param onApplyClick Callback when apply button is clicked.
 * @param modifier Modifier for the settings screen.
 * @param subtitle Optional subtitle below the title.
 */
@Composable
fun SettingsScreen(
    title: AnnotatedString,
    sections: List<FilterSectionUi>,
    onItemClick: (sectionId: String, itemId: String) -> Unit,
    onApplyClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both padding arguments receive verticalPadding, so the bar gets 20 dp of padding on
        // every side.
        EsimTopBar(
            title = title,
            subtitle = subtitle,
            navigationIcon = null,
            titleStyle = Typography.localTextStyles.current.topBarTitle,
            subtitleStyle = Typography.localTextStyles.current.topBarSubtitle,

            horizontalPadding = verticalPadding,
            verticalPadding = verticalPadding,

            actionContent = ApplyButtonContent(onApplyClick)
        )

        // The list pads 20 dp at the sides, 30 dp at the top and 40 dp at the bottom, and leaves
        // 24 dp between sections. The remembered content object is rebuilt only when the sections
        // or the callback change.
        LazyColumn(
            contentPadding = PaddingValues(
                start = verticalPadding,
                top = sectionSpacing,
                end = verticalPadding,
                bottom = buttonHeight
            ),
            verticalArrangement = Arrangement.spacedBy(iconSize),
            content = remember(sections, onItemClick) { DeferredContent(0, sections, onItemClick) }
        )
    }
}

/**
 * Renders a section of filter items
 */
@Composable
internal fun SectionList(
    section: FilterSectionUi,
    onItemClick: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(smallSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The section header appears only when sectionTitle is non-null.
        section.sectionTitle?.let {
            Text(
                text = it,
                color = EsimColorDefaults.localColors.current.textDisabled,
                style = Typography.localTextStyles.current.uppercaseMedium12
            )
        }

        // The click action for each item is remembered per callback and item pair, so
        // recomposition reuses it.
        section.items.forEach { item ->
            ListItemRow(item, remember(onItemClick, item) { OnboardingStepAction(0, onItemClick, item) })
        }
    }
}

/**
 * Renders a single filter item row with optional description and selection indicator.
 */
@Composable
internal fun ListItemRow(item: FilterItemUi, onClick: () -> Unit) {
    // Clipping comes before the background and clickable, so both the fill and the click area
    // follow the 20 dp rounded corners.
    val shape = RoundedCornerShape(horizontalPadding)
    Row(
        modifier = Modifier.fillMaxWidth()
            .clip(shape)
            .background(EsimColorDefaults.localColors.current.bgPrimary, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = mediumSpacing, vertical = largeSpacing),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The weight makes the text column take all the width the indicator leaves, which pushes
        // the indicator to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.itemTitle,
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.regular16
            )

            // The description line and its 4 dp top gap appear only when itemDescription is
            // non-null.
            item.itemDescription?.let {
                Text(
                    text = it,
                    color = EsimColorDefaults.localColors.current.textSecondary,
                    style = Typography.localTextStyles.current.regular12,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }

        // The indicator shows item.selected; the row's clickable handles the click, not this call.
        ActionIconButton(item.selected, false, {})
    }
}
