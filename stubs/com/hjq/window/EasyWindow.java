// Stand-in for EasyWindow (com.hjq.window): shows a view in its own window over an activity, found again by tag.
package com.hjq.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.window.draggable.SpringBackDraggable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EasyWindow {
    private static final List<EasyWindow> SHOWING = new ArrayList<>();

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View contentView;
    private String tag;
    private SpringBackDraggable draggable;

    private EasyWindow(Activity activity) {
        this.activity = activity;
        windowManager = activity.getWindowManager();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        // The activity below keeps its touches and focus.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) cancel();
            });
        }
    }

    public static EasyWindow with(Activity activity) {
        return new EasyWindow(activity);
    }

    public static boolean existShowingByTag(String tag) {
        for (EasyWindow window : SHOWING) {
            if (Objects.equals(window.tag, tag)) return true;
        }
        return false;
    }

    public static void cancelByTag(String tag) {
        for (EasyWindow window : new ArrayList<>(SHOWING)) {
            if (Objects.equals(window.tag, tag)) window.cancel();
        }
    }

    public EasyWindow setContentView(View view) {
        contentView = view;
        return this;
    }

    public EasyWindow setGravity(int gravity) {
        params.gravity = gravity;
        return this;
    }

    public EasyWindow setAnimStyle(int style) {
        params.windowAnimations = style;
        return this;
    }

    public EasyWindow setYOffset(int y) {
        params.y = y;
        return this;
    }

    public EasyWindow setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EasyWindow addWindowFlags(int flags) {
        params.flags |= flags;
        return this;
    }

    public EasyWindow setDraggable(SpringBackDraggable draggable) {
        this.draggable = draggable;
        return this;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return params;
    }

    public View getContentView() {
        return contentView;
    }

    public void show() {
        if (SHOWING.contains(this) || activity.isFinishing() || activity.isDestroyed()) return;
        windowManager.addView(contentView, params);
        SHOWING.add(this);
        if (draggable != null) draggable.start(this);
    }

    /** Shows the window beside the anchor: below it for Gravity.BOTTOM, over it otherwise. */
    public void showAsDropDown(View anchor, int gravity, int xOff, int yOff) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0] + xOff;
        params.y = location[1] + yOff + ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? anchor.getHeight() : 0);
        show();
    }

    public void cancel() {
        if (!SHOWING.remove(this)) return;
        windowManager.removeViewImmediate(contentView);
    }
}
