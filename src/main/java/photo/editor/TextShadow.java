/*
 * Mutable value holding a text shadow's blur radius, x and y offsets and color. equals and
 * hashCode are based on these values, so two shadows with the same four values compare equal. copy
 * always builds a new instance, and copyDefault uses it to replace only the fields whose bit is
 * clear.
 */
package photo.editor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextShadow {
    public float radius;
    public float dx;
    public float dy;
    public int color;

    public TextShadow(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }

    // Copies the shadow; each bit set in o keeps the current value of that field
    public static TextShadow copyDefault(TextShadow textShadow, float radius, float dx, float dy, int color, int o, Object objectObj) {
        // Example: o = 5 sets bits 1 and 4, so the result keeps this shadow's radius and dy and
        // takes dx and color from the arguments. o = 0 uses all four arguments, and o = 15 returns
        // an equal copy.
        return textShadow.copy((o & 1) != 0 ? textShadow.radius : radius, (o & 2) != 0 ? textShadow.dx : dx, (o & 4) != 0 ? textShadow.dy : dy, (o & 8) != 0 ? textShadow.color : color);
    }

    public final float getRadius() {
        return this.radius;
    }

    public final float getDx() {
        return this.dx;
    }

    public final float getDy() {
        return this.dy;
    }

    public final int getColor() {
        return this.color;
    }

    @NonNull
    public final TextShadow copy(float radius, float dx, float dy, int color) {
        return new TextShadow(radius, dx, dy, color);
    }

    @Override
    @NonNull
    public String toString() {
        return "TextShadow(radius=" + this.radius + ", dx=" + this.dx + ", dy=" + this.dy + ", color=" + this.color + ")";
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextShadow)) {
            return false;
        } else {
            TextShadow temp =  (TextShadow)other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This
            // matches Float.hashCode in hashCode, so equal shadows always hash alike.
            return Float.compare(radius, temp.radius) == 0 &&
                    Float.compare(dx, temp.dx) == 0 &&
                    Float.compare(dy, temp.dy) == 0 &&
                    color == temp.color;


        }
    }

    /**
     * Reads the same field as getColor; each Value getter mirrors its plain getter.
     */
    public final int getColorValue() {
        return this.color;
    }

    public final float getDxValue() {
        return this.dx;
    }

    @Override
    public int hashCode() {
        // Combines the four fields with multiplier 31. Because the fields are mutable, a shadow
        // changed after being stored in a hash set or used as a map key gets a new hash and is no
        // longer found.
        var result = Float.hashCode(radius);
        result = 31 * result + Float.hashCode(dx);
        result = 31 * result + Float.hashCode(dy);
        result = 31 * result + Integer.hashCode(color);
        return result;
    }

    public final float getDyValue() {
        return this.dy;
    }

    public final float getRadiusValue() {
        return this.radius;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setDx(float dx) {
        this.dx = dx;
    }

    public final void setDy(float dy) {
        this.dy = dy;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }
}
