/*
 * Returns a resource id's entry name, or "UNKNOWN" for -1; on any lookup exception it returns a
 * string built by ErrorMessages.concat from the id and "?".
 */
package app.ui.layout2;

import strings.ErrorMessages;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("LogConditional")
public final class ResourceNames {
    public static String getResourceName(Context context, int id) {
        try {
            return (id != -1)
                    ? context.getResources().getResourceEntryName(id)
                    : "UNKNOWN";
        } catch (Exception e) {
            return ErrorMessages.concat(id, "?");
        }
    }
}
