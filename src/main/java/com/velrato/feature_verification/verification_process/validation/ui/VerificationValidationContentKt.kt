/*
 * Renders the verification validation screen as a scrolling list of requirement sections. Each
 * section shows a title, an optional description, an upload card for the picked image and a list
 * of selectable document options with their input fields. ValidationContent works out which field
 * gets focus and passes each requirement to ValidationSection, which builds one DocumentUploadCard
 * and one DocumentOption per document. All user input leaves through the single onAction callback
 * as a VerificationAction carrying the requirement code, plus the document type and field code
 * where they apply. Beyond the measured image size and the loaded bitmap in DocumentImage, the
 * composables hold no state of their own.
 */
package com.velrato.feature_verification.verification_process.validation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.velrato.feature_verification.R
import com.velrato.feature_verification.verification_process.validation.VerificationAction
import com.bumptech.glide.Glide
import commonui.SectionDivider
import app.verification.model.FieldDescriptor
import formui.BodyFont
import formui.LabeledTextField
import formui.TitleFont
import formui.VerificationScaffold
import formui.VerificationTopBar
import formui.appTextStyle
import formui.parseStyledText
import theme.LocalAppColors
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import composeutils.drawDrawable
import uikit.DrawableImage
import uikit.drawableBackground
import uikit.rememberDrawable
import uikit.rememberSingleClick
import ui.verification.DocumentUiState
import ui.verification.RequirementUiState
import ui.verification.VerificationUiState
import units.fixedSp

/**
 * Several spacings below are aliases of these base values, so changing a base value moves every
 * alias with it.
 */
private val SpacingLarge = 20f.dp
private val SpacingSmall = 8f.dp
private val SpacingXLarge = 24f.dp
private val SectionSpacing = SpacingXLarge
private val ItemSpacing = SpacingSmall
private val ImageBoxSize = 100f.dp
private val VerticalSpacing = 12f.dp
private val DeleteIconEndPadding = 10f.dp
private val IconPadding = 5f.dp
/**
 * DividerSpacing and SectionSpacing both resolve to 24dp, and SmallGap resolves to 8dp.
 */
private val DividerSpacing = SectionSpacing
private val SmallGap = ItemSpacing

/**
 * The title gap, description gap and fields gap in DocumentOption are all 8dp through this alias
 * chain.
 */
private val textSpacingL1 = SmallGap
private val textSpacingL3 = textSpacingL1

private val ContentPadding = SpacingLarge

/**
 * Two sample descriptors, shared by both sample documents in previewState.
 */
private val SampleFields = listOf(
    FieldDescriptor("first_name", "First Name", "Enter your first name as it appears on your ID", "First Name"),
    FieldDescriptor("last_name", "Last Name", "Enter your last name as it appears on your ID", "Last Name")
)

/**
 * Sample screen data with two requirements, address and name, each holding a selected document
 * that carries SampleFields; the address requirement also has a document built with
 * DocumentUiState defaults.
 */
val previewState = listOf(
    RequirementUiState(
        code = "address",
        title = "Address (Proof of Address)",
        description = "Must be within locality or region covered by the phone number's prefix",
        documents = listOf(
            DocumentUiState(
                type = "id",
                title = "Government-issued ID",
                description = "Please upload your Government-issued ID",
                isSelected = true,
                fields = SampleFields
            ),
            DocumentUiState()
        )
    ),
    RequirementUiState(
        code = "name",
        title = "Name",
        description = "Any document with your name",
        documents = listOf(
            DocumentUiState(
                type = "passport",
                title = "Passport",
                description = null,
                isSelected = true,
                fields = SampleFields
            )
        )
    )
)

/**
 * Upload area for one requirement: a help text, then a fixed-height box with a tappable prompt
 * icon, covered by the picked image and a delete button once a file exists.
 */
