/*
 * Holds mutable, nullable fields that all default to null, so it can be built empty and filled in
 * one field at a time.
 */
package com.valneria.itiaowu.entity

import java.util.ArrayList

data class RegisterParam(
    var student_id:String?=null,
    var avatar:String?=null,
    var birthday:String?=null,
    var country:Int?=null,
    var exam_level:ArrayList<Int>?=null,
    var identity_no:String?=null,
    var identity_type:Int?=null,
    var exam_id:String?=null,
    var name:String?=null,
    var nation:Int?=null,
    var pinyin:String?=null,
    var sex:Int?=null,
)
