// Waits in src/test/pending until OSSUtil's web (AppContext, CacheManager, AppEnvironment) compiles; then it moves to src/test/java/com/valneria/itiaowu/utils.
package com.valneria.itiaowu.utils

import backend.BackendServer
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class OSSUploadTest {

    @Test
    fun anUploadKeepsTheBytesUnderTheDayFolderAndReturnsTheirCdnAddress() {
        val server = BackendServer(0, Paths.get("stubs/backend/data"))
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        try {
            // OSSUtil builds its client on the fixed https accelerate endpoint, which the JVM's http proxy can't carry; the test
            // hands it the SDK's own client on the same host over http, so the upload reaches the stand-in through the proxy.
            val app = RuntimeEnvironment.getApplication()
            val client = OSSClient(app, "http://oss-accelerate.aliyuncs.com", OSSStsTokenCredentialProvider("ak", "sk", "token"))
            OSSUtil::class.java.getDeclaredField("ossClient\$delegate").apply { isAccessible = true }.set(OSSUtil.instance, lazyOf(client))
            val file = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(1000) { it.toByte() }) }
            val progress = mutableListOf<Float>()

            val url = OSSUtil.instance.uploadSync(file) { _, _, fraction -> progress.add(fraction) }!!

            val key = url.removePrefix(OSSUtil.instance.cdnUrl)
            assertTrue(key, key.matches(Regex("love_dancing_root/android/\\d{8}/[0-9a-f]{32}\\.mp4")))
            assertArrayEquals(file.readBytes(), server.file("zyhz-test-001.oss-accelerate.aliyuncs.com/$key", null))
            assertEquals(1f, progress.last())
        } finally {
            server.stop()
        }
    }
}
