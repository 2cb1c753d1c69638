/*
 * Opens and checks the SQLite schema for a database at version 1 that holds one table, Event, and
 * hands out its single data access object. The open delegate creates or drops the table, records
 * an identity hash in room_master_table, and on each open compares the live Event table with the
 * expected columns. The invalidation tracker, the clear call and the DAO each name the same Event
 * table, so a new table has to be listed in every one of these places.
 */
package com.valneria.itiaowu.tracker.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first call to getEventDao and then reused, so each database instance holds at
   * most one EventDao_Impl.
   */
  private val eventDao: Lazy<EventDao> = lazy {
    EventDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is schema version 1; the two strings identify the expected schema and are
    // compared against what the database file has stored.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "88bf2c18fd1ebcc4db37c0fca98bf22e", "4e98441252bb541be39f8781afde6fea") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventValue` TEXT NOT NULL, `eventState` INTEGER NOT NULL, `studentId` TEXT NOT NULL, `createTime` TEXT)")
        // The master table keeps one row with the identity hash, so a later open can tell whether
        // the file was created for this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88bf2c18fd1ebcc4db37c0fca98bf22e')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Event`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up change tracking for the Event table on this connection, so readers can learn of
        // later writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step touches the tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Expected shape of Event: id is the only primary key column (position 1), createTime is
        // the only nullable column, and no column has a default value.
        val _columnsEvent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEvent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("eventValue", TableInfo.Column("eventValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("eventState", TableInfo.Column("eventState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("studentId", TableInfo.Column("studentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("createTime", TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEvent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEvent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEvent: TableInfo = TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent)
        // Reads the live definition from SQLite; equality covers columns, foreign keys and
        // indices, so an extra column or a changed NOT NULL fails validation.
        val _existingEvent: TableInfo = read(connection, "Event")
        if (!_infoEvent.equals(_existingEvent)) {
          // The failure message prints both definitions; for example, a file whose createTime is
          // NOT NULL shows notNull differing on that column.
          return RoomOpenDelegate.ValidationResult(false, """
              |Event(com.valneria.itiaowu.tracker.db.Event).
              | Expected:
              |""".trimMargin() + _infoEvent + """
              |
              | Found:
              |""".trimMargin() + _existingEvent)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow tables or views, so Event is the only table whose changes are tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Event")
  }

  public override fun clearAllTables() {
    // false means there are no foreign keys to handle while the Event rows are deleted.
    super.performClear(false, "Event")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // EventDao needs no type converters, because its companion returns an empty list.
    _typeConvertersMap.put(EventDao::class, EventDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // Empty, so createAutoMigrations below has no specs to use and builds no migrations.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getEventDao(): EventDao = eventDao.value
}
