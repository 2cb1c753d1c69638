/*
 * Thin logging facade: each method forwards to the matching ILog level, with the tag defaulting to
 * "ILog".
 */
package com.valneria.itiaowu.utils

object ILogHelper {
fun debug(tag:String="ILog",msg:String){
    ILog.d(tag,msg)
}
fun info(tag:String="ILog",msg:String){
    ILog.i(tag,msg)
}
fun warn(tag:String="ILog",msg:String){
    ILog.w(tag,msg)
}
fun error(tag:String="ILog",msg:String){
    ILog.e(tag,msg)
}
}

fun String.info(msg: String) = ILogHelper.info(this, msg)
