// Checks that the OSS bucket host (HTTPS) reaches the backend stand-in through the JVM settings alone, with the OSS SDK set up as OSSUtil
// sets it up (the exam service's HTTPS host is checked through the app's own code by ExamJobsTest's registration). This test goes when
// OSSUploadTest (src/test/pending) comes in.
package com.valneria.itiaowu.net

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestBackend

@RunWith(RobolectricTestRunner::class)
class HttpsHostsTest {
    @Before
    fun startBackend() {
        TestBackend.server
    }

    @Test
    fun ossUploadReachesTheStandInThroughTheBucketHost() {
        val oss = OSSClient(RuntimeEnvironment.getApplication(), "https://oss-accelerate.aliyuncs.com", OSSPlainTextAKSKCredentialProvider("ak", "sk"), ClientConfiguration())
        assertEquals(200, oss.putObject(PutObjectRequest("zyhz-test-001", "love_dancing_root/a.mp4", "video".toByteArray())).statusCode)
        assertEquals("video", String(TestBackend.server.file("https://zyhz-test-001.oss-accelerate.aliyuncs.com/love_dancing_root/a.mp4", null)))
    }
}
