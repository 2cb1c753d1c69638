/*
 * Uploads local files to Alibaba Cloud OSS through one shared client and returns a CDN address for
 * each stored object. The client is built lazily and gets temporary credentials from
 * fetchStsToken, which fetches them over HTTP from the app's API server. Each upload first derives
 * an object key from the file's MD5 and the current day. It then sends the file either as a plain
 * put or as a resumable upload, either asynchronously through a (status, text) listener or
 * synchronously with a nullable return. Test builds use one bucket and CDN host, and production
 * uses the other.
 */
package com.valneria.itiaowu.utils

import app.cache.AppEnvironment
import app.cache.CacheManager
import app.vision.ProgressListener
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.utils.IOUtils
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.blankj.utilcode.util.EncryptUtils
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.common.functions.logError
import org.json.JSONObject
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 阿里云 OSS 文件上传工具，上传成功后返回 CDN 地址
 */
class OSSUtil {

    /**
     * Shared constants, plus the single OSSUtil reached through instance.
     */
    companion object {
        const val ACCELERATE_ENDPOINT = "https://oss-accelerate.aliyuncs.com"
        private const val VIDEO_CDN_NET_URL = "https://video.itiaowu.net/"
        private const val VIDEO_CDN_CN_URL = "https://video.itiaowu.cn/"
        private const val TEST_BUCKET = "zyhz-test-001"
        private const val PRODUCT_BUCKET = "zyhz-product-video-1"

        /**
         * Prefix of every object key; buildObjectKey appends a day folder and the file name after
         * it.
         */
        private const val ROOT_DIR = "love_dancing_root/android/"

        /**
         * Passed as the first argument of the async listeners. The second argument is the CDN
         * address on success, or an error message with STATUS_FAILURE.
         */
        const val STATUS_SUCCESS = 1
        const val STATUS_FAILURE = 2

        /**
         * Returns the holder's one instance. The nested object is initialized on first access, so
         * OSSUtil is created only then.
         */
        val instance: OSSUtil
            get() = SingletonHolder.holder

        object SingletonHolder {
            val holder = OSSUtil()
        }
    }

    //断点续传缓存地址
    private val cacheDir = CacheManager.ossRecordDir

