/*
 * Shows a swipeable set of phone numbers still in verification: a header line, a horizontal pager
 * with one card per number, and an indicator of the current page. VerificationNumbersPager sizes
 * the pager from the list and builds each page with VerificationNumberItem. It passes the pager's
 * current page to PagerIndicator. Each card shows a flag found from the number's region code.
 * Tapping a card calls one of two callbacks chosen by the number's status, and cards with any
 * other status ignore taps.
 */
package com.velrato.feature.second_phone.sp_main.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.ui_compose.CustomPagerIndicator
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.feature.second_phone.sp_main.R
import com.velrato.rep_second_phone.domain.entity.VerificationNumber

@Composable
fun PagerIndicator(
    pagesCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
) {
    // Passes all arguments unchanged to CustomPagerIndicator, so callers in this file never depend
    // on its signature.
    CustomPagerIndicator(
        modifier = modifier,
        count = pagesCount,
        selectedIndex = currentPage,
    )
}

@Composable
fun VerificationNumbersPager(
    inVerification: List<VerificationNumber>,
    onRequiredStatusClicked: (VerificationNumber) -> Unit,
    onFailedStatusClicked: (VerificationNumber) -> Unit,
) {
    val pagesCount = inVerification.size
    // Pages map one-to-one onto list indices through this count lambda, and an empty list gives a
    // pager with no pages.
    val pagerState = rememberPagerState(pageCount = { pagesCount })
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        HeaderText(
            modifier = Modifier.padding(horizontal = 20.dp)
        )
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 20.dp),
            pageSpacing = 20.dp,
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .wrapContentWidth(),
            pageContent = @Composable { page ->
                val number = inVerification[page]
                // Page indices run from 0 to pagesCount minus 1, so the list lookup just above
                // stays in bounds while the count comes from the same list.
                VerificationNumberItem(
                    number = number,
                    onRequiredStatusClicked = onRequiredStatusClicked,
                    onFailedStatusClicked = onFailedStatusClicked,
                )
            }
        )
        // Reading currentPage from the pager state makes the indicator follow swipes. For example,
        // three numbers with the second page in view give pagesCount 3 and currentPage 1.
        PagerIndicator(
            pagesCount = pagerState.pageCount,
            currentPage = pagerState.currentPage,
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .align(Alignment.End),
        )
    }
}

@Composable
fun VerificationNumberItem(
    number: VerificationNumber,
    modifier: Modifier = Modifier,
    onRequiredStatusClicked: (VerificationNumber) -> Unit,
    onFailedStatusClicked: (VerificationNumber) -> Unit,
) {
    val context = LocalContext.current
    val countryCode = number.countryCode
    // Keyed on the region code, so the flag lookup runs again only when that code changes, not on
    // every recomposition.
    val flagImageResource = remember(countryCode) {
        FlagCountryMapper.getFlagResId(context, countryCode)
    }
    val status = number.status
    val failedStatus = status == VerificationNumber.VerificationStatus.FAILED
    val requiredStatus = status == VerificationNumber.VerificationStatus.REQUIRED
    // Only numbers that need an action from the user are clickable
    val enabled = failedStatus || requiredStatus
    // The clip comes before clickable so that the touch ripple stays inside the rounded corners.
    // The same shape is also given to the Surface for its background.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .clip(RoundedCornerShape(20.dp))
            .clickable(
                enabled = enabled,
                onClick = {
                    if (failedStatus) {
                        // FAILED is checked first. A status can equal only one value, so at most
                        // one callback fires per tap.
                        onFailedStatusClicked(number)
                    } else if (requiredStatus) {
                        onRequiredStatusClicked(number)
                    }
                }
            ),
        shape = RoundedCornerShape(20.dp),
        color = AppColors.LocalAppColors.current.cardBackground,
    ) {
        VerificationNumberContent(
            flagImageResource = flagImageResource,
            context = context,
            number = number,
        )
    }
}

@Composable
fun HeaderText(modifier: Modifier = Modifier) {
    // The header is the sp_sv_body string, converted to upper case at runtime and limited to one
    // line.
    Text(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(R.string.sp_sv_body).uppercase(),
        color = AppColors.LocalAppColors.current.textPrimary,
        maxLines = 1,
        style = EsimTextStyles.LocalTextStyles.current.regular13,
    )
}

/**
 * One number waiting for verification: its country flag and name, and its status (the failure
 * reason when verification failed).
 */
@Composable
private fun VerificationNumberContent(
    flagImageResource: Int,
    context: Context,
    number: VerificationNumber,
) {
    val colors = AppColors.LocalAppColors.current
    val styles = EsimTextStyles.LocalTextStyles.current
    val statusText = when (number.status) {
        VerificationNumber.VerificationStatus.REQUIRED -> stringResource(R.string.verification_required)
        VerificationNumber.VerificationStatus.PROCESSING -> stringResource(R.string.verification_processing)
        VerificationNumber.VerificationStatus.APPROVED -> stringResource(R.string.verification_approved)
        VerificationNumber.VerificationStatus.FAILED -> number.failureReason ?: number.status.name
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(flagImageResource),
            contentDescription = null,
            modifier = Modifier.size(32.dp).clip(RoundedCornerShape(16.dp))
        )
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = FlagCountryMapper.getRegionNameDefault(context, number.countryCode),
                color = colors.textPrimary,
                style = styles.semibold16
            )
            Text(text = statusText, color = colors.textSecondary, style = styles.regular14)
        }
    }
}
