/*
 * Contract for a server reply: result code, message, success flag, payload and a token-invalid
 * flag.
 */
package com.valneria.itiaowu.net;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

@Keep
public interface IResult<T> {

    @Nullable
    String getResultCode();

    @Nullable
    String getResultMsg();

    boolean isSuccess();

    @Nullable
    T getResultData();

    boolean isTokenInvalid();
}