@Composable
fun DocumentUploadCard(
    file: File?,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier,
) {
    // The same string serves as the visible help text and as the accessibility description of the
    // prompt icon.
    val description = stringResource(R.string.proof_of_address_description)
    // Keyed on the string, so the styled text is parsed again only when the resolved resource text
    // changes.
    val element = remember(description) { parseStyledText(description) }
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Text(
            text = element,
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textSecondary,
            style = appTextStyle(BodyFont, fixedSp(13))
        )
        // All children stack inside this 100dp-high box, and later children draw above earlier
        // ones.
        Box(
            modifier = Modifier
                .padding(top = ItemSpacing)
                .fillMaxWidth()
                .height(ImageBoxSize)
                .drawableBackground(2131230996)
        ) {
            // The prompt icon is the only element here that calls onClick; it has no ripple or
            // indication.
            DrawableImage(
                2131231729,
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        role = Role.Button,
                        onClick = onClick
                    )
                    .semantics { contentDescription = description }
            )
            // With a null file, only the prompt icon shows. With a file, the image fills the box
            // above the icon and the delete button sits in the top-end corner.
            file?.let {
                DocumentImage(
                    file = it,
                    modifier = Modifier.fillMaxSize()
                )
                // The padding is applied after the alignment, so it shifts the button 12dp down
                // from the top and 10dp in from the end.
                ActionIcon(
                    onClick = onDelete,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = VerticalSpacing, end = DeleteIconEndPadding)
                )
            }
        }
    }
}

/**
 * Delete button: a tinted background drawable with the delete icon on top, padded 5dp on every
 * side.
 */
@Composable
fun ActionIcon(
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The same color resource colors the divider line between document options.
    val tint = colorResource(2131100643)
    Box(
        modifier = modifier
            .drawDrawable(rememberDrawable(2131231995, tint))
            .clickable(
                interactionSource = null,
                indication = null,
                role = Role.Button,
                onClick = onClick
            )
            .padding(IconPadding)
    ) {
        DrawableImage(R.drawable.delete)
    }
}

/**
 * Draws a local image file scaled to this composable's measured size, drawing nothing until the
 * size and the image are both known.
 */
@Composable
fun DocumentImage(
    file: File,
    modifier: Modifier,

    ) {
    val context = LocalContext.current
    // Remembered per context and built from the application context, so recompositions reuse the
    // same Glide request manager.
    val requestManager = remember(context) { Glide.with(context.applicationContext) }
    // Starts at zero and is updated by onSizeChanged, which relaunches the loader below.
    var size by remember { mutableStateOf(IntSize.Zero) }

    // Loads the image once the box has been measured, scaled to its size
    val bitmap by produceState<ImageBitmap?>(null, file, size, requestManager) {
        // Size is a key of produceState, so every size change restarts this block and this
        // snapshot always matches the current key.
        val target = size
        // Before the first measure the size is 0 x 0; skipping the load then avoids asking Glide
        // for a zero-sized bitmap.
        if (target.width > 0 && target.height > 0) {
            // submit(...).get() blocks until Glide finishes, so the load runs on the IO dispatcher
            // and not on the main thread.
            value = withContext(Dispatchers.IO) {
                // A failed decode or a missing file becomes null, so the box draws nothing and
                // does not throw.
                runCatching {
                    requestManager.asBitmap()
                        .load(file)
                        .submit(target.width, target.height)
                        .get()
                        .asImageBitmap()
                }.getOrNull()
            }
        }
    }

    // The bitmap is drawn from the top-left corner at the size Glide returned. Reading the bitmap
    // state inside drawBehind means a new image only triggers a redraw.
    Box(
        modifier = modifier
            .onSizeChanged { size = it }
            .drawBehind { bitmap?.let { drawImage(it) } }
    )
}

/**
 * One selectable document row: an optional divider, the title with a check icon at the end, an
 * optional description, a tap area over the text, and the document's fields once it is selected.
 */
