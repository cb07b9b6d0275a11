/*
 * Routes one-argument callbacks by an integer selector. Each kind casts the stored target and the
 * argument to the types that branch expects, then runs a small piece of logic: tab selection,
 * sign-in state updates, merging chat messages, computing a selection rectangle, or reacting to
 * lifecycle and route changes. Target and kind are fixed at construction, so a caller must pair
 * each kind with a matching target type, or the first cast in invoke throws ClassCastException.
 * Side-effect branches return Unit, and the others return the value of their last expression; kind
 * 5 can return null.
 */
package app.dispatch

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import callscope.CallScope
import app.chat.ChatMessageEntry
import com.velrato.app.MainAction
import com.velrato.app.MainActivity
import com.velrato.app.tabs.MainTabsFragment
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.SplashRoute
import com.velrato.core.ui.widgets.BottomBar
import com.velrato.feature_auth.presentation.signin.SignInEvent
import com.renbero.msdk.core.di.CommonInjector
import geometry.Bounds
import geometry.BoundsFactory
import kotlin.math.max
import kotlin.math.min
import layout.CoordsUtils
import layout.LayoutCoords
import locals.CompositionLocalReader
import messages.ChatMessageComparator
import nodes.LocalConsumerNode
import org.kodein.di.DI
import routing.routeHashCode
import app.signin.SignInUiState
import snapshot.SnapshotValue

/**
 * target is the receiver each branch casts, and kind picks the branch. Any value other than 0 to 6
 * falls through to the MainActivity branch.
 */
