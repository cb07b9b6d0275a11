// Stand-in for Dimezis BlurView's RenderScriptBlur (not served here): names the algorithm; the stand-in view
// does not blur.
package eightbitlab.com.blurview;

import android.content.Context;

import androidx.annotation.NonNull;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(@NonNull Context context) {
    }
}
