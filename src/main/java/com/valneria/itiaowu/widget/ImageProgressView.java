/*
 * Each setter stores its value and invalidates. onDraw then rebuilds a rounded clip from the
 * current progress, draws the image inside it and restores the canvas. setMax leaves the stored
 * progress as it is.
 */
package com.valneria.itiaowu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its image from the left up to progress / max of its width, clipped to corners of the set radius.
 */
public class ImageProgressView extends AppCompatImageView {
    private final Path clip = new Path();
    private float max = 100f;
    private float progress;
    private float radius;

    public ImageProgressView(Context context) {
        this(context, null);
    }

    public ImageProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamped to 0..max at the time of the call, so 150 with max 100 stores 100, and -5 stores
        // 0.
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    public void setRadiusDp(float radiusDp) {
        // Converted to pixels by screen density, so 8 dp at density 2.0 becomes a 16 px radius.
        radius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A max of 0 or less shows nothing instead of dividing by it. Width 300, progress 40, max
        // 100 gives right = 120.
        float right = max > 0 ? getWidth() * progress / max : 0f;
        clip.reset();
        clip.addRoundRect(0, 0, right, getHeight(), radius, radius, Path.Direction.CW);
        // Save and restore keep the clip from affecting anything drawn after this view.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
