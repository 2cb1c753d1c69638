package com.valneria.itiaowu.net.interceptor.logging;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Request;

/**
 * Turns a request body into loggable text; reading it may throw IOException.
 */
public interface RequestBodyStringifier {

    /**
     * Converts the given [requestBody] to a string.
     */
    @Nullable
    String stringify(@Nullable Request requestBody) throws IOException;
}
