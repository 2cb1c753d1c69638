/*
 * Mutable holder for shape drawing settings: a float size plus int color, opacity and stroke
 * width. They are read and written through public fields or plain getters and setters. Nothing
 * checks ranges, so any value passed in is stored as given.
 */
package photo.editor;

public final class ShapeStyle {
    public float size;
    public int color;
    public int opacity;
    public int strokeWidth;

    public ShapeStyle(float size, int color, int opacity, int strokeWidth) {
        this.size = size;
        this.color = color;
        this.opacity = opacity;
        this.strokeWidth = strokeWidth;
    }

    public final int getColor() {
        return this.color;
    }

    public final float getSize() {
        return this.size;
    }

    public final int getStrokeWidth() {
        return this.strokeWidth;
    }

    public final int getOpacity() {
        return this.opacity;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setSize(float size) {
        this.size = size;
    }

    public final void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final void setOpacity(int opacity) {
        this.opacity = opacity;
    }
}
