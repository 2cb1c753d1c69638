// Stand-in for Toaster's IToastStyle (com.hjq.toast.config): makes a toast's view and says where it stands.
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface IToastStyle<V extends View> {
    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }
}