@Composable
fun DocumentOption(
    document: DocumentUiState,
    isFirst: Boolean,
    formKey: String?,
    onSelect: () -> Unit,
    field: (String, String) -> Unit,
) {
    val fields = document.fields
    // rememberDrawable may return null; the icon size then falls back to 0.
    val drawable = rememberDrawable(
        if (document.isSelected) {
            R.drawable.check
        } else {
            R.drawable.check_no
        }
    )
    // Fields appear only for the selected document, and only if it has at least one.
    val showFields = document.isSelected && fields.isNotEmpty()
    val density = LocalDensity.current
    // With a zero icon size, the label takes no space and the title may use the width minus the
    // 8dp gap.
    val iconWidth = drawable?.intrinsicWidth ?: 0
    val iconHeight = drawable?.intrinsicHeight ?: 0

    // Title on the left, check icon on the right, description below; the click zone covers the text block
    val measurePolicy = remember(density, iconWidth, iconHeight) {
        // The policy is rebuilt only when density or the icon size changes. Every child is looked
        // up by its layoutId, so the order of children in the content does not matter.
        object : MeasurePolicy {
            /**
             * Returns the first child with that id, or null when the content did not emit it.
             */
            fun findById(id: String, measurables: List<Measurable>): Measurable? =
                measurables.firstOrNull { it.layoutId == id }

            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // The row always takes the full incoming max width, and the divider, description,
                // fields and tap area are all measured to that width.
                val width = constraints.maxWidth
                // The dp spacings become pixels on each measure. At density 2, dividerSpacing is
                // 48px and each of the three text gaps is 16px.
                val dividerSpacing = with(density) { DividerSpacing.roundToPx() }
                val titleGap = with(density) { SmallGap.roundToPx() }
                val descriptionGap = with(density) { textSpacingL1.roundToPx() }
                val fieldsGap = with(density) { textSpacingL3.roundToPx() }

                // The divider exists only when isFirst is false.
                val divider = findById("divider", measurables)?.measure(Constraints.fixedWidth(width))
                // With a divider, the content starts below spacing, the line, then spacing again.
                // At density 2 with a 2px line that is 2 + 48 + 48 = 98px; without a divider it is
                // 48px.
                val contentTop = if (divider != null) {
                    divider.height + dividerSpacing + dividerSpacing
                } else {
                    dividerSpacing
                }
                // The title, label and tap area are always emitted, so these non-null assertions
                // hold; removing one of them from the content would crash measurement.
                val title = findById("title", measurables)!!
                    .measure(Constraints(maxWidth = (width - iconWidth - titleGap).coerceAtLeast(0)))
                // The check icon is measured to exactly its intrinsic size.
                val label = findById("label", measurables)!!
                    .measure(Constraints.fixed(iconWidth, iconHeight))
                // A null or empty description emits no child, and the title then ends the text
                // block.
                val description = findById("description", measurables)?.measure(Constraints.fixedWidth(width))

                // Example: contentTop 48 and title height 60 give textBottom 108 and
                // descriptionTop 124; a 40px description then moves textBottom to 164.
                var textBottom = title.height + contentTop
                val descriptionTop = descriptionGap + textBottom
                if (description != null) {
                    textBottom = description.height + descriptionTop
                }
                // The tap area spans the full width from contentTop down to textBottom (164 - 48 =
                // 116px in the example), covering the title, the icon and the description but not
                // the fields.
                val clickZone = findById("click_zone", measurables)!!
                    .measure(Constraints.fixed(width, textBottom - contentTop))
                // Absent unless showFields is true.
                val fieldsPlaceable = findById("fields", measurables)?.measure(Constraints.fixedWidth(width))
                val fieldsTop = textBottom + fieldsGap

                // Height is the lowest of the text or fields bottom and the icon bottom. In the
                // example, a 200px fields column at fieldsTop 180 gives 380; with no fields, a
                // 72px icon gives max(164, 120) = 164.
                val height = max(
                    if (fieldsPlaceable != null) fieldsTop + fieldsPlaceable.height else textBottom,
                    iconHeight + contentTop
                )
                // The layout reports the full width and the height computed above.
                return layout(width, height) {
                    // The divider sits one spacing below the top, leaving one spacing between it
                    // and contentTop.
                    divider?.placeRelative(0, dividerSpacing)
                    title.placeRelative(0, contentTop)
                    label.placeRelative(width - iconWidth, contentTop)
                    description?.placeRelative(0, descriptionTop)
                    // Placed after the text and the icon, so it lies on top of them and receives
                    // the taps.
                    clickZone.placeRelative(0, contentTop)
                    fieldsPlaceable?.placeRelative(0, fieldsTop)
                }
            }
        }
    }

    Layout(
        content = {
            if (!isFirst) {
                // A 1dp line drawn only between options, matching the extra offset that contentTop
                // adds when a divider exists.
                Box(
                    modifier = Modifier
                        .layoutId("divider")
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorResource(2131100643), RectangleShape)
                )
            }
            Text(
                text = document.title,
                modifier = Modifier.layoutId("title"),
                color = LocalAppColors.current.textPrimary,
                style = appTextStyle(TitleFont, fixedSp(20))
            )
            Box(
                modifier = Modifier
                    .layoutId("label")
                    .drawDrawable(drawable)
            )
            document.description?.takeIf { it.isNotEmpty() }?.let { description ->
                Text(
                    text = description,
                    modifier = Modifier.layoutId("description"),
                    color = colorResource(2131100649),
                    style = appTextStyle(BodyFont, fixedSp(13))
                )
            }
            Box(
                modifier = Modifier
                    .layoutId("click_zone")
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        role = Role.RadioButton,
                        onClick = onSelect
                    )
                    .semantics { selected = document.isSelected }
            )
            if (showFields) {
                // Each field sits in this column, which is placed one gap below the text block.
                Column(
                    modifier = Modifier
                        .layoutId("fields")
                ) {
                    // Each edit is reported with that field's code. A field is marked focused when
                    // its code equals formKey, which ValidationContent sets for only one field on
                    // the screen.
                    fields.forEach { formField ->
                        LabeledTextField(
                            fields = formField,
                            onValueChange = { newValue -> field(formField.code, newValue) },
                            isFocused = formField.code == formKey,
                            bigHint = false
                        )
                    }
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth(),
        measurePolicy = measurePolicy
    )
}