    /**
     * Built once, on first use, and shared by every upload method. The credential provider calls
     * fetchStsToken whenever the SDK asks for a token; any exception there becomes a null token
     * instead of propagating.
     */
    val ossClient: OSSClient by lazy {
        val credentialProvider =
            object : OSSFederationCredentialProvider() {
                override fun getFederationToken(): OSSFederationToken? {
                    return try {
                        fetchStsToken()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
        val conf =
            ClientConfiguration().apply {
                // Both timeouts are 2 × 60 × 1000 = 120000 ms, which is two minutes.
                connectionTimeout = 2 * 60 * 1000
                socketTimeout = 2 * 60 * 1000
            }
        // All requests go through the global accelerate endpoint; the bucket is chosen per
        // request, not here.
        OSSClient(AppContext.instance, ACCELERATE_ENDPOINT, credentialProvider, conf)
    }

    /**
     * Host put in front of the object key in every returned address. It is re-read at each access
     * from AppEnvironment: non-production gets the .net host, production the .cn one.
     */
    val cdnUrl: String
        get() {
            return if (isTestEnv()) VIDEO_CDN_NET_URL else VIDEO_CDN_CN_URL
        }

    /**
     * Same environment switch as cdnUrl, picking the bucket that each request is sent to.
     */
    private val bucketName: String
        get() {
            return if (isTestEnv()) TEST_BUCKET else PRODUCT_BUCKET
        }

    private fun isTestEnv(): Boolean {
        return !AppEnvironment.isProduction()
    }

    /**
     * Returns the name from its last dot onward. For clip.mp4, lastIndexOf gives 4 and substring
     * yields .mp4. With no dot, lastIndexOf returns -1 and substring throws; the catch logs it and
     * returns an empty string, so the key gets no extension.
     */
    private fun getFileExtension(file: File): String {
        val filename = file.name
        var extension: String
        try {
            val dotPosition: Int = filename.lastIndexOf(".")
            extension = filename.substring(dotPosition)
        } catch (e: Throwable) {
            logError(e, "OssUtil", "后缀获取异常")
            extension = ""
        }
        return extension
    }

    /**
     * The key is ROOT_DIR, then the current day as yyyyMMdd, then the lowercase MD5 of the file's
     * contents plus its extension. The same content uploaded on the same day therefore maps to the
     * same key. If the MD5 is null or empty, the key uses the current millisecond time reversed,
     * followed by the file's hashCode with any minus removed; a hashCode of -42 contributes 42.
     */
    private fun buildObjectKey(file: File): String {
        var md5 = EncryptUtils.encryptMD5File2String(file)
        md5 =
            if (!md5.isNullOrEmpty()) {
                md5.lowercase(Locale.getDefault())
            } else {
                (Date().time.toString().reversed() + file.hashCode().toString().replace("-", ""))
            }
        val formatDirPath =
            SimpleDateFormat(
                "yyyyMMdd",
                Locale.getDefault(),
            ).format(System.currentTimeMillis())
        return "$ROOT_DIR$formatDirPath/${md5}${getFileExtension(file)}"
    }

    /**
     * 断点续传上传文件
     * @param listener 监听器 返回数据
     */
    fun uploadResumableAsync(
        file: File,
        onProgressListener: ProgressListener? = null,
        listener: (Int, String) -> Unit,
    ) {
        // The resumable request is given cacheDir as its record folder, so that folder is created
        // first; mkdirs also creates any missing parents.
        val recordDir = File(cacheDir)
        if (!recordDir.exists()) {
            recordDir.mkdirs()
        }
        // The key is computed once and reused in the success address, so the returned URL names
        // exactly the object written.
        val objectKey = buildObjectKey(file)
        val request =
            ResumableUploadRequest(bucketName, objectKey, file.absolutePath, cacheDir).apply {
                // Passing false tells the SDK not to delete the parts already uploaded when the
                // request is cancelled.
                setDeleteUploadOnCancelling(false)
                // Progress is reported only when totalSize is positive, which keeps the fraction
                // from dividing by zero; 50 of 200 bytes reports 0.25.
                progressCallback =
                    OSSProgressCallback { _: ResumableUploadRequest?, currentSize: Long, totalSize: Long ->
                        if (totalSize > 0) {
                            // 处理进度
                            onProgressListener?.onProgress(
                                currentSize,
                                totalSize,
                                currentSize.toFloat() / totalSize,
                            )
                        }
                    }
            }
        // Returns at once; the outcome arrives later through the callback object below.
        ossClient.asyncResumableUpload(
            request,
            object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult?> {
                override fun onSuccess(
                    request: ResumableUploadRequest?,
                    result: ResumableUploadResult?,
                ) {
                    // The address combines cdnUrl, read at this moment, with the key fixed above.
                    listener.invoke(STATUS_SUCCESS, "${cdnUrl}$objectKey")
                    ILogHelper.info("OssUtil", "result: $result")
                }

                // Either exception may be null, so each message is read with a safe call and may
                // print as null.
                override fun onFailure(
                    request: ResumableUploadRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?,
                ) {
                    // 请求异常
                    listener.invoke(
                        STATUS_FAILURE,
                        "上传失败: clientException:${clientException?.message},serviceException:${serviceException?.message}",
                    )
                }
            },
        )
    }

    /**
     * 断点续传上传文件
     */
    fun uploadResumableSync(
        file: File,
        onProgressListener: ProgressListener? = null,
    ): String? {
        // Same folder and request setup as uploadResumableAsync, but resumableUpload blocks this
        // thread until the upload ends, so callers must be off the main thread.
        val recordDir = File(cacheDir)
        if (!recordDir.exists()) {
            recordDir.mkdirs()
        }
        val objectKey = buildObjectKey(file)
        val request =
            ResumableUploadRequest(bucketName, objectKey, file.absolutePath, cacheDir).let {
                it.setDeleteUploadOnCancelling(false)
                it.progressCallback =
                    OSSProgressCallback { request: ResumableUploadRequest?, currentSize: Long, totalSize: Long ->
                        if (totalSize > 0) {
                            // 处理进度
                            onProgressListener?.onProgress(
                                currentSize,
                                totalSize,
                                currentSize.toFloat() / totalSize,
                            )
                        }
                    }
                // let returns this value, so the configured request is what gets assigned.
                it
            }
        var uploadedUrl: String? = null
        // Any exception from the SDK is caught here and logged, and uploadedUrl stays null.
        runCatching {
            ossClient.resumableUpload(request)
        }.onSuccess { result ->
            if (result.statusCode == 200) {
                // Set only when the response status is 200; any other status returns null without
                // logging an error.
                uploadedUrl = "$cdnUrl$objectKey"
                ILogHelper.info("OssUtil", "Oss上传成功：$uploadedUrl")
            }
        }.onFailure {
            logError(it, "OssUtil", "Oss上传文件失败")
        }
        // Null means the upload threw or did not return 200; otherwise the value is cdnUrl
        // followed by the key.
        return uploadedUrl
    }

    /**
     * 上传文件
     * @param listener 监听器 返回数据
     */
    fun uploadAsync(
        file: File,
        onProgressListener: ProgressListener? = null,
        listener: (Int, String) -> Unit,
    ) {
        // A single put of the whole file, so no record folder is created or passed.
        val objectKey = buildObjectKey(file)
        val put = PutObjectRequest(bucketName, objectKey, file.absolutePath)
        // 设置上传进度回调
        put.setProgressCallback { request: PutObjectRequest?, currentSize: Long, totalSize: Long ->
            if (totalSize > 0) {
                // 处理进度
                onProgressListener?.onProgress(
                    currentSize,
                    totalSize,
                    currentSize.toFloat() / totalSize,
                )
            }
        }
        // Returns at once. The listener gets STATUS_SUCCESS with the address, or STATUS_FAILURE
        // with both exception messages.
        ossClient.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult?> {
                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?,
                ) {
                    listener.invoke(STATUS_SUCCESS, "${cdnUrl}$objectKey")
                    ILogHelper.info("OssUtil", "result: $result")
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?,
                ) {
                    listener.invoke(
                        STATUS_FAILURE,
                        "上传失败: clientException:${clientException?.message},serviceException:${serviceException?.message}",
                    )
                }
            },
        )
    }

    /**
     * 上传文件
     */
    fun uploadSync(
        file: File,
        onProgressListener: ProgressListener? = null,
    ): String? {
        // Blocking counterpart of uploadAsync. It follows the same result rule as
        // uploadResumableSync: the address on status 200, null otherwise.
        val objectKey = buildObjectKey(file)
        val put = PutObjectRequest(bucketName, objectKey, file.absolutePath)
        put.setProgressCallback { request: PutObjectRequest?, currentSize: Long, totalSize: Long ->
            if (totalSize > 0) {
                // 处理进度
                onProgressListener?.onProgress(
                    currentSize,
                    totalSize,
                    currentSize.toFloat() / totalSize,
                )
            }
        }
        var uploadedUrl: String? = null
        runCatching {
            ossClient.putObject(put)
        }.onSuccess { result ->
            if (result.statusCode == 200) {
                uploadedUrl = "$cdnUrl$objectKey"
                ILogHelper.info("OssUtil", "Oss上传成功：$uploadedUrl")
            }
        }.onFailure {
            logError(it, "OssUtil", "Oss上传文件失败")
        }
        return uploadedUrl
    }

    /**
     * Fetches temporary credentials with a GET to the API base plus the auth path, so the base URL
     * must end with a slash. The JSON body must hold a data object with accessKeyId,
     * accessKeySecret, securityToken and expiration. A missing data object returns null at once. A
     * missing field makes getString throw, which is logged and also ends in null.
     */
    private fun fetchStsToken(): OSSFederationToken? {
        val base = AppEnvironment.getApiBaseUrl()
        var federationToken: OSSFederationToken? = null
        var connection: HttpURLConnection? = null
        try {
            val authServerUrl = "${base}auth/auth/getOssStsAuth?type=1"
            val url = URL(authServerUrl)
            connection = url.openConnection() as HttpURLConnection
            val inputStream: InputStream = connection.getInputStream()
            val jsonText = IOUtils.readStreamAsString(inputStream, "utf-8")
            val jsonObject = JSONObject(jsonText)
            val data = jsonObject.optJSONObject("data") ?: return null
            val ak = data?.getString("accessKeyId")
            val sk = data?.getString("accessKeySecret")
            val token = data?.getString("securityToken")
            val expiration = data?.getString("expiration")
            federationToken = OSSFederationToken(ak, sk, token, expiration)
        } catch (e: Exception) {
            logError(e, "OssUtil", "获取oss token失败")
        } finally {
            // The finally block also runs after the early return. It closes the error stream if
            // there is one, then disconnects.
            try {
                connection?.errorStream?.close()
            } catch (e: Exception) {
                logError(e, "OssUtil", "获取oss token失败")
            }
            connection?.disconnect()
        }
        return federationToken
    }
}
