/*
 * Renders the chats list screen in Compose. ChatsListContent reads a ChatListUiState and chooses
 * what to show: the paged list, an empty state, an error, a loader or a no-SMS banner. It sends
 * user actions to onAction as ChatsListEvent values. ChatList asks for the next page once its last
 * row is visible and a cursor remains, and draws each chat as a SwipeableChatItem, which slides a
 * ChatItemRow aside to reveal a delete button. ChatItemLayout places the avatar, title, time and
 * last message with its own measure policy, and text styles built once at the top are passed down
 * through every level.
 */
package com.velrato.feature_second_phone_chats.list.presentation.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.secondphone.home2.HeaderHost
import app.esim.theme.AppColors
import apptheme.LocalAppTypography
import app.chat.list.ChatItemUiState
import app.chat.list.ChatListUiState
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListEvent
import chatlistui.ChatListTextStyles
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import composeutils.attrColor
import composeutils.drawDrawable
import composeutils.drawableBackground
import composeutils.rememberDrawable
import composeutils.rememberSingleClick
import composeutils.withFixedFontSize
import composeutils.withoutFontPadding
import composeutils.withoutFontScaling
import kotlin.math.roundToInt
import placeholders.EmptyState
import app.ui.components.ErrorState
import pullrefresh.RefreshIndicator
import pullrefresh.RefreshThreshold

/**
 * Several values below alias others, so changing one changes its aliases too.
 * ListHorizontalPadding also sets HighlightHorizontalInset, ActionInset and
 * SwipeActionStartPadding. HighlightVerticalInset sets DividerThickness. ListContentTopPadding
 * sets the banner corner radius and vertical padding, and ListTopPadding sets the item's vertical
 * padding.
 */
val ScreenTopPadding = 24.dp
val ListTopPadding = 12.dp
val ListHorizontalPadding = 4.dp
val ListContentTopPadding = 8.dp
val LoaderSize = 32.dp
val ItemShape = RoundedCornerShape(16.dp)
val ItemHorizontalPadding = 16.dp
val ItemVerticalPadding = ListTopPadding
val HighlightHorizontalInset = ListHorizontalPadding
val HighlightVerticalInset = 1.dp
val DividerHorizontalPadding = 20.dp
val DividerThickness = HighlightVerticalInset
val AvatarSize = 48.dp
val AvatarTextSize = 14.dp
val AvatarTextGap = ItemHorizontalPadding
val TitleTimeGap = AvatarTextGap
val TitleMessageGap = 2.dp
val ActionInset = HighlightHorizontalInset
val SwipeActionWidth = 112.dp
val SwipeActionStartPadding = ActionInset
val BannerOuterPadding = 40.dp
val BannerShape = RoundedCornerShape(ListContentTopPadding)
val BannerHorizontalPadding = DividerHorizontalPadding
val BannerVerticalPadding = ListContentTopPadding
/**
 * Used by several of the styles built in ChatsListContent, so every text that wraps breaks lines
 * the same way.
 */
val ChatTextLineBreak = LineBreak(
    strategy = LineBreak.Strategy.HighQuality,
    strictness = LineBreak.Strictness.Default,
    wordBreak = LineBreak.WordBreak.Default,
)

val PreviewChats = listOf(
    ChatItemUiState(
        "14155550101#0", "12025550143", "14155550101", "c1", "Anna Smith", false,
        "AS", "Hey! Are we still on for tonight?", "3 minutes ago", true,
    ),
    ChatItemUiState(
        "16465550199#0", "12025550143", "16465550199", null, "16465550199", true, null,
        "Your verification code is 482913. Do not share it with anyone.", "25 minutes ago", true,
    ),
    ChatItemUiState(
        "12125550188#0", "12025550143", "12125550188", "c2", "Bob", false, "B", "Sure, see you at 7",
        "2 hours ago", false,
    ),
    ChatItemUiState(
        "447700900123#0", "12025550143", "447700900123", "c3",
        "Maximilian Alexander Konstantin von Hohenzollern-Sigmaringen Junior", false, "MA",
        "Thanks for the update, I will check it tomorrow morning", "5 hours ago", false,
    ),
)

