package com.valneria.itiaowu.net.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valneria.itiaowu.entity.ExamStudentInfo;
import com.valneria.itiaowu.entity.param.CommonExamParam;
import com.valneria.itiaowu.net.HttpExamResult;

import kotlin.coroutines.Continuation;

import nr.o_2;
import nr.q_2;

import uo.e0_2;
import uo.y_2;

public interface ExamApiService {

    @NonNull
    String BASE_PATH = "api";

    @NonNull
    Companion COMPANION = Companion.INSTANCE;

    @o_2(ExamApiService.BASE_PATH + "/exam_reg")
    @Nullable
    Object registerExam(@q_2("data") @NonNull e0_2 data, @q_2 @Nullable y_2.c_2 part, @NonNull Continuation<? super HttpExamResult<Object>> cont);

    /**
     * BASE_PATH has no slashes at either end, so paths join as "api/exam_reg/find".
     */
    @o_2(ExamApiService.BASE_PATH + "/exam_reg/find")
    @Nullable
    Object findExamStudent(@nr.a_2 @NonNull CommonExamParam commonExamParam, @NonNull Continuation<? super HttpExamResult<ExamStudentInfo>> cont);

    final class Companion {
        /**
         * Holds the same "api" text as BASE_PATH, but changing one does not change the other.
         */
        @NonNull
        public static final String API = "api";
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    final class DefaultImpls {
        public static Object registerExam$default(ExamApiService examApiService, e0_2 data, y_2.c_2 part, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: registerExam");
            }
            // Only bit 2, the part argument, has a default (null); data and the continuation are
            // always passed through.
            if ((mask & 2) != 0) {
                part = null;
            }
            return examApiService.registerExam(data, part, continuation);
        }
    }
}
