package app.cache

/** 后端/H5 环境 */
enum class EnvType {
    LOCAL, DEV, WULAOSHI, JINGSHUAI, PRODUCTION
}
