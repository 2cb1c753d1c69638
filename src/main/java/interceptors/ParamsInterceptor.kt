/*
 * Adds the session's studentId and organizationId, each only when non-empty, to outgoing requests,
 * choosing how by HTTP method and body type. GET gets URL query pairs, PUT and non-form POST
 * bodies get JSON fields or key=value text, and form and multipart POSTs get extra fields placed
 * before the original ones. Keys already present are skipped, except in multipart and non-JSON
 * text bodies. Methods other than GET, POST and PUT are sent unchanged.
 */
package interceptors

import app.user.UserSession
import com.valneria.itiaowu.utils.ILogHelper
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder

class ParamsInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // LinkedHashMap keeps studentId ahead of organizationId in every output. An empty map
        // still goes through applyParams, so bodies are rebuilt even when nothing is added.
        val parameters = LinkedHashMap<String, String>()
        if (UserSession.accountStudentId.isNotEmpty()) {
            parameters["studentId"] = UserSession.accountStudentId
        }
        if (UserSession.organizationId.isNotEmpty()) {
            parameters["organizationId"] = UserSession.organizationId
        }
        val oldRequest = chain.request()
        val newRequest = applyParams(oldRequest, parameters)
        return chain.proceed(newRequest)
    }

    private fun applyParams(
        oldRequest: Request,
        parameters: LinkedHashMap<String, String>
    ): Request {
        // PUT always takes the JSON path, whatever its body type.
        when (oldRequest.method) {
            "PUT" -> {
                val newBody = buildJsonBody(oldRequest, parameters)
                return oldRequest.newBuilder().put(newBody).build()
            }

            "POST" -> {
                val oldBody = oldRequest.body
                return when (oldBody) {
                    is FormBody -> {
                        // The key check scans every existing field name, so a form already holding
                        // studentId gets only organizationId added. New pairs go in through
                        // addEncoded, so they are not percent-encoded here.
                        val newBuilder = FormBody.Builder()
                        for ((key, value) in parameters) {
                            // Only add a parameter the form does not already carry
                            var alreadyExist = false
                            for (i in 0 until oldBody.size) {
                                val oldKey = oldBody.name(i)
                                when {
                                    key == oldKey -> {
                                        alreadyExist = true
                                    }
                                }
                            }
                            if (!alreadyExist) {
                                newBuilder.addEncoded(key, value)
                            }
                        }
                        // Original fields follow the session ones; value(i) yields decoded text,
                        // which add() encodes again.
                        for (i in 0 until oldBody.size) {
                            newBuilder.add(oldBody.name(i), oldBody.value(i))
                        }
                        val newBody = newBuilder.build()
                        oldRequest.newBuilder().post(newBody).build()
                    }

                    is MultipartBody -> {
                        // Session pairs become the first form-data parts, with no check for names
                        // the original parts already use, and the type is set to FORM.
                        val newBodyBuilder = MultipartBody.Builder()
                        newBodyBuilder.setType(MultipartBody.FORM)
                        for ((key, value) in parameters) {
                            newBodyBuilder.addFormDataPart(key, value)
                        }
                        for (part in oldBody.parts) {
                            newBodyBuilder.addPart(part)
                        }
                        oldRequest.newBuilder().post(newBodyBuilder.build()).build()
                    }

                    else -> {
                        // Covers JSON, other raw bodies and a null body, which buildJsonBody reads
                        // as an empty string.
                        val newBody = buildJsonBody(oldRequest, parameters)
                        oldRequest.newBuilder().post(newBody).build()
                    }
                }
            }

            "GET" -> {
                val sb = StringBuilder(oldRequest.url.toString())
                for ((key, value) in parameters) {
                    // Keys already found in the URL are logged and skipped; others are appended
                    // with a leading & and a UTF-8 URL-encoded value.
                    if ((key == "studentId" && sb.contains("studentId=")) || (key == "organizationId" && sb.contains(
                            "organizationId="
                        ))
                    ) {
                        ILogHelper.info("ParamsInterceptor", "已存在" + key + ",不添加")
                    } else {
                        sb.append("&" + key + "=" + URLEncoder.encode(value, "UTF-8"))
                    }

                }
                var newUrl = sb.toString()
                // The first appended pair starts the query when the URL had none
                if (!newUrl.contains("?")) {
                    // Example: .../list with studentId=7 builds .../list&studentId=7, which
                    // becomes .../list?studentId=7.
                    newUrl = newUrl.replaceFirst("&", "?")
                }
                return oldRequest.newBuilder().url(newUrl).build()
            }
        }
        return oldRequest
    }

    /**
     * Reads the whole original body into memory and tries to parse it as a JSON object. On success
     * it adds the missing keys to that object; otherwise it appends key=value text pairs.
     */
    private fun buildJsonBody(
        oldRequest: Request,
        parameters: LinkedHashMap<String, String>
    ): RequestBody {
        val buffer = Buffer()
        oldRequest.body?.writeTo(buffer)
        var oldJsonBody = buffer.readUtf8()
        var json: JSONObject? = null
        try {
            // A parse failure is swallowed and leaves json null; this covers an empty or absent
            // body, a JSON array and form-encoded text alike.
            json = JSONObject(oldJsonBody)
        } catch (ignore: Exception) {
        }
        val jsonOfNonEmptyBody = json
        for ((key, value) in parameters) {
            if (jsonOfNonEmptyBody == null) {
                // Body is not JSON: append the parameter as a key=value pair
                oldJsonBody = appendQueryParam(oldJsonBody, key, value)
            } else {
                when {
                    (key == "studentId" && jsonOfNonEmptyBody.has("studentId")) || (key == "organizationId" && jsonOfNonEmptyBody.has(
                        "organizationId"
                    )) -> {
                        ILogHelper.info("ParamsInterceptor", "已存在" + key + ",不添加")
                    }

                    else -> jsonOfNonEmptyBody.put(key, value)
                }

            }
        }
        // With no body and session values 7 and 3, the result is studentId=7&organizationId=3.
        val newJsonBody = jsonOfNonEmptyBody?.toString() ?: oldJsonBody
        // The original content type is reused; with no original body it is null.
        return newJsonBody.toRequestBody(oldRequest.body?.contentType())
    }

    private fun appendQueryParam(oldJsonBody: String, key: String, value: String): String {
        var oldJsonBody = oldJsonBody
        // An & is inserted only when the text is non-empty and does not already end in one, so a=1
        // and a=1& both become a=1&studentId=7.
        if (oldJsonBody.isEmpty() || oldJsonBody.endsWith("&")) {
            oldJsonBody += key + "=" + value
        } else {
            oldJsonBody += "&" + key + "=" + value
        }
        return oldJsonBody
    }
}
