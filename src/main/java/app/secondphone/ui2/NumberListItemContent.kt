/*
 * Draws one row for an OwnedNumberRowUiState by emitting Compose layout nodes directly through the
 * Composer. An outer node holds a container and, when showAction is set, an action prompt after
 * it. The container holds the card and, while item.isLoading is true, an overlay emitted after the
 * card. The card stacks three parts: a header with the flag, title, status indicator, upper-cased
 * label and an alert or detail line; a number line with a button; and a line of optional chips
 * with a secondary button. Click handlers are cached in remembered slots, and every
 * startReusableNode and startReplaceGroup must be closed by endNode or endReplaceGroup in reverse
 * order.
 */
package app.secondphone.ui2

import app.runtime.ComposerSetters

import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import app.esim.theme.AppColors
import app.esim.theme.EsimColorDefaults
import app.esim.theme.EsimColors
import app.esim.theme.Typography
import app.phone.validation.OwnedNumberRowUiState
import app.secondphone.common.ItemCallback
import com.velrato.core.ui.compose.animation.EsimLoaderAnimationKt
import com.velrato.feature.second_phone.internal.ui.main.ui.MainScreenComponents
import java.util.Locale

/**
 * Composable-содержимое строки номера со всеми полями UI-состояния.
 */
class NumberListItemContent(
    val showAction: Boolean,
    val onAction: () -> Unit,
    val paddingValues: P.f_2,
    val enabled: Boolean,
    val onItemClick: (OwnedNumberRowUiState) -> Unit,
    val item: OwnedNumberRowUiState,
    val onRemove: (OwnedNumberRowUiState) -> Unit,
    val onSecondaryAction: (OwnedNumberRowUiState) -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * invoke is the composable body of this lambda; changed carries the caller's change bits, and
     * each value is read from the properties during this single pass.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // shouldExecute decides from the low two bits of changed whether this pass must run; when
        // it returns false, skipToGroupEnd keeps the output of the previous pass.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Внешняя колонка
            val columnArrangement = I.c_2.c
            val startAlignment = C0.b_2.a_2.m
            // The measure policy, key hash, local map and modifier are all gathered before the
            // node is opened, because the setters below apply them to the node that
            // startReusableNode and createNode or useNode have just made current.
            val outerPolicy = I.x_2.a(columnArrangement, startAlignment, composer, 0)
            val outerKeyHash = composer.compositeKeyHashCode.hashCode()
            val outerLocals = composer.currentCompositionLocalMap
            val modifier = Modifier
            val outerModifier = ComposedModifierKt.c(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            // A node can only be emitted with an applier; without one the code calls l0.j_2.b()
            // and then throws NullPointerException, and the same guard comes before every node
            // below.
            if (composer.applier == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On the first composition (inserting) a new node is built from
            // ComposeUiNode.Constructor; on later passes the node already in this slot is reused
            // through useNode.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // ComposerSetters.set applies each value to the current node through its ComposeUiNode
            // setter: measure policy, locals and key hash first, then initNode through l0.c1_2.b,
            // and the modifier last.
            ComposerSetters.set(composer, outerPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            ComposerSetters.set(composer, outerLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            ComposerSetters.set(composer, outerKeyHash, setKeyHash)
            val initNode = ComposeUiNode.Companion.k
            l0.c1_2.b(composer, initNode)
            val setModifier = ComposeUiNode.SetModifier
            ComposerSetters.set(composer, outerModifier, setModifier)

            // Контейнер карточки и оверлея загрузки
            val topStart = C0.b_2.a_2.a
            // The container node is built from topStart and false; it receives the card and, while
            // loading, the overlay that is emitted after the card.
            val boxPolicy = I.l_2.d(topStart, false)
            val boxKeyHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = ComposedModifierKt.c(composer, modifier)
            if (composer.applier == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, boxPolicy, setMeasurePolicy)
            ComposerSetters.set(composer, boxLocals, setLocals)
            // D.p_2.a takes the key hash with its setter and initNode in one call, covering the
            // two steps the outer node made one by one; the same call recurs for every inner node.
            D.p_2.a(boxKeyHash, composer, setKeyHash, composer, initNode)
            ComposerSetters.set(composer, boxModifier, setModifier)

            // Колонка карточки
            val shape = paddingValues
            val clipped = G0.d_2.a(modifier, shape)
            val localColors = EsimColorDefaults.localColors
            // The background colour is read from the EsimColors found in the localColors
            // composition local, so the card follows whatever colours the caller provides.
            val background = C.g_2.b(clipped, (composer.consume(localColors) as EsimColors).cardBackground, shape)
            val onItemClick = this.onItemClick
            val clickChanged = composer.changed(onItemClick)
            val item = this.item
            // composer.changed reads and updates one slot per call, so both checks use the
            // non-short-circuit or; with || a true first result would skip the second call and
            // shift the slots seen on later passes.
            val itemChanged = clickChanged or composer.changed(item)
            // rememberedValue and updateRememberedValue work on the next slot in order, so the
            // remembered handlers in this body must be read in the same sequence on every pass, or
            // one handler would land in another's slot.
            var clickAction = composer.rememberedValue()
            val empty = Composer.a_3.a
            // The handler is rebuilt as a PhoneClickAction only when onItemClick or item changed
            // or the slot still holds empty; otherwise the instance from the previous pass is
            // reused, so the modifier receives the same object.
            if (itemChanged || clickAction === empty) {
                clickAction = PhoneClickAction(onItemClick, item)
                composer.updateRememberedValue(clickAction)
            }
            val onClick = clickAction as () -> Unit
            val enabled = this.enabled
            // The remembered handler is passed together with enabled, so a disabled row still gets
            // its handler but with the enabled flag false.
            val clickableModifier = C.C_2.d(background, enabled, null, null, onClick, 14)
            // cardPadding (20f) is also used as the size of the secondary action button further
            // down, so changing it affects both.
            val cardPadding = 20f
            // The second argument is 0.6f when the row is disabled and 1.0f otherwise, applied to
            // the modifier built from the clickable one with cardPadding and 1.0f.
            val cardModifier = G0.a_2.a(
                I.R0_2.c(I.x0_2.f(clickableModifier, cardPadding), 1.0f),
                if (!enabled) 0.6f else 1.0f
            )
            val cardPolicy = I.x_2.a(columnArrangement, startAlignment, composer, 0)
            val cardKeyHash = composer.compositeKeyHashCode.hashCode()
            val cardLocals = composer.currentCompositionLocalMap
            val cardNodeModifier = ComposedModifierKt.c(composer, cardModifier)
            if (composer.applier == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, cardPolicy, setMeasurePolicy)
            ComposerSetters.set(composer, cardLocals, setLocals)
            D.p_2.a(cardKeyHash, composer, setKeyHash, composer, initNode)
            ComposerSetters.set(composer, cardNodeModifier, setModifier)

            // Заголовок: флаг, название и статус
            val headerModifier = I.R0_2.c(modifier, 1.0f)
            val rowArrangement = I.c_2.a
            val headerPolicy = I.J0_2.a(rowArrangement, C0.b_2.a_2.j, composer, 48)
            val headerKeyHash = composer.compositeKeyHashCode.hashCode()
            val headerLocals = composer.currentCompositionLocalMap
            val headerNodeModifier = ComposedModifierKt.c(composer, headerModifier)
            if (composer.applier == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, headerPolicy, setMeasurePolicy)
            ComposerSetters.set(composer, headerLocals, setLocals)
            D.p_2.a(headerKeyHash, composer, setKeyHash, composer, initNode)
            ComposerSetters.set(composer, headerNodeModifier, setModifier)
            val flagRes = item.flagRes
            // busy is read once here and drives both the status indicator and whether the
            // secondary action button is enabled.
            val busy = item.isBusy
            val flag: Painter = h1.c_2.a(flagRes, 0, composer)
            val thinPadding = 1f
            val flagPadding = I.x0_2.f(modifier, thinPadding)
            val iconSize = 24f
            val flagSize = I.R0_2.j(flagPadding, 32f, iconSize)
            // cornerRadius (4f) is reused as the spacing of the status node, the alert text's
            // start inset and the number button's inner padding, so one change moves all of them.
            val cornerRadius = 4f
            C.d0_2.b(
                flag,
                null,
                G0.d_2.a(flagSize, P.g_2.a(cornerRadius)),
                null,
                a1.e_2.a_2.a,
                0.0f,
                null,
                composer,
                24632,
                104
            )
            val title = item.title
            // textStart (12f) is reused in the modifier of the chip line below, so both spacings
            // change together.
            val textStart = 12f
            val titlePadding = I.x0_2.j(modifier, textStart, 0.0f, 0.0f, 0.0f, 14)
            // The weight is the constant 1.0f, so this check never reaches J.a_2.a; the same holds
            // for the second check further down.
            if (!(1.0f > 0.0f)) {
                J.a_2.a("invalid weight; must be greater than zero")
            }
            val titleModifier = I.N0_2.b(1.0f, titlePadding, true)
            val fontFamily = Typography.fontFamily
            val localTypography = Typography.localTypography
            val titleStyle = (composer.consume(localTypography) as Typography.Styles).bodyStyle
            h0.c2_2.c(
                title,
                titleModifier,
                (composer.consume(localColors) as EsimColors).primaryText,
                0L,
                0L,
                null,
                0L,
                2,
                false,
                1,
                0,
                titleStyle,
                composer,
                0,
                24960,
                110584
            )
            // smallGap (8f) is also the argument for the number button's shape.
            val smallGap = 8f
            val statusPadding = I.x0_2.j(modifier, smallGap, 0.0f, 0.0f, 0.0f, 14)
            val statusPolicy = I.x_2.a(I.c_2.g(cornerRadius), C0.b_2.a_2.o, composer, 54)
            val statusKeyHash = composer.compositeKeyHashCode.hashCode()
            val statusLocals = composer.currentCompositionLocalMap
            val statusNodeModifier = ComposedModifierKt.c(composer, statusPadding)
            if (composer.applier == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, statusPolicy, setMeasurePolicy)
            ComposerSetters.set(composer, statusLocals, setLocals)
            D.p_2.a(statusKeyHash, composer, setKeyHash, composer, initNode)
            ComposerSetters.set(composer, statusNodeModifier, setModifier)
            // busy takes precedence: when it is true the badge is not shown even if showBadge is
            // set; each branch opens a replace group with its own key so the composer can tell the
            // branches apart when the state flips.
            if (busy) {
                composer.startReplaceGroup(1151184452)
                MainScreenComponents.BusyIndicator(0, composer)
                composer.endReplaceGroup()
            } else {
                if (item.showBadge) {
                    composer.startReplaceGroup(1151186722)
                    MainScreenComponents.BadgeIndicator(0, composer)
                } else {
                    composer.startReplaceGroup(1327064431)
                }
                // One endReplaceGroup closes whichever inner group was opened, including the empty
                // group used when there is no badge.
                composer.endReplaceGroup()
            }
            val label = item.label
            val locale = Locale.ROOT
            // Upper-casing with Locale.ROOT gives the same result on every device, independent of
            // language-specific case rules such as the Turkish dotted and dotless i; the alert
            // text below uses the same locale.
            val upperLabel = label.uppercase(locale)
            val labelStyle = (composer.consume(localTypography) as Typography.Styles).labelStyle
            h0.c2_2.c(
                upperLabel,
                null,
                (composer.consume(localColors) as EsimColors).primaryText,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                labelStyle,
                composer,
                0,
                0,
                131066
            )
            val showAlert = item.showAlert
            val centerVertically = C0.b_2.a_2.k
            // showAlert swaps the detail line for an alert line; both branches build a node with
            // an icon and caption text and differ in resource ids, colours and the text's start
            // inset (cornerRadius 4f versus 2f).
            if (showAlert) {
                composer.startReplaceGroup(1327455992)
                val alertPolicy = I.J0_2.a(rowArrangement, centerVertically, composer, 48)
                val alertKeyHash = composer.compositeKeyHashCode.hashCode()
                val alertLocals = composer.currentCompositionLocalMap
                val alertNodeModifier = ComposedModifierKt.c(composer, modifier)
                if (composer.applier == null) {
                    l0.j_2.b()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposerSetters.set(composer, alertPolicy, setMeasurePolicy)
                ComposerSetters.set(composer, alertLocals, setLocals)
                D.p_2.a(alertKeyHash, composer, setKeyHash, composer, initNode)
                ComposerSetters.set(composer, alertNodeModifier, setModifier)
                val alertIcon: Painter = h1.c_2.a(2131231681, 0, composer)
                val alertTint = (composer.consume(localColors) as EsimColors).alertIcon
                h0.g0_2.a(alertIcon, null, I.R0_2.i(I.x0_2.f(modifier, thinPadding), 16f), alertTint, composer, 440, 0)
                val alertTextPadding = I.x0_2.j(modifier, cornerRadius, 0.0f, 0.0f, 0.0f, 14)
                val alertText = h1.f_2.b(2131886387, composer).uppercase(locale)
                h0.c2_2.c(
                    alertText,
                    alertTextPadding,
                    (composer.consume(localColors) as EsimColors).alertText,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (composer.consume(localTypography) as Typography.Styles).captionStyle,
                    composer,
                    48,
                    0,
                    131064
                )
                // This endNode closes the alert node before its endReplaceGroup, so node and group
                // nesting stay balanced; the detail branch closes in the same order.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1328595986)
                val detailText = item.detailText
                val detailPolicy = I.J0_2.a(rowArrangement, centerVertically, composer, 48)
                val detailKeyHash = composer.compositeKeyHashCode.hashCode()
                val detailLocals = composer.currentCompositionLocalMap
                val detailNodeModifier = ComposedModifierKt.c(composer, modifier)
                if (composer.applier == null) {
                    l0.j_2.b()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposerSetters.set(composer, detailPolicy, setMeasurePolicy)
                ComposerSetters.set(composer, detailLocals, setLocals)
                D.p_2.a(detailKeyHash, composer, setKeyHash, composer, initNode)
                ComposerSetters.set(composer, detailNodeModifier, setModifier)
                val detailIcon: Painter = h1.c_2.a(2131231089, 0, composer)
                val detailTint = (composer.consume(localColors) as EsimColors).secondaryIcon
                h0.g0_2.a(detailIcon, null, I.R0_2.i(I.x0_2.f(modifier, thinPadding), 16f), detailTint, composer, 440, 0)
                val detailTextPadding = I.x0_2.j(modifier, 2f, 0.0f, 0.0f, 0.0f, 14)
                val captionStyle = (composer.consume(localTypography) as Typography.Styles).captionStyle
                h0.c2_2.c(
                    detailText,
                    detailTextPadding,
                    (composer.consume(localColors) as EsimColors).secondaryText,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    captionStyle,
                    composer,
                    48,
                    0,
                    131064
                )
                composer.endNode()
                composer.endReplaceGroup()
            }
            // These two endNode calls close the status node and then the header node, in that
            // order.
            composer.endNode()
            composer.endNode()

            // Строка номера с кнопкой действия
            val numberRowModifier = I.x0_2.j(I.R0_2.c(modifier, 1.0f), 0.0f, 10f, 0.0f, 0.0f, 13)
            val numberRowPolicy = I.J0_2.a(rowArrangement, centerVertically, composer, 48)
            val numberRowKeyHash = composer.compositeKeyHashCode.hashCode()
            val numberRowLocals = composer.currentCompositionLocalMap
            val numberRowNodeModifier = ComposedModifierKt.c(composer, numberRowModifier)
            if (composer.applier == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, numberRowPolicy, setMeasurePolicy)
            ComposerSetters.set(composer, numberRowLocals, setLocals)
            D.p_2.a(numberRowKeyHash, composer, setKeyHash, composer, initNode)
            ComposerSetters.set(composer, numberRowNodeModifier, setModifier)
            // The number text uses bodyStyle and primaryText, the same style and colour as the
            // title.
            val number = item.number
            val numberStyle = (composer.consume(localTypography) as Typography.Styles).bodyStyle
            h0.c2_2.c(
                number,
                null,
                (composer.consume(localColors) as EsimColors).primaryText,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                numberStyle,
                composer,
                0,
                0,
                131066
            )
            val onRemove = this.onRemove
            // The remove handler follows the same rule as the card click: an ItemCallback built
            // from 1, item and onRemove is stored again only when onRemove or item changed or the
            // slot is empty.
            val removeChanged = composer.changed(onRemove) or composer.changed(item)
            var numberAction = composer.rememberedValue()
            if (removeChanged || numberAction === empty) {
                numberAction = ItemCallback(1, item, onRemove)
                composer.updateRememberedValue(numberAction)
            }
            val onNumberAction = numberAction as () -> Unit
            val numberButtonModifier = I.R0_2.i(I.x0_2.j(modifier, iconSize, 0.0f, 0.0f, 0.0f, 14), 28f)
            val numberButtonShape = P.g_2.a(smallGap)
            // The button content is the shared ListItemSingletons.numberButtonContent, so only the
            // handler and the modifier with the card background and numberButtonShape vary from
            // row to row.
            h0.e0_2.a(
                onNumberAction,
                I.x0_2.f(
                    C.g_2.b(numberButtonModifier, (composer.consume(localColors) as EsimColors).cardBackground, numberButtonShape),
                    cornerRadius
                ),
                false,
                null,
                null,
                ListItemSingletons.numberButtonContent,
                composer,
                1572864,
                60
            )
            // Closes the number line node.
            composer.endNode()

            // Строка меток и вторичного действия
            val labelsRowModifier = I.x0_2.j(I.R0_2.c(modifier, 1.0f), 0.0f, textStart, 0.0f, 0.0f, 13)
            val labelsRowPolicy = I.J0_2.a(I.c_2.g(2f), centerVertically, composer, 54)
            val labelsRowKeyHash = composer.compositeKeyHashCode.hashCode()
            val labelsRowLocals = composer.currentCompositionLocalMap
            val labelsRowNodeModifier = ComposedModifierKt.c(composer, labelsRowModifier)
            if (composer.applier == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, labelsRowPolicy, setMeasurePolicy)
            ComposerSetters.set(composer, labelsRowLocals, setLocals)
            D.p_2.a(labelsRowKeyHash, composer, setKeyHash, composer, initNode)
            ComposerSetters.set(composer, labelsRowNodeModifier, setModifier)
            // Each chip is optional and has its own pair of group keys; the endReplaceGroup after
            // each if/else closes whichever group was opened.
            if (item.showIndicator) {
                composer.startReplaceGroup(115126913)
                MainScreenComponents.IndicatorChip(0, composer)
            } else {
                composer.startReplaceGroup(-726021459)
            }
            composer.endReplaceGroup()
            if (item.showPrimaryLabel) {
                composer.startReplaceGroup(115128713)
                MainScreenComponents.LabelChip(2131886385, 0, composer)
            } else {
                composer.startReplaceGroup(-725927219)
            }
            composer.endReplaceGroup()
            if (item.showSecondaryLabel) {
                composer.startReplaceGroup(115131686)
                MainScreenComponents.LabelChip(2131886742, 0, composer)
            } else {
                composer.startReplaceGroup(-725837939)
            }
            composer.endReplaceGroup()
            if (!(1.0f > 0.0f)) {
                J.a_2.a("invalid weight; must be greater than zero")
            }
            I.U0_2.a(composer, I.g0_2(1.0f, true))
            // An empty replace group is opened and closed here; it emits nothing but is part of
            // the group sequence that every pass sees.
            composer.startReplaceGroup(-725717660)
            composer.endReplaceGroup()
            // The secondary button is disabled while item.isBusy is true.
            val actionEnabled = !busy
            val actionSize = I.R0_2.i(I.x0_2.f(modifier, thinPadding), cardPadding)
            val colorIndex = J0.i0_2.i
            val actionModifier = C.g_2.b(actionSize, J0.i0_2.g, P.g_2.a)
            val onSecondaryAction = this.onSecondaryAction
            val secondaryChanged = composer.changed(onSecondaryAction) or composer.changed(item)
            var secondaryAction = composer.rememberedValue()
            // The secondary handler is stored again as a SecondaryActionCallback only when
            // onSecondaryAction or item changed or the slot is empty.
            if (secondaryChanged || secondaryAction === empty) {
                secondaryAction = SecondaryActionCallback(onSecondaryAction, item)
                composer.updateRememberedValue(secondaryAction)
            }
            h0.e0_2.a(
                secondaryAction as () -> Unit,
                actionModifier,
                actionEnabled,
                null,
                null,
                ListItemSingletons.actionButtonContent,
                composer,
                1572864,
                56
            )
            // These two endNode calls close the chip line and then the card node, so the overlay
            // that follows is a sibling of the card inside the container.
            composer.endNode()
            composer.endNode()

            // Оверлей загрузки поверх карточки
            if (item.isLoading) {
                composer.startReplaceGroup(1931495715)
                val boxScope = I.q_2.a
                val overlayBackground = C.g_2.b(
                    G0.d_2.a(boxScope.e(), shape),
                    AppColors.scrim,
                    androidx.compose.ui.graphics.h_2.a
                )
                // The overlay handler has no inputs, so it is stored once as ConstantLambda(0) and
                // is checked only against the empty slot.
                var blockClicks = composer.rememberedValue()
                if (blockClicks === empty) {
                    blockClicks = ConstantLambda(0)
                    composer.updateRememberedValue(blockClicks)
                }
                // The overlay goes through the same call as the card's click modifier, with true
                // in place of the card's enabled flag, so the overlay's flag does not depend on
                // the row being enabled.
                val overlayModifier = C.C_2.d(overlayBackground, true, null, null, blockClicks as () -> Unit, 14)
                val overlayPolicy = I.l_2.d(topStart, false)
                val overlayKeyHash = composer.compositeKeyHashCode.hashCode()
                val overlayLocals = composer.currentCompositionLocalMap
                val overlayNodeModifier = ComposedModifierKt.c(composer, overlayModifier)
                if (composer.applier == null) {
                    l0.j_2.b()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposerSetters.set(composer, overlayPolicy, setMeasurePolicy)
                ComposerSetters.set(composer, overlayLocals, setLocals)
                D.p_2.a(overlayKeyHash, composer, setKeyHash, composer, initNode)
                ComposerSetters.set(composer, overlayNodeModifier, setModifier)
                // The loader's size is the dimension resource read through h1.d_2.a, so it scales
                // with the device's density.
                EsimLoaderAnimationKt.EsimLoaderAnimation(
                    boxScope.a(I.R0_2.i(modifier, h1.d_2.a(2131165401, composer)), C0.b_2.a_2.e),
                    false,
                    composer,
                    0,
                    2
                )
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1932076159)
                composer.endReplaceGroup()
            }
            // Closes the container node that holds the card and the overlay.
            composer.endNode()
            // The action prompt is emitted after the container but still inside the outer node;
            // its handler is rebuilt only when onAction changes, because item is not part of it.
            if (showAction) {
                composer.startReplaceGroup(-1477119065)
                val onAction = this.onAction
                val actionChanged = composer.changed(onAction)
                var actionCallback = composer.rememberedValue()
                if (actionChanged || actionCallback === empty) {
                    actionCallback = C.n0_2(onAction, 3)
                    composer.updateRememberedValue(actionCallback)
                }
                MainScreenComponents.ActionPrompt(actionCallback as () -> Unit, composer, 0)
            } else {
                composer.startReplaceGroup(1453989605)
            }
            composer.endReplaceGroup()
            // Closes the outer node opened first, which leaves every node started in this pass
            // closed.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
