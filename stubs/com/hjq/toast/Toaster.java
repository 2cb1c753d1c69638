// Stand-in for Toaster (com.hjq.toast): shows a platform Toast whose view is made by the given or the default style.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.hjq.toast.config.IToastStyle;

public final class Toaster {
    private static Application application;
    private static IToastStyle<?> defaultStyle;
    private static boolean debugMode;

    private Toaster() {}

    public static void init(Application app, IToastStyle<?> style) {
        application = app;
        defaultStyle = style;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Callable from any thread: off the main thread the toast is posted to it. */
    public static void show(ToastParams params) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(params));
            return;
        }
        if (application == null) throw new IllegalStateException("Toaster has not been initialized");
        if (debugMode) Log.d("Toaster", String.valueOf(params.text));
        IToastStyle<?> style = params.style != null ? params.style : defaultStyle;
        if (style == null) {
            Toast.makeText(application, params.text, Toast.LENGTH_SHORT).show();
            return;
        }
        View view = style.createView(application);
        ((TextView) view.findViewById(android.R.id.message)).setText(params.text);
        Toast toast = new Toast(application);
        toast.setView(view);
        toast.setGravity(style.getGravity(), 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
