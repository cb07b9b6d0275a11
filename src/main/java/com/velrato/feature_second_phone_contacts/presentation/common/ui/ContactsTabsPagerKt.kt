/*
 * Shows two contact lists, recently contacted and the phone address book, as a tab row above a
 * two-page horizontal pager, drawn over a header. The pager and the caller stay in step both ways:
 * a swipe reports its page through onTabSelected, and a new initialPage scrolls the pager there.
 * Tab taps go straight to onTabSelected, so they move the pager only once the caller passes the
 * chosen page back as initialPage.
 */
package com.velrato.feature_second_phone_contacts.presentation.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.drop
import com.velrato.feature_second_phone_contacts.R
import app.indicator.TabRow
import uikit.withDensity
import theme.LocalAppTypography
import widgets.TabsHeader

private val PagerPadding = 20.dp

/**
 * PagerSpacing and TabSpacing both alias PagerPadding, so all three are 20dp and change together.
 */
private val PagerSpacing = PagerPadding

private val TabSpacing = PagerSpacing

private val TabPadding = 16.dp

@Composable
@Suppress("LongMethod")
fun ContactsTabsPager(
	initialPage: Int,
	onTabSelected: (Int) -> Unit,
	appContactsPage: @Composable () -> Unit,
	phoneContactsPage: @Composable () -> Unit,
	modifier: Modifier = Modifier
) {
	val tabs = listOf(stringResource(R.string.recently_contacted), stringResource(R.string.phone_address_book))
	val pagerState = rememberPagerState(
		initialPage = initialPage,
		pageCount = { 2 }
	)
	// Read through this state so the collector below always calls the newest callback without
	// restarting the effect.
	val onTabSelectedState = rememberUpdatedState(onTabSelected)
	// Report page changes made by swiping, skipping the initial page
	LaunchedEffect(pagerState) {
		// snapshotFlow emits the current page as soon as collection starts, and drop(1) keeps that
		// value from being reported as a selection. Scrolls started by the initialPage effect
		// below are reported here too.
		snapshotFlow { pagerState.currentPage }
			.drop(1)
			.collect { page ->
				onTabSelectedState.value(page)
			}
	}
	LaunchedEffect(initialPage) {
		if (initialPage != pagerState.currentPage) {
			pagerState.animateScrollToPage(initialPage)
		}
	}
	Box(
		modifier = modifier.fillMaxSize(),
		contentAlignment = Alignment.TopStart
	) {
		TabsHeader(
			modifier = Modifier.padding(top = PagerSpacing)
		)

		// The two top paddings add up to 20dp + 20dp = 40dp, which places the tabs below the
		// header that starts at 20dp.
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(top = PagerSpacing)
				.padding(top = TabSpacing),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			TabRow(
				tabs,
				initialPage,
				onTabSelected,
				Modifier.padding(horizontal = PagerPadding),
				withDensity(LocalAppTypography.current.tab, LocalDensity.current),
				true,
				true
			)

			HorizontalPager(
				state = pagerState,
				modifier = Modifier
					.weight(1f)
					.fillMaxWidth()
					.padding(top = TabPadding),
				pageContent = { page ->
					if (page == 0) {
						// Page 0 shows app contacts, and with a page count of 2 the else branch
						// only ever gets page 1.
						appContactsPage()
					} else {
						phoneContactsPage()
					}
				}
			)
		}
	}
}
