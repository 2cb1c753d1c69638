package managers

/**
 * Home-screen prefetch hooks that MainActivity calls; the tree names nothing for them to load yet,
 * so each returns at once.
 */
object PreloadManager {
    fun loadConfig() {}
    fun loadCache() {}
    fun loadResources() {}
    fun syncRemote() {}
}