/**
 * Lays out one requirement: an optional section divider, the styled title, the optional
 * description, the upload card when a document is selected, then its document options. Each
 * callback is tagged with the requirement code.
 */
@Composable
fun ValidationSection(
    requirement: RequirementUiState,
    isFirst: Boolean,
    formKey: String?,
    onAction: (VerificationAction) -> Unit,
    onUploadClick: (String) -> Unit,
) {
    // The Box stacks the section divider and the padded column at the same origin.
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Only the first section omits the divider.
        if (!isFirst) {
            SectionDivider()
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingLarge)
        ) {
            // Titles may carry markup, which is parsed only when the title string changes.
            val title = remember(requirement.title) { parseStyledText(requirement.title) }
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
                style = appTextStyle(TitleFont, fixedSp(22))
            )
            // A null or empty description shows nothing.
            requirement.description?.takeIf { it.isNotEmpty() }?.let { description ->
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SpacingSmall),
                    color = colorResource(2131100649),
                    style = appTextStyle(BodyFont, fixedSp(13))
                )
            }
            // The upload card shows only while at least one document is selected; a null
            // uploadedFile shows the bare upload prompt.
            if (requirement.documents.any { it.isSelected }) {
                DocumentUploadCard(
                    file = requirement.uploadedFile,
                    onClick = { onUploadClick(requirement.code) },
                    onDelete = { onAction(VerificationAction.OnDeleteClick(requirement.code)) },
                    modifier = Modifier.padding(top = SpacingXLarge)
                )
            }
            // The 24dp top padding separates the options from the card above, or from the
            // description when the card is hidden.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SectionSpacing)
            ) {
                // Only the option at index 0 skips its divider. Every selection or edit reports
                // this requirement's code and the document's type.
                requirement.documents.forEachIndexed { index, document ->
                    DocumentOption(
                        document = document,
                        isFirst = index == 0,
                        formKey = formKey,
                        onSelect = {
                            onAction(VerificationAction.OnDocumentClick(requirement.code, document.type))
                        },
                        field = { fieldCode, value ->
                            onAction(
                                VerificationAction.OnFieldChange(requirement.code, document.type, fieldCode, value)
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Root of the screen: the scaffold with the top bar, and a scrolling column with one
 * ValidationSection per requirement, in list order.
 */
@Composable
fun ValidationContent(
    uiState: VerificationUiState,
    onAction: (VerificationAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The submit action goes through rememberSingleClick before it reaches the top bar.
    val onSubmit = rememberSingleClick { onAction(VerificationAction.OnSubmitClick) }
    // Requirement code and field key of the first field of the first selected document
    val activeFormKey = remember(uiState.requirements) {
        // Collects (requirement code, field code) pairs in screen order and keeps the first one.
        // With previewState this gives ("address", <first SampleFields code>); with no selected
        // document that has fields, the result is null.
        uiState.requirements
            .flatMap { req ->
                req.documents
                    .filter { it.isSelected }
                    .flatMap { doc ->
                        doc.fields.map { field -> req.code to field.code }

                    }
            }
            .firstOrNull()
    }
    // The top bar receives the whole state along with the submit handler.
    VerificationScaffold(
        topBar = { VerificationTopBar(uiState, onSubmit) }
    ) {
        // The caller's modifier goes on the scrolling column, not on the scaffold.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // Only the section whose code matches activeFormKey receives a field code; every other
            // section gets null, so at most one field is marked focused.
            uiState.requirements.forEachIndexed { index, requirement ->
                ValidationSection(
                    requirement = requirement,
                    isFirst = index == 0,
                    formKey = activeFormKey?.takeIf { it.first == requirement.code }?.second,
                    onAction = onAction,
                    // The view model opens the image source choice; the picked image comes back as OnDocumentPicked.
                    onUploadClick = { code -> onAction(VerificationAction.OnUploadClick(code)) }
                )
            }
        }
    }
}
