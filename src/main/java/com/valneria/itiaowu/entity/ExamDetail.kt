/*
 * Carries an exam's status and deleted_time, both as nullable strings.
 */
package com.valneria.itiaowu.entity

data class ExamDetail(val status:String?,val deleted_time:String?)
