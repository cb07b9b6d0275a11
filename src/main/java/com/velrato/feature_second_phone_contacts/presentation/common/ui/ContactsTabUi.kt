/*
 * Builds the Compose pieces of a contacts tab: contact rows showing initials, name and phone, a
 * lazy list of those rows, a centered message, an empty-search state with a clear-search action,
 * and section titles. ContactsList passes the caller's click callback through rememberClickHandler
 * and calls KeepRestoredPosition before its LazyColumn, so a saved scroll position is re-applied
 * while the layout settles. ResetListOnNoResults works on the same LazyListState and jumps it to
 * the top when its flag is true. Text styles start from LocalTextStyles and go through the
 * font-size and font-padding helpers, and MessageText and NoContactsFound share subtitleTextStyle.
 */
package com.velrato.feature_second_phone_contacts.presentation.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrato.feature_second_phone_contacts.R
import app.contacts.ui.Contact
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.takeWhile
import app.esim.theme.AppColors
import theme.LocalTextStyles
import uikit.rememberClickHandler
import uikit.rememberDebouncedAction
import uikit.withIncludeFontPadding
import uikit.withLineSpacingExtra
import uikit.withRoundedFontSize

private val ListLayoutPolicy = Alignment.CenterVertically

@Composable
fun ContactItem(contact: Contact, onClick: () -> Unit) {
	val density = LocalDensity.current
	// The phone line follows the layout direction, while the initials and name use
	// TextDirection.Content, which takes the direction from the text itself.
	val textDirection = if (LocalLayoutDirection.current == LayoutDirection.Rtl) TextDirection.Rtl else TextDirection.Ltr
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.clickable(onClick = onClick)
			.padding(horizontal = HorizontalPadding, vertical = VerticalPadding),
		verticalAlignment = ListLayoutPolicy,
	) {
		// A 48dp square clipped to a circle holds the initials.
		Box(
			modifier = Modifier
				.size(RowMinHeight)
				.clip(CircleShape)
				.background(AppColors.backgroundSecondary),
		) {
			// Filling the circle's width and centering the text keeps one-line initials in the
			// middle of the circle.
			Text(
				text = contact.initials,
				modifier = Modifier.fillMaxWidth().align(Alignment.Center),
				color = AppColors.primary,
				maxLines = 1,
				style = LocalTextStyles.current.title
					.copy(textAlign = TextAlign.Center, textDirection = TextDirection.Content)
					.withRoundedFontSize(density),
			)
		}
		// The name, and the phone under it, beside the initials.
		Column(modifier = Modifier.weight(1f).padding(horizontal = StartPadding)) {
			// Long names are cut to one line with an ellipsis, so every row keeps the same height.
			Text(text = contact.name, color = AppColors.primary, overflow = TextOverflow.Ellipsis, maxLines = 1,
				style = LocalTextStyles.current.body.copy(textDirection = TextDirection.Content).withRoundedFontSize(density))
			Text(
				text = contact.phone,
				color = AppColors.secondary,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				style = LocalTextStyles.current.body
					.copy(textDirection = textDirection)
					.withRoundedFontSize(density)
					.withIncludeFontPadding(),
			)
		}
	}
}

@Composable
fun MessageText(
	text: String,
	horizontalPadding: Dp,
	modifier: Modifier = Modifier,
) {
	Box(modifier = modifier.fillMaxWidth()) {
		// The top padding of 24dp is applied first, then the caller's horizontal padding.
		Text(
			text = text,
			modifier = Modifier
				.padding(top = LeadingPadding)
				.padding(horizontal = horizontalPadding),
			color = AppColors.primary,
			style = subtitleTextStyle(LocalDensity.current, true).copy(textAlign = TextAlign.Center),
		)
	}
}

@Composable
fun ContactsList(
	contacts: List<Contact>,
	onContactClick: (Contact) -> Unit,
	modifier: Modifier = Modifier,
	state: LazyListState,
	contentPadding: PaddingValues,
) {
	// The callback is wrapped once, and each row calls it with its own contact.
	val onClick = rememberClickHandler(onContactClick)

	// Runs on every recomposition, but its captured position and list are keyed only on the list
	// state.
	KeepRestoredPosition(state, contacts)

	LazyColumn(
		modifier = modifier.fillMaxWidth(),
		state = state,
		contentPadding = contentPadding,
	) {
		// No item keys are given, so rows are identified by their index.
		items(contacts) { contact ->
			ContactItem(contact, { onClick(contact) })
		}
	}
}

@Composable
fun NoContactsFound(
	modifier: Modifier = Modifier,
	onClearSearchClick: () -> Unit,
	centered: Boolean,
) {
	val density = LocalDensity.current
	// The clear-search tap goes through rememberDebouncedAction before it reaches the caller.
	val onClick = rememberDebouncedAction(onClearSearchClick)
	Box(modifier = modifier.fillMaxWidth()) {
		Column(
			modifier = Modifier.fillMaxWidth(),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// When centered, the text fills the width with 20dp side padding and centers its
			// lines; otherwise it wraps its content and the column centers it.
			Text(
				text = stringResource(R.string.no_contacts_found),
				modifier = Modifier
					.padding(top = LeadingPadding)
					.then(if (centered) Modifier.fillMaxWidth().padding(horizontal = ChipSpacing) else Modifier),
				color = AppColors.primary,
				style = subtitleTextStyle(density, false).let { if (centered) it.copy(textAlign = TextAlign.Center) else it },
			)
			// The clickable sits between two paddings: the 8dp top gap stays outside the tap area,
			// and the inner 8dp on every side enlarges it.
			Text(
				text = stringResource(R.string.no_contacts_found_clear_search),
				modifier = Modifier
					.padding(top = ButtonTopPadding)
					.clickable(role = Role.Button, onClick = onClick)
					.padding(ButtonEndPadding),
				color = colorResource(R.color.com_systenn_base_cp_primary),
				style = LocalTextStyles.current.button
					.copy(letterSpacing = 0.sp)
					.withRoundedFontSize(density)
					.withIncludeFontPadding(),
			)
		}
	}
}

