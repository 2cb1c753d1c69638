/*
 * Opens the SimpleCache on first request and hands out that same instance afterwards.
 */
package com.valneria.itiaowu.media

import android.annotation.SuppressLint
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.utils.StorageUtil
import java.io.File

/** The one disk cache that VideoPlayer(useCache = true) plays through; null when it can't be opened. */
@SuppressLint("UnsafeOptInUsageError")
object VideoCache {
    private var cache: SimpleCache? = null

    /**
     * Synchronized so that concurrent first calls build only one SimpleCache, since two on the
     * same folder conflict. A failed build stays null and is retried on the next call.
     */
    @Synchronized
    fun cache(): Cache? {
        if (cache == null) cache = runCatching {
            // The evictor drops the least recently used data above 300 MiB, which is 314,572,800
            // bytes.
            SimpleCache(File(StorageUtil.getCacheDirectory(AppContext.instance), "video_cache"),
                LeastRecentlyUsedCacheEvictor(300L * 1024 * 1024), StandaloneDatabaseProvider(AppContext.instance))
        }.getOrNull()
        return cache
    }
}
