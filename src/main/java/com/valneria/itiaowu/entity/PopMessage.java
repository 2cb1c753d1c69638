/*
 * Defines a contract for pop-up messages: an implementer reports its kind through popType(),
 * compared against NORMAL (1) or AD (2), which the Companion holder repeats with the same values.
 */
package com.valneria.itiaowu.entity;

import androidx.annotation.NonNull;

public interface PopMessage
{

    /**
     * 弹窗类型 - 通用
     */
    int NORMAL = 1;

    /**
     * 弹窗类型 - 广告
     */
    int AD = 2;

    /**
     * 获取弹窗类型
     * @return 弹窗类型
     */
    int popType();

    final class Companion {
        public static final int NORMAL = 1;
        public static final int AD = 2;
        static final PopMessage.Companion INSTANCE = new PopMessage.Companion();
        private Companion(){}
    }

    @NonNull
    PopMessage.Companion Companion = PopMessage.Companion.INSTANCE;

}