@Composable
fun KeepRestoredPosition(
	state: LazyListState,
	list: List<Contact>,
) {
	// Captured once for each state instance, so they hold the position the state had when this
	// first composed.
	val restoredIndex = remember(state) { state.firstVisibleItemIndex }
	val restoredOffset = remember(state) { state.firstVisibleItemScrollOffset }
	// The list seen at that moment is the baseline for detecting later list changes.
	val restoredList = remember(state) { list }
	// Updated on each recomposition, so the flow below reads the newest list.
	val currentList = rememberUpdatedState(list)

	LaunchedEffect(state) {
		// Index 0 with offset 0 means there is nothing to restore.
		if (restoredIndex == 0 && restoredOffset == 0) return@LaunchedEffect

		// Re-apply the restored position until the user scrolls or the list changes.
		snapshotFlow {
			// The snapshot flow emits again whenever the viewport size, the scroll flag or the
			// list changes. takeWhile stops it for good once the user scrolls or the list no
			// longer equals the captured one. The filter drops emissions before the viewport has a
			// height. Comparing only the viewport re-applies the position once per new size, e.g.
			// height 0 is skipped, 800 applies, and 600 applies again.
			Triple(state.layoutInfo.viewportSize, state.isScrollInProgress, currentList.value)
		}
			.takeWhile { (_, isScrollInProgress, list) ->
				!isScrollInProgress && list == restoredList
			}
			.filter { (viewportSize, _) ->
				viewportSize.height > 0
			}
			.distinctUntilChanged { old, new -> old.first == new.first }
			.collect {
				// A request is made only on drift: for example, restored index 12 with offset 30
				// against a current index 10 with offset 0 leads to a request.
				if (state.firstVisibleItemIndex != restoredIndex || state.firstVisibleItemScrollOffset != restoredOffset) {
					// requestScrollToItem sets the position for the next layout pass without
					// animating.
					state.requestScrollToItem(restoredIndex, restoredOffset)
				}
			}
	}
}

@Composable
fun SectionTitle(text: String) {
	// Single-line title with 24dp side padding, 18dp above and 14dp below.
	Text(
		text = text,
		modifier = Modifier
			.fillMaxWidth()
			.padding(start = HorizontalPadding, top = TopPadding, end = HorizontalPadding, bottom = BottomPadding),
		color = AppColors.primary,
		overflow = TextOverflow.Ellipsis,
		maxLines = 1,
		style = LocalTextStyles.current.title
			.copy(fontWeight = FontWeight.Medium, letterSpacing = 0.sp, textDirection = TextDirection.Content)
			.withRoundedFontSize(LocalDensity.current)
			.withIncludeFontPadding(),
	)
}

@Composable
fun ResetListOnNoResults(
	listState: LazyListState,
	flag: Boolean,
) {
	// Keyed on the flag, so this runs on each change, and only a true value jumps to the first
	// item.
	LaunchedEffect(listState, flag) {
		if (flag) {
			listState.requestScrollToItem(index = 0, scrollOffset = 0)
		}
	}
}

@Composable
fun subtitleTextStyle(
	density: Density,
	extraLineSpacing: Boolean,
): TextStyle {
	// Shared base: medium weight, no letter spacing, paragraph line breaking, rounded font size.
	val textStyle = LocalTextStyles.current.body
		.copy(fontWeight = FontWeight.Medium, letterSpacing = 0.sp, lineBreak = LineBreak.Paragraph)
		.withRoundedFontSize(density)
	// With extra spacing, 5sp is added between lines, and the copy that follows sets the
	// line-height style explicitly, so that style is the one in effect.
	return if (extraLineSpacing) {
		textStyle
			.withLineSpacingExtra(5.sp, density, LineHeightStyle.Alignment.Proportional)
			.copy(
				lineHeightStyle = LineHeightStyle(
					LineHeightStyle.Alignment.Bottom,
					LineHeightStyle.Trim.Both,
					LineHeightStyle.Mode.Fixed,
				),
			)
			.withIncludeFontPadding()
	} else {
		// Without extra spacing, only the font-padding helper is applied.
		textStyle.withIncludeFontPadding()
	}
}

private val HorizontalPadding = 24.dp
private val VerticalPadding = 4.dp
private val RowMinHeight = 48.dp
private val StartPadding = 16.dp
private val TopPadding = 18.dp
private val BottomPadding = 14.dp
/**
 * Reuses the 24dp side padding as the top gap of the message texts.
 */
private val LeadingPadding = HorizontalPadding
private val ButtonTopPadding = 8.dp
/**
 * Despite its name, this 8dp is applied on every side of the clear-search button.
 */
private val ButtonEndPadding = ButtonTopPadding
private val ChipSpacing = 20.dp
