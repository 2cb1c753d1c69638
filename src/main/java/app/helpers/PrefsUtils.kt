package app.helpers

import com.blankj.utilcode.util.SPUtils

/**
 * 根据键获取布尔值。
 * @param key 用作标识符的键。
 * @param def 如果未找到该键，则返回的默认值。如果不给it值的默认值false
 * @return 与该键关联的布尔值。
 */
fun getBoolean2(key: String, def: Boolean = false): Boolean {
    // All readers and writers here use the same default SPUtils instance. A key must be read with
    // the type it was stored with. SharedPreferences throws ClassCastException on a mismatch
    // instead of returning the default.
    return SPUtils.getInstance().getBoolean(key, def)
}

/**
 * 根据键获取整数值。
 * @param key 用作标识符的键。
 * @param def 如果未找到该键，则返回的默认值。默认值0
 * @return 与该键关联的整数值。
 */
fun getInt2(key: String, def: Int = 0): Int {
    return SPUtils.getInstance().getInt(key, def)
}

/**
 * 根据键获取长整数值。
 * @param key 用作标识符的键。
 * @param def 如果未找到该键，则返回的默认值。默认值0L
 * @return 与该键关联的长整数值。
 */
fun getLong2(key: String, def: Long = 0L): Long {
    return SPUtils.getInstance().getLong(key, def)
}

/**
 * 根据键获取字符串值。
 * @param key 用作标识符的键。
 * @param default 如果未找到该键，则返回的默认值。默认值""
 * @return 与该键关联的字符串值。
 */
fun getString2(key: String, default: String = ""): String {
    return SPUtils.getInstance().getString(key, default)
}

/**
 * 将布尔值存储到 SharedPreferences 中。
 * @param key        用作标识符的键。
 * @param value     要存储的布尔值。
 * @param isCommit 是否使用 commit() 将数据同步写入。
 */
fun putBoolean(key: String, value: Boolean, isCommit: Boolean = false) {
    // With the default of false, the write is applied asynchronously, so a process kill right
    // after may lose it. Pass true for a blocking commit.
    SPUtils.getInstance().put(key, value, isCommit)
}

/**
 * 将整数值存储到 SharedPreferences 中。
 * @param key        用作标识符的键。
 * @param value     要存储的整数值。
 * @param isCommit 是否使用 commit() 将数据同步写入。
 */
fun putInt(key: String, value: Int, isCommit: Boolean = false) {
    SPUtils.getInstance().put(key, value, isCommit)
}

/**
 * 将长整数值存储到 SharedPreferences 中。
 * @param key        用作标识符的键。
 * @param value     要存储的长整数值。
 * @param isCommit 是否使用 commit() 将数据同步写入。
 */
fun putLong(key: String, value: Long, isCommit: Boolean = false) {
    SPUtils.getInstance().put(key, value, isCommit)
}

/**
 * 将字符串值存储到 SharedPreferences 中。
 * @param key        用作标识符的键。
 * @param value     要存储的字符串值。
 * @param isCommit 是否使用 commit() 将数据同步写入。
 */
fun putString(key: String, value: String, isCommit: Boolean = false) {
    SPUtils.getInstance().put(key, value, isCommit)
}
