/*
 * Holds unread message counts; any count may be null when missing.
 */
package com.valneria.itiaowu.entity

data class MessageCount(
        //全部未读消息数量
        val allCount: Int?,
        //系统通知未读数量
        val sysCount: Int?,
        //被邀请好友数量
        val inviteCount: Int?
)
