/*
 * Defines a pluggable log sink that takes a level, a tag and a message. The companion holds a
 * default sink that passes the message to OkHttp's platform logger. DefaultImpls fills in omitted
 * arguments from a bit mask before it calls log.
 */
package com.valneria.itiaowu.net.interceptor.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.internal.platform.Platform;

public interface Logger {

    @NonNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Writes a [message] at the given [level] in the given [tag].
     */
    void log(int level, @Nullable String tag, @Nullable String message);

    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * The default logger; forwards the message at the given level.
         */
        @NonNull
        private static final Logger DEFAULT = new Logger() {
            @Override
            public void log(int level, String tag, String message) {
                // String.valueOf turns a null message into the text "null", and the tag is not
                // passed on.
                Platform.Companion.get().log(String.valueOf(message), level, null);
            }
        };

        private Companion() {
        }

        @NonNull
        public final Logger getDEFAULT() {
            return DEFAULT;
        }
    }

    final class DefaultImpls {
        /**
         * Each mask bit resets one argument: bit 1 sets level to 4, bit 2 clears tag and bit 4
         * clears message. For example, mask 3 ends in log(4, null, message). A non-null handler
         * always throws.
         */
        public static void log$default(Logger logger, int level, String tag, String message, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
            }
            if ((mask & 1) != 0) {
                level = 4;
            }
            if ((mask & 2) != 0) {
                tag = null;
            }
            if ((mask & 4) != 0) {
                message = null;
            }
            logger.log(level, tag, message);
        }
    }
}
