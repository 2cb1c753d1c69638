/*
 * Receives an activity lifecycle notification with its context and activity.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityEvent(Object context, Activity activity);
}
