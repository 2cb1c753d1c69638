// Stand-in for the Umeng share media objects: image, video, web page and mini program.
package com.umeng.socialize.media

import android.content.Context

open class BaseMediaObject(val url: String?) {
    var title: String? = null
    var description: String? = null
    var thumb: UMImage? = null
        private set

    fun setThumb(image: UMImage?) {
        thumb = image
    }
}

class UMImage(context: Context, url: String?, val resId: Int = 0) : BaseMediaObject(url) {
    constructor(context: Context, resId: Int) : this(context, null, resId)
}

class UMVideo(url: String?) : BaseMediaObject(url)

class UMWeb(url: String) : BaseMediaObject(url)

class UMMin(url: String) : BaseMediaObject(url) {
    var userName: String? = null
    var path: String? = null
        private set

    fun setPath(path: String?) {
        this.path = path
    }
}
