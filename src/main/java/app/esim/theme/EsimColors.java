package app.esim.theme;

import app.analytics.BuilderAppender;

import graphics.ColorValue;

import layout.PackedLayoutSpec;

import unnamed.ConcatBuilder;
import unnamed.StringBuilderUtil;

import util.HashCombiner;

/**
 * This is an immutable palette of 45 packed colour longs. Equality, hashing and text form cover
 * every field, so two palettes compare equal only when all colours match.
 */
public final class EsimColors {
    /**
     * Fields are declared alphabetically. The constructor, equals, hashCode and toString use the
     * grouped order instead.
     */
    public final long bgAccent;
    public final long bgAccent2;
    public final long bgAccentSubdued;
    public final long bgBlackSubdued;
    public final long bgCaution;
    public final long bgCautionSubdued;
    public final long bgCritical;
    public final long bgCriticalSubdued;
    public final long bgPrimary;
    public final long bgSecondary;
    public final long bgSheet;
    public final long bgSuccess;
    public final long bgSuccessSubdued;
    public final long blur;
    public final long borderCaution;
    public final long borderCautionSubdued;
    public final long borderPrimary;
    public final long borderSecondary;
    public final long buttonAccent;
    public final long buttonAccent2;
    public final long buttonCritical;
    public final long buttonDisabled;
    public final long buttonPrimary;
    public final long buttonSecondary;
    public final long buttonTertiary;
    public final long iconAccent;
    public final long iconBlue;
    public final long iconCaution;
    public final long iconCritical;
    public final long iconDisabled;
    public final long iconGreen;
    public final long iconPrimary;
    public final long iconSecondary;
    public final long iconTertiary;
    public final long textAccent;
    public final long textCaution;
    public final long textCritical;
    public final long textDisabled;
    public final long textLink;
    public final long textOnColor;
    public final long textOnColorDisabled;
    public final long textPrimary;
    public final long textPrimaryOnColor;
    public final long textSecondary;
    public final long textSuccess;

    /**
     * Parameters are grouped text, icon, background, button, border, then blur. This differs from
     * the alphabetical field order. EsimColorDefaults passes 45 values by position, so inserting
     * or moving a parameter silently shifts every later colour. A new colour needs matching lines
     * in equals, hashCode and toString.
     */
    public EsimColors(long textPrimary, long textPrimaryOnColor, long textSecondary, long textDisabled, long textAccent, long textCritical, long textCaution, long textSuccess, long textOnColor, long textOnColorDisabled, long textLink, long iconAccent, long iconBlue, long iconDisabled, long iconCaution, long iconCritical, long iconGreen, long iconPrimary, long iconSecondary, long iconTertiary, long bgPrimary, long bgSheet, long bgSecondary, long bgCaution, long bgCautionSubdued, long bgCritical, long bgCriticalSubdued, long bgSuccess, long bgSuccessSubdued, long bgAccent, long bgAccent2, long bgAccentSubdued, long bgBlackSubdued, long buttonPrimary, long buttonSecondary, long buttonTertiary, long buttonDisabled, long buttonCritical, long buttonAccent, long buttonAccent2, long borderPrimary, long borderSecondary, long borderCaution, long borderCautionSubdued, long blur) {
        this.textPrimary = textPrimary;
        this.textPrimaryOnColor = textPrimaryOnColor;
        this.textSecondary = textSecondary;
        this.textDisabled = textDisabled;
        this.textAccent = textAccent;
        this.textCritical = textCritical;
        this.textCaution = textCaution;
        this.textSuccess = textSuccess;
        this.textOnColor = textOnColor;
        this.textOnColorDisabled = textOnColorDisabled;
        this.textLink = textLink;
        this.iconAccent = iconAccent;
        this.iconBlue = iconBlue;
        this.iconDisabled = iconDisabled;
        this.iconCaution = iconCaution;
        this.iconCritical = iconCritical;
        this.iconGreen = iconGreen;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.bgPrimary = bgPrimary;
        this.bgSheet = bgSheet;
        this.bgSecondary = bgSecondary;
        this.bgCaution = bgCaution;
        this.bgCautionSubdued = bgCautionSubdued;
        this.bgCritical = bgCritical;
        this.bgCriticalSubdued = bgCriticalSubdued;
        this.bgSuccess = bgSuccess;
        this.bgSuccessSubdued = bgSuccessSubdued;
        this.bgAccent = bgAccent;
        this.bgAccent2 = bgAccent2;
        this.bgAccentSubdued = bgAccentSubdued;
        this.bgBlackSubdued = bgBlackSubdued;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonTertiary = buttonTertiary;
        this.buttonDisabled = buttonDisabled;
        this.buttonCritical = buttonCritical;
        this.buttonAccent = buttonAccent;
        this.buttonAccent2 = buttonAccent2;
        this.borderPrimary = borderPrimary;
        this.borderSecondary = borderSecondary;
        this.borderCaution = borderCaution;
        this.borderCautionSubdued = borderCautionSubdued;
        this.blur = blur;
    }

