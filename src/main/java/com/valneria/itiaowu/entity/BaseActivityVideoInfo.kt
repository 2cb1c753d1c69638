/*
 * Open, mutable base class with three nullable video path fields, which ArmyInfo inherits by
 * extending it.
 */
package com.valneria.itiaowu.entity

open class BaseActivityVideoInfo(
    var fileUrl: String? = null,
    var localVideoPath:String? = null,
    var localRecordVideoPath:String? = null
){

}
