package com.valneria.itiaowu.tracker.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/** 埋点事件表：eventState 0 未上传，1 已上传，2 上传失败 */
@Dao
interface EventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: Event)

    @Query("SELECT * FROM event WHERE studentId= :studentId AND eventState IN (0, 2)")
    suspend fun getPendingEvents(studentId: String): List<Event>

    @Query("SELECT * FROM event WHERE studentId= :studentId AND eventState IN (0, 2) LIMIT 20")
    suspend fun getPendingEventsLimited(studentId: String): List<Event>

    @Query("SELECT COUNT(*) FROM event WHERE studentId= :studentId AND eventState IN (0, 2)")
    suspend fun countPendingEvents(studentId: String): Int

    @Update
    suspend fun updateEvents(events: List<Event>)

    @Query("DELETE FROM event where eventState = 1")
    suspend fun deleteCancelledEvents()
}
