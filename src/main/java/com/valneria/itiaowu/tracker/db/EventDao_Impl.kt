/*
 * Reads and writes Event rows for the DAO through suspending calls on the given database. Two
 * adapters, built once in init, bind an Event's five fields to the insert and update statements.
 * The query methods bind a studentId, step through the rows and build Event objects or a count.
 * Writes run inside a transaction, and reads run read-only without one, each on a connection lent
 * by performSuspending. Both pending queries and the count share one filter, studentId plus
 * eventState 0 or 2, so a change to it has to be made in all three.
 */
package com.valneria.itiaowu.tracker.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNREACHABLE_CODE")
public class EventDao_Impl(
  __db: RoomDatabase,
) : EventDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEvent: EntityInsertAdapter<Event>

  private val __updateAdapterOfEvent: EntityDeleteOrUpdateAdapter<Event>
  init {
    this.__db = __db
    this.__insertAdapterOfEvent = object : EntityInsertAdapter<Event>() {
      // nullif turns an id of 0 into NULL, so a default Event() gets the next autoincrement id,
      // while an event with id 7 replaces any existing row 7 whole because of OR REPLACE.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Event` (`id`,`eventValue`,`eventState`,`studentId`,`createTime`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Event) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.eventValue)
        statement.bindLong(3, entity.eventState.toLong())
        statement.bindText(4, entity.studentId)
        // createTime is the only nullable column, so it is bound as NULL rather than as text when
        // it is absent.
        val _tmpCreateTime: String? = entity.createTime
        if (_tmpCreateTime == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCreateTime)
        }
      }
    }
    this.__updateAdapterOfEvent = object : EntityDeleteOrUpdateAdapter<Event>() {
      // Finds the row by its id (parameter 6) and rewrites every column, writing id back as the
      // same value.
      protected override fun createQuery(): String = "UPDATE OR ABORT `Event` SET `id` = ?,`eventValue` = ?,`eventState` = ?,`studentId` = ?,`createTime` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Event) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.eventValue)
        statement.bindLong(3, entity.eventState.toLong())
        statement.bindText(4, entity.studentId)
        val _tmpCreateTime: String? = entity.createTime
        if (_tmpCreateTime == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCreateTime)
        }
        // The same id again for the WHERE clause, so an event whose id is not in the table updates
        // nothing and raises no error.
        statement.bindLong(6, entity.id)
      }
    }
  }

  /**
   * The arguments false, true mark a write run inside a transaction. It deletes every row whose
   * eventState is 1, for all students.
   */
  public override suspend fun deleteCancelledEvents(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM event where eventState = 1"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun insertEvent(event: Event): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEvent.insert(_connection, event)
  }

  public override suspend fun getPendingEvents(studentId: String): List<Event> {
    // Matches eventState 0 or 2 for that studentId; for example, rows with states 0, 1 and 2 yield
    // two events.
    val _sql: String = "SELECT * FROM event WHERE studentId= ? AND eventState IN (0, 2)"
    // The arguments true, false mark a read-only call with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, studentId)
        // Column positions are looked up by name once, before the loop, and the lookup throws if
        // the result lacks a column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventValue: Int = getColumnIndexOrThrow(_stmt, "eventValue")
        val _columnIndexOfEventState: Int = getColumnIndexOrThrow(_stmt, "eventState")
        val _columnIndexOfStudentId: Int = getColumnIndexOrThrow(_stmt, "studentId")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<Event> = mutableListOf()
        while (_stmt.step()) {
          val _item: Event
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEventValue: String
          _tmpEventValue = _stmt.getText(_columnIndexOfEventValue)
          val _tmpEventState: Int
          // Stored as INTEGER, read as Long and narrowed to Int.
          _tmpEventState = _stmt.getLong(_columnIndexOfEventState).toInt()
          val _tmpStudentId: String
          _tmpStudentId = _stmt.getText(_columnIndexOfStudentId)
          val _tmpCreateTime: String?
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_columnIndexOfCreateTime)
          }
          _item = Event(_tmpId,_tmpEventValue,_tmpEventState,_tmpStudentId,_tmpCreateTime)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * handleMultiple runs the update once for each event inside one transaction; an empty list
   * changes nothing.
   */
  public override suspend fun updateEvents(events: List<Event>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfEvent.handleMultiple(_connection, events)
  }

  public override suspend fun getPendingEventsLimited(studentId: String): List<Event> {
    // Same filter as getPendingEvents but capped at 20 rows; with no ORDER BY, the query does not
    // fix which 20 rows are returned.
    val _sql: String = "SELECT * FROM event WHERE studentId= ? AND eventState IN (0, 2) LIMIT 20"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, studentId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventValue: Int = getColumnIndexOrThrow(_stmt, "eventValue")
        val _columnIndexOfEventState: Int = getColumnIndexOrThrow(_stmt, "eventState")
        val _columnIndexOfStudentId: Int = getColumnIndexOrThrow(_stmt, "studentId")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<Event> = mutableListOf()
        while (_stmt.step()) {
          val _item: Event
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEventValue: String
          _tmpEventValue = _stmt.getText(_columnIndexOfEventValue)
          val _tmpEventState: Int
          _tmpEventState = _stmt.getLong(_columnIndexOfEventState).toInt()
          val _tmpStudentId: String
          _tmpStudentId = _stmt.getText(_columnIndexOfStudentId)
          val _tmpCreateTime: String?
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_columnIndexOfCreateTime)
          }
          _item = Event(_tmpId,_tmpEventValue,_tmpEventState,_tmpStudentId,_tmpCreateTime)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public override suspend fun countPendingEvents(studentId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM event WHERE studentId= ? AND eventState IN (0, 2)"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, studentId)
        val _result: Int
        // COUNT(*) yields one row even when nothing matches, giving 0; the else branch covers only
        // a missing row.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the sole COUNT column.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * Empty, because this DAO uses no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
