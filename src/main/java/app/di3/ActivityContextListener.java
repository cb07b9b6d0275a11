package app.di3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velrato.app.MainActivity;

/**
 * Context available listener for MainActivity.
 *
 * This listener triggers injection when the activity context becomes available.
 */
public final class ActivityContextListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject dependencies when context becomes available
        if (!activity.injected) {
            // The flag is set before injecting, so only the first callback injects. The cast fails
            // unless the activity is a MainActivity.
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).inject((MainActivity) activity);
        }
    }
}
