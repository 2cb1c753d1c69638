/*
 * Lists the photo filter choices, with NONE as the first entry, and exposes them as a Kotlin
 * EnumEntries list for callers.
 */
package photo.editor;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PhotoFilter {
    NONE,
    AUTO_FIX,
    BLACK_WHITE,
    BRIGHTNESS,
    CONTRAST,
    CROSS_PROCESS,
    DOCUMENTARY,
    DUE_TONE,
    FILL_LIGHT,
    FISH_EYE,
    FLIP_VERTICAL,
    FLIP_HORIZONTAL,
    GRAIN,
    GRAY_SCALE,
    LOMISH,
    NEGATIVE,
    POSTERIZE,
    ROTATE,
    SATURATE,
    SEPIA,
    SHARPEN,
    TEMPERATURE,
    TINT,
    VIGNETTE;


    /**
     * Returns the list built once in the static block. Callers share it instead of getting the
     * fresh array that values() creates on every call.
     */
    @NonNull
    public static EnumEntries<PhotoFilter> getEntries() {
        return ENTRIES;
    }
    private static final EnumEntries<PhotoFilter> ENTRIES;
    static {
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }

}
