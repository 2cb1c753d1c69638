/*
 * Kinds of views the photo editor adds. getEntries returns a shared list built once from values().
 */
package photo.editor;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 画以类型
 */
public enum ViewType {

    BRUSH_DRAWING ,
    TEXT,
    IMAGE,
    EMOJI;





    @NonNull
    public static EnumEntries<ViewType> getEntries() {
        return ENTRIES;
    }
    private static final EnumEntries<ViewType> ENTRIES;
    static {
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }

}
