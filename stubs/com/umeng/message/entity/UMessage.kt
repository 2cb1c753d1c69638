// Stand-in for the Umeng push message entity: the raw JSON and its body's title, text and ticker.
package com.umeng.message.entity

import org.json.JSONObject

class UMessage(val raw: JSONObject) {
    val title: String? get() = raw.optJSONObject("body")?.optString("title")
    val text: String? get() = raw.optJSONObject("body")?.optString("text")
    val ticker: String? get() = raw.optJSONObject("body")?.optString("ticker")
}
