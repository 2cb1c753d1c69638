// Stand-in for ShapeView's TextColorBuilder (com.hjq.shape): the text stroke colour a ShapeTextView draws.
package com.hjq.shape.builder;

import android.widget.TextView;

public class TextColorBuilder {
    private final TextView view;
    private Integer textStrokeColor;

    public TextColorBuilder(TextView view) {
        this.view = view;
    }

    public TextColorBuilder setTextStrokeColor(int color) {
        textStrokeColor = color;
        return this;
    }

    public Integer getTextStrokeColor() {
        return textStrokeColor;
    }

    public void intoTextColor() {
        view.invalidate();
    }
}
