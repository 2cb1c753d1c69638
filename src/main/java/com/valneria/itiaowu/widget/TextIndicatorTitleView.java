/*
 * The navigator calls onSelected and onDeselected as the current page changes. Each applies its
 * stored colour and size at once with no transition, since onLeave and onEnter do nothing. The
 * setters only store values and trigger no repaint, so they take effect at the next selection
 * change. Fields start at 0, so an unset size means 0 sp text and an unset colour is fully
 * transparent.
 */
package com.valneria.itiaowu.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text title for a CommonNavigator: selectTextSize and selectedColor while its page is selected,
 * defaultTextSize and normalColor otherwise. Sizes are in sp.
 */
public class TextIndicatorTitleView extends AppCompatTextView implements IPagerTitleView {
    private float selectTextSize;
    private float defaultTextSize;
    private int selectedColor;
    private int normalColor;

    public TextIndicatorTitleView(Context context) {
        super(context);
        // Centred and single-line, so a title does not wrap inside the tab strip.
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        // Given in sp, so a size of 16 follows the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize);
    }

    /**
     * Swipe progress is ignored, so colour and size jump only when selection changes.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public float getSelectTextSize() {
        return selectTextSize;
    }

    public void setSelectTextSize(float selectTextSize) {
        this.selectTextSize = selectTextSize;
    }

    public float getDefaultTextSize() {
        return defaultTextSize;
    }

    public void setDefaultTextSize(float defaultTextSize) {
        this.defaultTextSize = defaultTextSize;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }
}