class DispatchFunction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val self = target as MainTabsFragment
                val bottomItem = p0 as BottomBar.Item
                // Item id 2 has no pager page. It opens the add menu route instead of switching
                // tabs.
                if (bottomItem.id == 2) {
                    val nav = self.navigator
                    nav.navigate(CommonRoute.AddMenu(0))
                } else {
                    // Finds the first tab whose position equals the item id, and first throws
                    // NoSuchElementException when none matches. indexOf then turns that tab into
                    // its index in the tabs list, which is what animateToPage takes.
                    val tab = TabPagerAdapter.tabs.first { MainTabsFragment.positionOf(it) == bottomItem.id }
                    val position = TabPagerAdapter.tabs.indexOf(tab)
                    self.animateToPage(position)
                }
                Unit
            }

            1 -> {
                val self = target as CommonInjector
                CommonInjector.o(self, p0 as DI.b_2)
            }

            2 -> {
                val self = target as LocalConsumerNode
                val scope = p0 as CallScope
                // Calls the stored block with the scope and with the composition local value read
                // from this node through CompositionLocalReader at call time.
                self.block.invoke(scope, CompositionLocalReader.currentValueOf(self, AndroidCompositionLocals_androidKt.b))
                Unit
            }

            3 -> {
                // Only a PasswordChanged event fits here, because any other SignInEvent subtype
                // throws ClassCastException. The state is copied with just the password replaced.
                val self = target as SignInEvent
                (p0 as SignInUiState).copy(password = (self as SignInEvent.PasswordChanged).value)
            }

            4 -> {
                val localMessages = target as ArrayList<ChatMessageEntry>
                val syncedMessages = p0 as List<ChatMessageEntry>
                // Indexes synced messages by id. With duplicate ids, associateBy keeps the last
                // one.
                val existingMap = syncedMessages.associateBy { it.id }
                // A local message with a synced match takes the synced localId and keeps its other
                // fields, while unmatched local messages pass through unchanged. Example: local id
                // 7 plus synced id 7 with localId 3 gives the local message with localId 3.
                val updatedLocal = localMessages.map { local ->
                    existingMap[local.id]?.let { existing ->
                        local.copy(localId = existing.localId)
                    } ?: local
                }
                // Synced messages without an id are added to the updated local list before
                // sorting.
                val newSynced = syncedMessages.filter { it.id == null }
                // ChatMessageComparator sets the final order, so the input order of neither list
                // carries over.
                val result = (newSynced + updatedLocal).sortedWith(ChatMessageComparator())
                result
            }

            5 -> {
                val self = target as TextFieldSelectionManager
                val containerCoordinates = p0 as LayoutCoords
                var result = Bounds.ZERO
                // A stale layout counts as absent, which makes the selection fall back to
                // Bounds.ZERO.
                val state = self.d?.let { if (it.isLayoutStale) null else it }
                val selection = if (state != null) {
                    // selection holds the start offset in its high 32 bits and the end offset in
                    // its low 32 bits. Example: 0x0000000500000009 gives start 5 and end 9. Both
                    // are mapped from original to transformed offsets before cursor rectangles are
                    // read.
                    val startOffset = self.b.originalToTransformed((self.q().selection shr 32).toInt())
                    val endOffset = self.b.originalToTransformed((self.q().selection and 0xffffffffL).toInt())

                    // Handle positions go to root coordinates. A missing layout gives 0L, which
                    // unpacks to (0f, 0f) because both halves hold zero float bits.
                    val startHandle = self.d?.layoutCoordinates()?.localToRoot(self.o(true)) ?: 0L
                    val endHandle = self.d?.layoutCoordinates()?.localToRoot(self.o(false)) ?: 0L

                    // offsets are packed as x in the high 32 bits and y in the low 32 bits
                    val startTransformedY = self.d?.layoutCoordinates()?.let { textLayoutCoordinates ->
                        val startY = state.layoutResult()?.let { it.value.getCursorRect(startOffset).top } ?: 0f
                        // Packs x 0 with the cursor top as y, converts that point to root, and
                        // keeps only the low half, so only the root-space y is used.
                        Float.fromBits(
                            (textLayoutCoordinates.localToRoot(
                                (0f.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
                            ) and 0xffffffffL).toInt()
                        )
                    } ?: 0f
                    // Same conversion for the end cursor's top.
                    val endTransformedY = self.d?.layoutCoordinates()?.let { textLayoutCoordinates ->
                        val endY = state.layoutResult()?.let { it.value.getCursorRect(endOffset).top } ?: 0f
                        Float.fromBits(
                            (textLayoutCoordinates.localToRoot(
                                (0f.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
                            ) and 0xffffffffL).toInt()
                        )
                    } ?: 0f

                    val startX = Float.fromBits((startHandle shr 32).toInt())
                    val endX = Float.fromBits((endHandle shr 32).toInt())
                    // min and max keep the rectangle valid whichever handle lies further left.
                    val left = min(startX, endX)
                    val right = max(startX, endX)
                    // Top is the higher of the two cursor tops, and bottom is the lower of the two
                    // handle y values.
                    val top = min(startTransformedY, endTransformedY)
                    val bottom = max(
                        Float.fromBits((startHandle and 0xffffffffL).toInt()),
                        Float.fromBits((endHandle and 0xffffffffL).toInt()),
                    )
                    // Extends the bottom by 25 times density, so at density 2.0 a bottom of 100
                    // becomes 150.
                    Bounds(left, top, right, state.delegate.density.density * 25 + bottom)
                } else {
                    result
                }
                // Without text layout coordinates the branch returns null. With them, but when
                // either side is detached, it returns Bounds.ZERO.
                val textCoordinates = self.d?.layoutCoordinates()
                if (textCoordinates != null) {
                    if (textCoordinates.isAttached() && containerCoordinates.isAttached()) {
                        val topLeft = selection.topLeft()
                        // Moves the rectangle's top-left from the text's root space into the
                        // container's local space and keeps its size.
                        result = BoundsFactory.fromOffsetAndSize(
                            containerCoordinates.localPositionOf(CoordsUtils.findRootCoordinates(textCoordinates), topLeft),
                            selection.size(),
                        )
                    }
                    result
                } else {
                    null
                }
            }

            6 -> {
                val isInBackground = target as SnapshotValue
                // Only true clears the flag. false leaves it as it is.
                if (p0 as Boolean) {
                    isInBackground.setValue(false)
                }
                Unit
            }

            else -> {
                val self = target as MainActivity
                val state = p0 as Int
                // The argument is compared with the splash route's hash, and any other route
                // starts the main flow.
                if (state != routeHashCode(SplashRoute.Splash::class)) {
                    // While pendingStart stays true, later non-splash routes dispatch nothing
                    // more.
                    if (!self.pendingStart) {
                        self.pendingStart = true
                        self.viewModel.dispatch(MainAction.Started)
                    }
                }
                Unit
            }
        }
    }
}
