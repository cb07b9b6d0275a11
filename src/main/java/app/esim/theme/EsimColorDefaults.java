package app.esim.theme;

import graphics.ColorUtils;

import runtime.StaticLocal;

public final class EsimColorDefaults {
    public static final EsimColors fallbackColors;
    /**
     * This is declared before defaultColors. If StaticLocal ran the supplier while this class is
     * still initialising, it would read null.
     */
    public static final StaticLocal<EsimColors> localColors = new StaticLocal<>(new SwitchSupplier(0));
    /**
     * Arguments are positional and must follow the EsimColors constructor order.
     */
    public static final EsimColors defaultColors = new EsimColors(AppColors.primary, AppColors.onColor, AppColors.secondary, AppColors.disabled, AppColors.accent, AppColors.critical, AppColors.caution, AppColors.success, AppColors.onColor, AppColors.onColorDisabled, AppColors.link, AppColors.accent, AppColors.link, AppColors.background, AppColors.caution, AppColors.critical, AppColors.success, AppColors.primary, AppColors.secondary, AppColors.disabled, AppColors.background, AppColors.sheet, AppColors.backgroundSecondary, AppColors.caution, AppColors.cautionSubdued, AppColors.critical, AppColors.criticalSubdued, AppColors.success, AppColors.successSubdued, AppColors.accent, AppColors.link, AppColors.accentSubdued, AppColors.blackSubdued, AppColors.primary, AppColors.secondary, AppColors.border, AppColors.background, AppColors.critical, AppColors.accent, AppColors.link, AppColors.border, AppColors.backgroundSecondary, AppColors.caution, AppColors.cautionSubdued, ColorUtils.colorOf(4278879487L));
    public static final EsimColors activeColors;

    static {
        // Both aliases point at the one defaultColors instance, so comparing them hits the
        // identity shortcut in equals.
        EsimColors esimColors = defaultColors;
        fallbackColors = esimColors;
        activeColors = esimColors;
    }
}
