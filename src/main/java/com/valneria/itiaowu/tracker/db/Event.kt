/*
 * Row of the Event table, where an id of 0 lets an insert take a new autoincrement id.
 */
package com.valneria.itiaowu.tracker.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class Event(@PrimaryKey(true)val id:Long = 0,var eventValue:String = "",var eventState:Int = 0,var studentId:String = "",var createTime:String? = null)
