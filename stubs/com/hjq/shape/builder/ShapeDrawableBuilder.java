// Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape): builds the view's solid/stroke/radius background.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;
    private int strokeColor;
    private int strokeSize;
    private float radius;

    /**
     * The builder starts with every value at zero. The library's builder is filled from the view's
     * shape XML attributes.
     */
    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeSize(int size) {
        strokeSize = size;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setStroke(strokeSize, strokeColor);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }
}
