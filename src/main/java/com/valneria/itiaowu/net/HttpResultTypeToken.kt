/*
 * Subclassing TypeToken keeps HttpResult<Any> as a runtime Type that Gson can deserialize into.
 */
package com.valneria.itiaowu.net

import com.google.gson.reflect.TypeToken

class HttpResultTypeToken : TypeToken<HttpResult<Any>>()
