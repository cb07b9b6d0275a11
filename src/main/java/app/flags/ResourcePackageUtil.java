package app.flags;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcePackageUtil {

    // Returns the package that holds the app's resources, or the application package if the resource is missing.
    public static String resolvePackageName(Context context) {
        try {
            // Only NotFoundException falls back; other failures from getResources still propagate.
            return context.getResources().getResourcePackageName(2131887155);
        } catch (Resources.NotFoundException ex) {
            return context.getPackageName();
        }
    }
}
