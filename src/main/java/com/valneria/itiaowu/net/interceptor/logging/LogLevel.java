package com.valneria.itiaowu.net.interceptor.logging;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogLevel {
    /**
     * The NONE log level.
     */
    NONE,
    /**
     * The BASIC log level.
     */
    BASIC,
    /**
     * The HEADERS log level.
     */
    HEADERS,
    /**
     * The BODY log level.
     */
    BODY;

    /**
     * Built once from values(), so getEntries returns the same shared list on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(LogLevel.values());

    @NonNull
    public static EnumEntries<LogLevel> getEntries() {
        return ENTRIES;
    }
}
