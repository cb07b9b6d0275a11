// Stand-in for blongho worldCountryData's World (not served here): without the library's flag art, every
// country gets the app's placeholder flag.
package com.blongho.country_data;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public final class World {

    private World() {
    }

    /** There is no country table to load: the flags are one placeholder. */
    public static void init(@NonNull Context context) {
    }

    /** The drawable resource of the flag of the country with this code or name. */
    @DrawableRes
    public static int getFlagOf(@NonNull String country) {
        return com.velrato.core_resources.R.drawable.ic_flag_unknown;
    }
}
