/*
 * Renders a top bar that switches between a title with a search button and an inline search field,
 * driven entirely by the caller's searching flag and searchText. The bar keeps no search state of
 * its own. Typing, clearing, back and search taps are all forwarded to the listener lambdas, and
 * the caller must pass the new values back for the bar to change. One shared modifier chain styles
 * both square icon buttons so they match.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles

@Composable
fun TopBarWithSearch(
    modifier: Modifier,
    title: AnnotatedString,
    searching: Boolean,
    searchText: String,
    onTextChangeListener: (String) -> Unit,
    onClearSearchListener: () -> Unit,
    onBackClickedListener: () -> Unit,
    onSearchClickedListener: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(12.dp)
    // Remembered so the same requester survives recompositions and SearchField always receives a
    // stable instance.
    val focusRequester = remember { FocusRequester() }
    // Order matters: the 44dp size is fixed first, then the rounded background is painted, then
    // clip confines everything drawn after it to the 12dp corners, and the final 12dp padding
    // leaves a 20dp area for the icon (44 − 2 × 12).
    val iconButtonModifier = Modifier
        .size(44.dp)
        .background(AppColors.current.bgSecondary, shape)
        .clip(shape)
        .padding(12.dp)

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = { onBackClickedListener() },
            content = {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.icon_arrow_back),
                    contentDescription = null,
                    tint = AppColors.current.iconPrimary
                )
            },
            modifier = iconButtonModifier
        )

        // After the back button, either the search field or the title row takes the remaining
        // space; the title and the search button are hidden while searching.
        if (searching) {
            SearchField(
                searchText = searchText,
                hintText = stringResource(R.string.search),
                focusRequester = focusRequester,
                onTextChange = { onTextChangeListener(it) },
                onClear = { onClearSearchListener() },
            )
        } else {
            // weight(1f) gives this row all the width left after the back button and the 4dp gap.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp) ,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weighted so the search button keeps its 44dp and the title takes the rest,
                // wrapping to at most two lines before it is cut off with an ellipsis.
                Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    style = EsimTextStyles.current.regular20,
                    color = AppColors.current.textPrimary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                IconButton(
                    onClick = { onSearchClickedListener() },
                    content = {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.icon_search),
                            contentDescription = null,
                            tint = AppColors.current.iconPrimary
                        )
                    },
                    modifier = iconButtonModifier
                )
            }
        }
    }
}
