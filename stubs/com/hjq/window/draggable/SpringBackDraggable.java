// Stand-in for EasyWindow's SpringBackDraggable (com.hjq.window.draggable): the window follows the finger and springs back to the nearer side.
package com.hjq.window.draggable;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.hjq.window.EasyWindow;

public class SpringBackDraggable {
    private float downX, downY;
    private int startX, startY;
    private boolean dragging;

    @SuppressLint("ClickableViewAccessibility")
    public void start(EasyWindow window) {
        View view = window.getContentView();
        WindowManager.LayoutParams params = window.getWindowParams();
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // From here on the window is placed by its top-left corner in screen pixels.
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    params.gravity = Gravity.TOP | Gravity.START;
                    startX = location[0];
                    startY = location[1];
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                    if (!dragging && Math.hypot(dx, dy) < slop) return false;
                    dragging = true;
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    window.getWindowManager().updateViewLayout(v, params);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging) return false;
                    int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
                    int target = params.x + v.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - v.getWidth();
                    ValueAnimator animator = ValueAnimator.ofInt(params.x, target);
                    animator.addUpdateListener(a -> {
                        params.x = (int) a.getAnimatedValue();
                        if (v.isAttachedToWindow()) window.getWindowManager().updateViewLayout(v, params);
                    });
                    animator.start();
                    return true;
            }
            return false;
        });
    }
}