@Composable
fun ChatAvatar(initials: String?, style: TextStyle) {
    // The drawable depends only on whether initials exist. With null initials the box shows that
    // drawable and no text.
    val drawable = rememberDrawable(if (initials != null) 2131231121 else 2131231111)
    Box(
        modifier = Modifier
            .size(AvatarSize)
            .drawDrawable(drawable),
        contentAlignment = Alignment.Center,
    ) {
        if (initials != null) {
            // Filling the width lets the given style's alignment act across the whole avatar
            // rather than inside a text box that wraps its content.
            Text(
                text = initials,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.primary,
                style = style,
            )
        }
    }
}

@Composable
fun ChatList(
    uiState: ChatListUiState,
    styles: ChatListTextStyles,
    onLoadMore: () -> Unit,
    onChatClick: (ChatItemUiState) -> Unit,
    onDeleteChat: (ChatItemUiState) -> Unit,
    modifier: Modifier,
) {
    val layoutDirection = LocalLayoutDirection.current
    val insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal).asPaddingValues()
    val listState = rememberLazyListState()
    val chats = uiState.chats
    val nextPage = uiState.nextCursor
    val size = chats.size
    // The state is re-created when the item count changes, because the comparison uses the size
    // captured here. Example: with 20 chats and row 19 visible, 19 >= 19 gives true. The loader
    // and error rows have larger indices, so they also count as the end.
    val isEndReached by remember(listState, size) {
        derivedStateOf {
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            lastVisibleIndex >= size - 1
        }
    }
    // Request the next page once the end of the list is visible and nothing else is in progress.
    val shouldLoadMore = nextPage != null &&
        !uiState.isRefreshing &&
        !uiState.isLoadingNextPage &&
        !uiState.isNextPageError &&
        (size == 0 || isEndReached)
    // Keyed on the cursor and the flag, so onLoadMore runs once each time the flag turns true. It
    // runs again if a new cursor arrives while the end is still visible. shouldLoadMore is false
    // while a page error is shown, so a failed page is not re-requested in a loop.
    LaunchedEffect(nextPage, shouldLoadMore) {
        if (shouldLoadMore) {
            onLoadMore()
        }
    }

    // Only the horizontal safe-drawing insets are added, resolved to start and end for the current
    // layout direction. Top spacing comes from the caller's modifier.
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(
            start = insets.calculateStartPadding(layoutDirection) + ListHorizontalPadding,
            top = ListContentTopPadding,
            end = insets.calculateEndPadding(layoutDirection) + ListHorizontalPadding,
        ),
    ) {
        // Stable keys keep each row's remembered swipe state with its chat when the list changes.
        // LazyColumn throws if two items share a key.
        items(chats, key = { it.key }) { chat ->
            SwipeableChatItem(
                chat,
                styles,
                { onChatClick(chat) },
                { onDeleteChat(chat) },
                Modifier,
            )
        }
        // Appended after the chats, so its index counts toward isEndReached.
        if (uiState.isLoadingNextPage) {
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = ListTopPadding),
                    contentAlignment = Alignment.Center,
                ) {
                    EsimLoaderAnimation(Modifier.size(LoaderSize))
                }
            }
        }
        if (uiState.isNextPageError) {
            item {
                // Retry here calls onLoadMore directly.
                ErrorState(onLoadMore)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeableChatItem(
    chat: ChatItemUiState,
    styles: ChatListTextStyles,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier,
) {
    // Converted once per density. At density 2, 112dp gives 224px.
    val actionWidthPx = with(LocalDensity.current) { SwipeActionWidth.toPx() }
    // Swiping towards the start reveals the delete action.
    val swipeState = remember(actionWidthPx) {
        // The key is the pixel width, so a density change builds a new state, and an open row
        // snaps back to Closed.
        AnchoredDraggableState(
            initialValue = SwipeValue.Closed,
            anchors = DraggableAnchors {
                SwipeValue.Closed at 0f
                SwipeValue.Open at -actionWidthPx
            },
        )
    }
    // The same label serves the visible button and the accessibility action.
    val deleteLabel = stringResource(2131886665)

    Layout(
        contents = listOf<@Composable () -> Unit>(
            { ChatItemRow(chat, styles, onClick) },
            { SwipeActionButton(deleteLabel, styles.banner, onDelete) },
        ),
        modifier = modifier
            .fillMaxWidth()
            .clipToBounds()
            .semantics {
                // Lets accessibility services delete without performing the swipe. Returning true
                // reports the action as handled.
                customActions = listOf(
                    CustomAccessibilityAction(deleteLabel) {
                        onDelete()
                        true
                    },
                )
            }
            .anchoredDraggable(swipeState, Orientation.Horizontal),
        measurePolicy = remember(actionWidthPx, swipeState) {
            MultiContentMeasurePolicy { (itemMeasurables, actionMeasurables), constraints ->
                val itemPlaceable = itemMeasurables.first().measure(constraints)
                // The button is forced to the fixed action width and to the row's measured height,
                // so it always matches the row.
                val actionPlaceable = actionMeasurables.first().measure(
                    Constraints.fixed(actionWidthPx.roundToInt(), itemPlaceable.height),
                )
                // The layout takes only the row's size. The button starts past the right edge,
                // where clipToBounds hides it until the row is dragged.
                layout(itemPlaceable.width, itemPlaceable.height) {
                    // The offset is NaN until the anchors are set up, so it falls back to 0 and
                    // the row is laid out closed.
                    val offset = swipeState.offset.takeUnless { it.isNaN() }?.roundToInt() ?: 0
                    itemPlaceable.place(offset, 0)
                    // Example: with a 360px row and a 224px button fully open, the offset is -224.
                    // The row is placed at -224 and the button at 136, filling 136 to 360.
                    actionPlaceable.place(itemPlaceable.width + offset, 0)
                }
            }
        },
    )
}

@Composable
fun ChatItemLayout(chat: ChatItemUiState, styles: ChatListTextStyles, modifier: Modifier) {
    val density = LocalDensity.current
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Uses the absolute Left and Right, chosen from the layout direction. The alignment stays on
    // the reading side even when titleDirection forces Ltr for phone numbers.
    val textAlign = if (isRtl) TextAlign.Right else TextAlign.Left
    val textDirection = if (isRtl) TextDirection.Rtl else TextDirection.Ltr
    // A title that is a phone number always reads left to right.
    val titleDirection = if (chat.isTitlePhone) TextDirection.Ltr else textDirection

    Layout(
        contents = listOf<@Composable () -> Unit>(
            { ChatAvatar(chat.initials, styles.avatar) },
            {
                Text(
                    text = chat.title,
                    style = (if (chat.isUnread) styles.unreadTitle else styles.title)
                        .copy(textAlign = textAlign, textDirection = titleDirection),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            },
            {
                Text(
                    text = chat.date,
                    style = styles.time,
                    maxLines = 1,
                )
            },
            {
                Text(
                    text = chat.lastMessage,
                    style = styles.message.copy(textAlign = textAlign, textDirection = textDirection),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            },
        ),
        modifier = modifier,
        measurePolicy = remember(density) {
            // Density is the only remember key, because the gaps are converted inside the policy
            // each time it measures.
            MultiContentMeasurePolicy { (avatarMeasurables, titleMeasurables, timeMeasurables, messageMeasurables), constraints ->
                val avatarGap = with(density) { AvatarTextGap.roundToPx() }
                val timeGap = with(density) { TitleTimeGap.roundToPx() }
                val lineGap = with(density) { TitleMessageGap.roundToPx() }
                val width = constraints.maxWidth
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val avatar = avatarMeasurables.first().measure(looseConstraints)
                // Example at density 2 with maxWidth 328: avatar 96, gap 32, so text starts at 128
                // and text width is 200.
                val textStart = avatar.width + avatarGap
                val textWidth = (width - textStart).coerceAtLeast(0)
                // The time is measured first and keeps its natural width. With time 60 and gap 32,
                // the title gets 200 - 60 - 32 = 108, ellipsizing if longer.
                val time = timeMeasurables.first().measure(looseConstraints.copy(maxWidth = textWidth))
                val titleWidth = (textWidth - time.width - timeGap).coerceAtLeast(0)
                // Fixed widths make both text lines fill their slots exactly, so textAlign decides
                // which side the text sits on.
                val title = titleMeasurables.first().measure(Constraints.fixedWidth(titleWidth))
                val message = messageMeasurables.first().measure(Constraints.fixedWidth(textWidth))
                val firstLineHeight = maxOf(title.height, time.height)
                val textHeight = firstLineHeight + lineGap + message.height
                // The taller of avatar and text block sets the row height. Title 40, time 32, gap
                // 4 and message 36 give 80, so a 96 avatar wins, and the text block is centered at
                // textTop 8.
                val height = maxOf(avatar.height, textHeight)
                    .coerceIn(constraints.minHeight, constraints.maxHeight)
                layout(width, height) {
                    // placeRelative mirrors the x positions in RTL, moving the avatar to the right
                    // and the time to the left.
                    avatar.placeRelative(0, (height - avatar.height) / 2)
                    val textTop = (height - textHeight) / 2
                    title.placeRelative(textStart, textTop)
                    time.placeRelative(width - time.width, textTop)
                    message.placeRelative(textStart, textTop + firstLineHeight + lineGap)
                }
            }
        },
    )
}

@Composable
fun ChatItemRow(chat: ChatItemUiState, styles: ChatListTextStyles, onClick: () -> Unit) {
    // The interaction source is remembered so the ripple state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawableBackground(2131231014)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = attrColor(android.R.attr.colorControlHighlight)),
                role = Role.Button,
                onClick = onClick,
            ),
    ) {
        // Unread rows get a rounded, inset highlight that matches the content's size without
        // changing it. Read rows get the divider below instead, so each row has exactly one of the
        // two.
        if (chat.isUnread) {
            Spacer(
                modifier = Modifier
                    .matchParentSize()
                    .padding(horizontal = HighlightHorizontalInset, vertical = HighlightVerticalInset)
                    .clip(ItemShape)
                    .background(AppColors.accentSubdued),
            )
        }
        ChatItemLayout(
            chat,
            styles,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = ItemHorizontalPadding, vertical = ItemVerticalPadding),
        )
        if (!chat.isUnread) {
            // Padding comes before fillMaxWidth, so the divider is inset 20dp from both edges and
            // sits on the row's bottom edge.
            Spacer(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = DividerHorizontalPadding)
                    .fillMaxWidth()
                    .height(DividerThickness)
                    .background(AppColors.border),
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatsListContent(
    uiState: ChatListUiState,
    onAction: (ChatsListEvent) -> Unit,
    modifier: Modifier,
) {
    val density = LocalDensity.current
    val typography = LocalAppTypography.current
    // The styles are built only when density or typography changes. The first style pins its size
    // to AvatarTextSize. The others pass through withoutFontScaling, and the last also through
    // withoutFontPadding.
    val styles = remember(density, typography) {
        ChatListTextStyles(
            typography.body
                .copy(letterSpacing = 0.sp, textAlign = TextAlign.Center)
                .withFixedFontSize(AvatarTextSize, density),
            typography.body
                .copy(letterSpacing = 0.01.sp)
                .withoutFontScaling(density),
            typography.body
                .copy(fontWeight = FontWeight.SemiBold, letterSpacing = 0.sp, lineBreak = ChatTextLineBreak)
                .withoutFontScaling(density),
            typography.caption
                .copy(
                    letterSpacing = 0.01.sp,
                    textDirection = TextDirection.Content,
                    lineBreak = ChatTextLineBreak,
                )
                .withoutFontScaling(density),
            typography.label
                .copy(letterSpacing = 0.sp, textAlign = TextAlign.Center, lineBreak = ChatTextLineBreak)
                .withoutFontScaling(density),
            typography.body
                .copy(letterSpacing = 0.sp, textAlign = TextAlign.Center, lineBreak = ChatTextLineBreak)
                .withoutFontScaling(density)
                .withoutFontPadding(),
        )
    }
    // The three callbacks are wrapped with rememberSingleClick, and all of them route through
    // onAction.
    val onRetry = rememberSingleClick({ onAction(ChatsListEvent.OnRetryClick) })
    val onChatClick = rememberSingleClick({ chat: ChatItemUiState -> onAction(ChatsListEvent.OnChatClick(chat)) })
    val onDeleteChat = rememberSingleClick({ chat: ChatItemUiState -> onAction(ChatsListEvent.OnDeleteClick(chat)) })
    val pullToRefreshState = rememberPullToRefreshState()
    val isLoading = uiState.isLoading
    val isError = uiState.isError
    val isOnline = uiState.isSmsAvailable
    // The list and pull-to-refresh are active only when loaded, without error and the number has
    // SMS. Otherwise the loader, error or no-SMS banner takes the space.
    val showList = !isLoading && !isError && isOnline

    // Pull-to-refresh covers the whole screen but is enabled only while the list is shown.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullToRefresh(
                isRefreshing = uiState.isRefreshing,
                state = pullToRefreshState,
                enabled = showList,
                threshold = RefreshThreshold,
                onRefresh = { onAction(ChatsListEvent.OnRefresh) },
            ),
    ) {
        // Box children draw in order, so the header sits beneath everything that follows.
        HeaderHost(false, Modifier.padding(top = ScreenTopPadding))
        if (showList) {
            ChatList(
                uiState,
                styles,
                { onAction(ChatsListEvent.OnLoadNextPage) },
                onChatClick,
                onDeleteChat,
                Modifier
                    .fillMaxSize()
                    .padding(top = ScreenTopPadding)
                    .padding(top = ListTopPadding),
            )
        }
        // Shown only when the loaded list is empty and no cursor remains. If a cursor exists,
        // ChatList requests the next page instead, because a size of 0 triggers loading.
        if (showList && uiState.chats.isEmpty() && uiState.nextCursor == null) {
            EmptyState(2131231177, stringResource(2131886728))
        }
        // Uses the same top padding as the list, so the indicator appears at the list's top edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = ScreenTopPadding)
                .padding(top = ListTopPadding),
        ) {
            RefreshIndicator(pullToRefreshState, uiState.isRefreshing, Modifier.align(Alignment.TopCenter))
        }
        // Errors are shown only for a number with SMS. Without SMS, the banner below replaces them.
        if (isError && isOnline) {
            ErrorState(onRetry)
        }
        // The loader depends only on isLoading, so it can also appear over the no-SMS banner area.
        if (uiState.isLoading) {
            EsimLoaderAnimation(
                Modifier
                    .align(Alignment.Center)
                    .size(LoaderSize),
            )
        }
        // Shown whenever SMS is unavailable. In that case the list, the empty state and the error
        // are all hidden.
        if (!isOnline) {
            OfflineBanner(styles.banner)
        }
    }
}

@Composable
fun SwipeActionButton(text: String, style: TextStyle, onClick: () -> Unit) {
    // Modifier order matters here. Clip comes before background so the red fill is rounded, and
    // the padding comes after clickable, so it shifts the text inside the button rather than
    // leaving a gap.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(ItemShape)
            .background(AppColors.critical)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(start = SwipeActionStartPadding),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.primary,
            style = style,
        )
    }
}

@Composable
fun OfflineBanner(style: TextStyle) {
    // Centered on the screen with 40dp side margins. The text is clipped, filled and then padded,
    // so the padding falls inside the rounded chip.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = BannerOuterPadding),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(2131886731),
            modifier = Modifier
                .clip(BannerShape)
                .background(AppColors.primary)
                .padding(horizontal = BannerHorizontalPadding, vertical = BannerVerticalPadding),
            color = Color.Black,
            style = style,
        )
    }
}
