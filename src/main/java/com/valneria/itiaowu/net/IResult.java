package com.valneria.itiaowu.net;

import androidx.annotation.Keep;

import br.m_2;

@Keep
public interface IResult<T> {

    @m_2
    String getResultCode();

    @m_2
    String getResultMsg();

    boolean isSuccess();

    @m_2
    T getResultData();

    boolean isTokenInvalid();
}
