/*
 * Decides whether the installed Play Store package has a version code at or above a fixed minimum.
 * Any failure along the way is logged at verbose level and reported as not compatible.
 */
package app.flags;

import android.content.pm.PackageInfo;

/**
 * Checks whether the Play Store version on the device is recent enough
 * to support Install Referrer APIs.
 */
public final class PlayStoreVersionChecker {
  public final AppMeasurement measurement;

  /**
   * The AppMeasurement is taken from context.l once, at construction, and is not checked for null.
   */
  public PlayStoreVersionChecker(com.google.android.gms.measurement.internal.d_2 context) {
    this.measurement = context.l;
  }

  public final boolean isPlayStoreCompatible() {
    boolean playStoreCompatible;
    try {
      app.wrappers.PackageManagerWrapper packageManagerWrapper = app.wrappers.PackageManagerWrappers.get(this.measurement.context);
      // A missing wrapper returns false right away, without attempting the package lookup.
      if (packageManagerWrapper == null) {
        Logger2 logger = this.measurement.logger;
        AppMeasurement.ensureInitialized(logger);
        logger.verbose.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
        return false;
      }

      PackageInfo packageInfo = packageManagerWrapper.getPackageInfo(128, "com.android.vending");
      // The comparison is inclusive, so a versionCode exactly equal to the threshold counts as
      // compatible.
      playStoreCompatible = packageInfo.versionCode >= 80837300;
    } catch (Exception e) {
      Logger2 logger = this.measurement.logger;
      AppMeasurement.ensureInitialized(logger);
      logger.verbose.logValue(e, "Failed to retrieve Play Store version for Install Referrer");
      return false;
    }
    return playStoreCompatible;
  }
}
