/*
 * Image-load listener whose error callback always throws a NullPointerException.
 */
package com.android.volley.toolbox;

import com.android.volley.VolleyError;

class NetworkImageView$1 implements ImageLoader.ImageListener {

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        throw null;
    }
}
