// Checks that the app's HTTPS hosts reach the backend stand-in through the JVM settings alone. The app's request files (NetRequestsKt,
// OkHttpConfig) and OSSUtil are not in the build yet: a plain OkHttp client configured like OkHttpConfig's, and the OSS SDK set up as
// OSSUtil sets it up, stand in for them (the same checks through the app's own code wait in src/test/pending: ExamJobsTest's registration and OSSUploadTest; this test goes when they come in).
package com.valneria.itiaowu.net

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestBackend
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpsHostsTest {
    @Before
    fun startBackend() {
        TestBackend.server
    }

    private fun post(url: String, json: String): String {
        val client = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
        val request = Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build()
        return client.newCall(request).execute().use { it.body!!.string() }
    }

    @Test
    fun examServiceHostKeepsWhatIsPostedAndGivesItBack() {
        post("https://assessment-staging.example/api/exam_reg", """{"identity_no": "11010120150101123X", "name": "张三"}""")
        val found = post("https://assessment-staging.example/api/exam_reg/find", """{"identity_no": "11010120150101123X"}""")
        assertEquals("张三", JsonParser.parseString(found).asJsonObject["data"].asJsonObject["name"].asString)
    }

    @Test
    fun ossUploadReachesTheStandInThroughTheBucketHost() {
        val oss = OSSClient(RuntimeEnvironment.getApplication(), "https://oss-accelerate.aliyuncs.com", OSSPlainTextAKSKCredentialProvider("ak", "sk"), ClientConfiguration())
        assertEquals(200, oss.putObject(PutObjectRequest("zyhz-test-001", "love_dancing_root/a.mp4", "video".toByteArray())).statusCode)
        assertEquals("video", String(TestBackend.server.file("https://zyhz-test-001.oss-accelerate.aliyuncs.com/love_dancing_root/a.mp4", null)))
    }
}
