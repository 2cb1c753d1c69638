/*
 * Declares Retrofit endpoints for exam registration, all POSTed under the "api" path. One sends a
 * multipart registration with a data body and an optional file part. Two others send a
 * CommonExamParam body to look up one student or to list exams. Each takes a Continuation and
 * returns Object in the suspend style, and its payload comes wrapped in HttpExamResult.
 */
package com.valneria.itiaowu.net.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valneria.itiaowu.entity.ExamStudentInfo;
import com.valneria.itiaowu.entity.param.CommonExamParam;
import com.valneria.itiaowu.net.HttpExamResult;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ExamApiService {

    @NonNull
    String BASE_PATH = "api";

    @NonNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * The data part is named here but the file part is not, so that part must carry its own form
     * name. A null part is left out of the request.
     */
    @Multipart
    @POST(ExamApiService.BASE_PATH + "/exam_reg")
    @Nullable
    Object registerExam(@Part("data") @NonNull RequestBody data, @Part @Nullable MultipartBody.Part part, @NonNull Continuation<? super HttpExamResult<Object>> cont);

    @POST(ExamApiService.BASE_PATH + "/exam_reg/find")
    @Nullable
    Object findExamStudent(@Body @NonNull CommonExamParam commonExamParam, @NonNull Continuation<? super HttpExamResult<ExamStudentInfo>> cont);

    @POST(ExamApiService.BASE_PATH + "/exam_reg/list")
    @Nullable
    Object findExamList(@Body @NonNull CommonExamParam commonExamParam, @NonNull Continuation<? super HttpExamResult<java.util.ArrayList<com.valneria.itiaowu.entity.ExamInfo>>> cont);

    final class Companion {
        /**
         * Holds the same value as BASE_PATH.
         */
        @NonNull
        public static final String API = "api";
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    final class DefaultImpls {
        /**
         * Mask bit 2 sets the file part to null, and data and continuation pass through unchanged.
         * A non-null handler throws.
         */
        public static Object registerExam$default(ExamApiService examApiService, RequestBody data, MultipartBody.Part part, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: registerExam");
            }
            if ((mask & 2) != 0) {
                part = null;
            }
            return examApiService.registerExam(data, part, continuation);
        }
    }
}