    /**
     * All 45 colours are compared through equalsColor, in constructor order, and the first
     * mismatch returns false. hashCode hashes the raw longs. So any two values that equalsColor
     * treats as equal must also be identical longs, or equal palettes could land in different hash
     * buckets.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or foreign type fails here, before any field is read.
        if (!(obj instanceof EsimColors)) {
            return false;
        }
        EsimColors esimColors = (EsimColors) obj;
        if (!ColorValue.equalsColor(this.textPrimary, esimColors.textPrimary)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.textPrimaryOnColor, esimColors.textPrimaryOnColor)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.textSecondary, esimColors.textSecondary)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.textDisabled, esimColors.textDisabled)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.textAccent, esimColors.textAccent)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.textCritical, esimColors.textCritical)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.textCaution, esimColors.textCaution)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.textSuccess, esimColors.textSuccess)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.textOnColor, esimColors.textOnColor)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.textOnColorDisabled, esimColors.textOnColorDisabled)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.textLink, esimColors.textLink)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.iconAccent, esimColors.iconAccent)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.iconBlue, esimColors.iconBlue)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.iconDisabled, esimColors.iconDisabled)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.iconCaution, esimColors.iconCaution)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.iconCritical, esimColors.iconCritical)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.iconGreen, esimColors.iconGreen)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.iconPrimary, esimColors.iconPrimary)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.iconSecondary, esimColors.iconSecondary)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.iconTertiary, esimColors.iconTertiary)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.bgPrimary, esimColors.bgPrimary)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.bgSheet, esimColors.bgSheet)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.bgSecondary, esimColors.bgSecondary)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.bgCaution, esimColors.bgCaution)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.bgCautionSubdued, esimColors.bgCautionSubdued)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.bgCritical, esimColors.bgCritical)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.bgCriticalSubdued, esimColors.bgCriticalSubdued)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.bgSuccess, esimColors.bgSuccess)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.bgSuccessSubdued, esimColors.bgSuccessSubdued)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.bgAccent, esimColors.bgAccent)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.bgAccent2, esimColors.bgAccent2)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.bgAccentSubdued, esimColors.bgAccentSubdued)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.bgBlackSubdued, esimColors.bgBlackSubdued)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.buttonPrimary, esimColors.buttonPrimary)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.buttonSecondary, esimColors.buttonSecondary)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.buttonTertiary, esimColors.buttonTertiary)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.buttonDisabled, esimColors.buttonDisabled)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.buttonCritical, esimColors.buttonCritical)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.buttonAccent, esimColors.buttonAccent)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.buttonAccent2, esimColors.buttonAccent2)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.borderPrimary, esimColors.borderPrimary)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.borderSecondary, esimColors.borderSecondary)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.borderCaution, esimColors.borderCaution)) {
            return false;
        }
        if (!ColorValue.equalsColor(this.borderCautionSubdued, esimColors.borderCautionSubdued)) {
            return false;
        }
        // Blur is compared last, and its result is returned directly.
        return ColorValue.equalsColor(this.blur, esimColors.blur);
    }

    public final int hashCode() {
        int i = ColorValue.stable;
        PackedLayoutSpec.PackedLayoutSpecEntry packedLayoutSpecEntry = PackedLayoutSpec.instance;
        // Long.hashCode folds the high and low 32 bits, as (int) (v ^ (v >>> 32)). For example,
        // 0x0000000100000002L gives 1 ^ 2 = 3, and 3 * 31 = 93 seeds the chain. Each combine step
        // below takes the running hash and the next colour in constructor order. Swapping two
        // lines changes hash values but not correctness, as long as every field still appears
        // once.
        int hash = Long.hashCode(this.textPrimary) * 31;
        hash = HashCombiner.combine(this.textPrimaryOnColor, hash, 31);
        hash = HashCombiner.combine(this.textSecondary, hash, 31);
        hash = HashCombiner.combine(this.textDisabled, hash, 31);
        hash = HashCombiner.combine(this.textAccent, hash, 31);
        hash = HashCombiner.combine(this.textCritical, hash, 31);
        hash = HashCombiner.combine(this.textCaution, hash, 31);
        hash = HashCombiner.combine(this.textSuccess, hash, 31);
        hash = HashCombiner.combine(this.textOnColor, hash, 31);
        hash = HashCombiner.combine(this.textOnColorDisabled, hash, 31);
        hash = HashCombiner.combine(this.textLink, hash, 31);
        hash = HashCombiner.combine(this.iconAccent, hash, 31);
        hash = HashCombiner.combine(this.iconBlue, hash, 31);
        hash = HashCombiner.combine(this.iconDisabled, hash, 31);
        hash = HashCombiner.combine(this.iconCaution, hash, 31);
        hash = HashCombiner.combine(this.iconCritical, hash, 31);
        hash = HashCombiner.combine(this.iconGreen, hash, 31);
        hash = HashCombiner.combine(this.iconPrimary, hash, 31);
        hash = HashCombiner.combine(this.iconSecondary, hash, 31);
        hash = HashCombiner.combine(this.iconTertiary, hash, 31);
        hash = HashCombiner.combine(this.bgPrimary, hash, 31);
        hash = HashCombiner.combine(this.bgSheet, hash, 31);
        hash = HashCombiner.combine(this.bgSecondary, hash, 31);
        hash = HashCombiner.combine(this.bgCaution, hash, 31);
        hash = HashCombiner.combine(this.bgCautionSubdued, hash, 31);
        hash = HashCombiner.combine(this.bgCritical, hash, 31);
        hash = HashCombiner.combine(this.bgCriticalSubdued, hash, 31);
        hash = HashCombiner.combine(this.bgSuccess, hash, 31);
        hash = HashCombiner.combine(this.bgSuccessSubdued, hash, 31);
        hash = HashCombiner.combine(this.bgAccent, hash, 31);
        hash = HashCombiner.combine(this.bgAccent2, hash, 31);
        hash = HashCombiner.combine(this.bgAccentSubdued, hash, 31);
        hash = HashCombiner.combine(this.bgBlackSubdued, hash, 31);
        hash = HashCombiner.combine(this.buttonPrimary, hash, 31);
        hash = HashCombiner.combine(this.buttonSecondary, hash, 31);
        hash = HashCombiner.combine(this.buttonTertiary, hash, 31);
        hash = HashCombiner.combine(this.buttonDisabled, hash, 31);
        hash = HashCombiner.combine(this.buttonCritical, hash, 31);
        hash = HashCombiner.combine(this.buttonAccent, hash, 31);
        hash = HashCombiner.combine(this.buttonAccent2, hash, 31);
        hash = HashCombiner.combine(this.borderPrimary, hash, 31);
        hash = HashCombiner.combine(this.borderSecondary, hash, 31);
        hash = HashCombiner.combine(this.borderCaution, hash, 31);
        hash = HashCombiner.combine(this.borderCautionSubdued, hash, 31);
        // Blur is the last term and is added without a further multiplier. Equal objects therefore
        // hash the same only if all 45 longs match.
        return Long.hashCode(this.blur) + hash;
    }

    /**
     * All colours are converted to text first, then stitched together in constructor order.
     */
    public final String toString() {
        String textPrimaryText = ColorValue.toText(this.textPrimary);
        String textPrimaryOnColorText = ColorValue.toText(this.textPrimaryOnColor);
        String textSecondaryText = ColorValue.toText(this.textSecondary);
        String textDisabledText = ColorValue.toText(this.textDisabled);
        String textAccentText = ColorValue.toText(this.textAccent);
        String textCriticalText = ColorValue.toText(this.textCritical);
        String textCautionText = ColorValue.toText(this.textCaution);
        String textSuccessText = ColorValue.toText(this.textSuccess);
        String textOnColorText = ColorValue.toText(this.textOnColor);
        String textOnColorDisabledText = ColorValue.toText(this.textOnColorDisabled);
        String textLinkText = ColorValue.toText(this.textLink);
        String iconAccentText = ColorValue.toText(this.iconAccent);
        String iconBlueText = ColorValue.toText(this.iconBlue);
        String iconDisabledText = ColorValue.toText(this.iconDisabled);
        String iconCautionText = ColorValue.toText(this.iconCaution);
        String iconCriticalText = ColorValue.toText(this.iconCritical);
        String iconGreenText = ColorValue.toText(this.iconGreen);
        String iconPrimaryText = ColorValue.toText(this.iconPrimary);
        String iconSecondaryText = ColorValue.toText(this.iconSecondary);
        String iconTertiaryText = ColorValue.toText(this.iconTertiary);
        String bgPrimaryText = ColorValue.toText(this.bgPrimary);
        String bgSheetText = ColorValue.toText(this.bgSheet);
        String bgSecondaryText = ColorValue.toText(this.bgSecondary);
        String bgCautionText = ColorValue.toText(this.bgCaution);
        String bgCautionSubduedText = ColorValue.toText(this.bgCautionSubdued);
        String bgCriticalText = ColorValue.toText(this.bgCritical);
        String bgCriticalSubduedText = ColorValue.toText(this.bgCriticalSubdued);
        String bgSuccessText = ColorValue.toText(this.bgSuccess);
        String bgSuccessSubduedText = ColorValue.toText(this.bgSuccessSubdued);
        String bgAccentText = ColorValue.toText(this.bgAccent);
        String bgAccent2Text = ColorValue.toText(this.bgAccent2);
        String bgAccentSubduedText = ColorValue.toText(this.bgAccentSubdued);
        String bgBlackSubduedText = ColorValue.toText(this.bgBlackSubdued);
        String buttonPrimaryText = ColorValue.toText(this.buttonPrimary);
        String buttonSecondaryText = ColorValue.toText(this.buttonSecondary);
        String buttonTertiaryText = ColorValue.toText(this.buttonTertiary);
        String buttonDisabledText = ColorValue.toText(this.buttonDisabled);
        String buttonCriticalText = ColorValue.toText(this.buttonCritical);
        String buttonAccentText = ColorValue.toText(this.buttonAccent);
        String buttonAccent2Text = ColorValue.toText(this.buttonAccent2);
        String borderPrimaryText = ColorValue.toText(this.borderPrimary);
        String borderSecondaryText = ColorValue.toText(this.borderSecondary);
        String borderCautionText = ColorValue.toText(this.borderCaution);
        String borderCautionSubduedText = ColorValue.toText(this.borderCautionSubdued);
        String blurText = ColorValue.toText(this.blur);
        // The pattern seeds the builder with the opening label, the first value, and the label for
        // the second.
        StringBuilder sb = ConcatBuilder.start("EsimColors(textPrimary=", textPrimaryText, ", textPrimaryOnColor=", textPrimaryOnColorText, ", textSecondary=");
        // Each appendAll call carries value, label, value, then the label of the next field. So
        // every call ends on a dangling label that the following call's first value completes.
        // Dropping or reordering one argument shifts every later label onto the wrong value.
        StringBuilderUtil.appendAll(sb, textSecondaryText, ", textDisabled=", textDisabledText, ", textAccent=");
        StringBuilderUtil.appendAll(sb, textAccentText, ", textCritical=", textCriticalText, ", textCaution=");
        StringBuilderUtil.appendAll(sb, textCautionText, ", textSuccess=", textSuccessText, ", textOnColor=");
        StringBuilderUtil.appendAll(sb, textOnColorText, ", textOnColorDisabled=", textOnColorDisabledText, ", textLink=");
        StringBuilderUtil.appendAll(sb, textLinkText, ", iconAccent=", iconAccentText, ", iconBlue=");
        StringBuilderUtil.appendAll(sb, iconBlueText, ", iconDisabled=", iconDisabledText, ", iconCaution=");
        StringBuilderUtil.appendAll(sb, iconCautionText, ", iconCritical=", iconCriticalText, ", iconGreen=");
        StringBuilderUtil.appendAll(sb, iconGreenText, ", iconPrimary=", iconPrimaryText, ", iconSecondary=");
        StringBuilderUtil.appendAll(sb, iconSecondaryText, ", iconTertiary=", iconTertiaryText, ", bgPrimary=");
        StringBuilderUtil.appendAll(sb, bgPrimaryText, ", bgSheet=", bgSheetText, ", bgSecondary=");
        StringBuilderUtil.appendAll(sb, bgSecondaryText, ", bgCaution=", bgCautionText, ", bgCautionSubdued=");
        StringBuilderUtil.appendAll(sb, bgCautionSubduedText, ", bgCritical=", bgCriticalText, ", bgCriticalSubdued=");
        StringBuilderUtil.appendAll(sb, bgCriticalSubduedText, ", bgSuccess=", bgSuccessText, ", bgSuccessSubdued=");
        StringBuilderUtil.appendAll(sb, bgSuccessSubduedText, ", bgAccent=", bgAccentText, ", bgAccent2=");
        StringBuilderUtil.appendAll(sb, bgAccent2Text, ", bgAccentSubdued=", bgAccentSubduedText, ", bgBlackSubdued=");
        StringBuilderUtil.appendAll(sb, bgBlackSubduedText, ", buttonPrimary=", buttonPrimaryText, ", buttonSecondary=");
        StringBuilderUtil.appendAll(sb, buttonSecondaryText, ", buttonTertiary=", buttonTertiaryText, ", buttonDisabled=");
        StringBuilderUtil.appendAll(sb, buttonDisabledText, ", buttonCritical=", buttonCriticalText, ", buttonAccent=");
        StringBuilderUtil.appendAll(sb, buttonAccentText, ", buttonAccent2=", buttonAccent2Text, ", borderPrimary=");
        StringBuilderUtil.appendAll(sb, borderPrimaryText, ", borderSecondary=", borderSecondaryText, ", borderCaution=");
        StringBuilderUtil.appendAll(sb, borderCautionText, ", borderCautionSubdued=", borderCautionSubduedText, ", blur=");
        // This closes the chain with the blur value, which the previous call's trailing label
        // introduces, and the final parenthesis.
        return BuilderAppender.finish(sb, blurText, ")");
    }
}
