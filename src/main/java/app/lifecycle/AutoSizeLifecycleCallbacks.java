/*
 * Forwards activity lifecycle events to one ActivityCallback. When fragment adaptation is enabled
 * in ImmersionConfig, it also registers FragmentLifecycleCallbacksImplToAndroidx, built from the
 * same callback, on each created FragmentActivity. Only creation and start reach the callback; the
 * other hooks do nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import me.jessyan.autosize.FragmentLifecycleCallbacksImplToAndroidx;

public class AutoSizeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final FragmentLifecycleCallbacksImplToAndroidx fragmentCallbacks;
    public ActivityCallback callback;

    public AutoSizeLifecycleCallbacks(ActivityCallback callback){
        fragmentCallbacks = new FragmentLifecycleCallbacksImplToAndroidx(callback);
        this.callback = callback;
    }

    /**
     * Replaces the listener used for later events and also passes it to fragmentCallbacks.
     */
    public void setCallback(ActivityCallback callback) {
        this.callback = callback;
        if (fragmentCallbacks != null) {
            this.fragmentCallbacks.a(callback);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Registration is recursive, so nested child fragments are covered too. Activities that
        // are not a FragmentActivity skip it.
        if (ImmersionConfig.getInstance().isFragmentAdaptEnabled()) {
            if (fragmentCallbacks != null && activity instanceof FragmentActivity) {
                ((FragmentActivity)activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
            }
        }
        if (callback != null) {
            // The activity is passed as both arguments. onActivityStarted calls the callback
            // again, so it runs at least twice per activity.
            callback.onActivityEvent(activity, activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (callback != null) {
            callback.onActivityEvent(activity, activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
