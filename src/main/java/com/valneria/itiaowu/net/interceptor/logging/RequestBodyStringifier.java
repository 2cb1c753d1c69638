package com.valneria.itiaowu.net.interceptor.logging;

import br.m_2;

import java.io.IOException;

import uo.d0_2;

/**
 * Turns a request body into loggable text; reading it may throw IOException.
 */
public interface RequestBodyStringifier {

    /**
     * Converts the given [requestBody] to a string.
     */
    @m_2
    String stringify(@m_2 d0_2 requestBody) throws IOException;
}
