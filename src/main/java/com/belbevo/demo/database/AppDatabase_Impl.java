/*
 * Builds the SQLite schema for the app's three tables, checks that schema after migrations, and
 * hands out one DAO object per table. Room's base class calls createOpenHelper and
 * createInvalidationTracker while it sets the database up. createOpenHelper wraps a RoomOpenHelper
 * delegate, which holds the create, drop, open and validate steps, in the open helper that the
 * configured factory builds. The invalidation tracker is given the same three table names that the
 * SQL uses. clearAllTables empties every table in one transaction, and each DAO getter builds its
 * object once and caches it in a volatile field.
 */
package com.belbevo.demo.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.belbevo.demo.dao.DashboardItemDao;
import com.belbevo.demo.dao.DashboardItemDao_Impl;
import com.belbevo.demo.dao.UserDao;
import com.belbevo.demo.dao.UserDao_Impl;
import com.belbevo.demo.dao.VodafoneSchoolsDao;
import com.belbevo.demo.dao.VodafoneSchoolsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * AppDatabase as Room 1.1.1's processor generates it: creates and checks the tables `User`,
 * `vodafone_schools` and `dashboard_items`, and hands out the DAO implementations.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each cached DAO is null until its getter first runs. The field is volatile so that a thread
   * which reads a non-null value also sees the fully built object; the unlocked first check in
   * each getter relies on this.
   */
  private volatile UserDao _userDao;

  private volatile VodafoneSchoolsDao _vodafoneSchoolsDao;

  private volatile DashboardItemDao _dashboardItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. Each time the database opens, RoomOpenHelper compares
    // the hash stored in room_master_table with the two strings passed after the delegate, and
    // throws if the stored hash matches neither. A change to any table therefore needs a new
    // version number, or opening an existing file fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These statements run only for a new file, or after destructive fallback has dropped the
        // tables. The column names, types and NOT NULL flags must match the expected TableInfo in
        // validateMigration column for column, because that check compares the two exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `academic_year_fromdate` TEXT, `academic_year_todate` TEXT, `emailid` TEXT, `city` TEXT, `departmentid` TEXT, `country` TEXT, `mobileno` TEXT, `dob` TEXT, `address` TEXT, `currentacademicyearid` TEXT, `mothername` TEXT, `fathername` TEXT, `imagepath` TEXT, `image_path` TEXT, `enrollmentno` TEXT, `classname` TEXT, `sectionname` TEXT, `classteachername` TEXT, `classteacher_mobileno` TEXT, `housename` TEXT, `studentname` TEXT, `mother_salutation` TEXT, `father_salutation` TEXT, `studentprofileid` INTEGER NOT NULL, `studentid` INTEGER NOT NULL, `classid` INTEGER NOT NULL, `sectionid` INTEGER NOT NULL, `academciyearid` TEXT, `mother_phoneno` TEXT, `father_phoneno` TEXT, `image` TEXT, `name` TEXT, `studenttypeid` INTEGER NOT NULL, `state` TEXT, `pincode` TEXT, `pendingfee_login_block` TEXT, `pendingfee_login_block_msg` TEXT, `studentrollno` TEXT, `bloodgroupname` TEXT, `doa` TEXT, `corrs_addr_udf` TEXT, `gr_no` TEXT, `gender` TEXT, `nationality` TEXT, `religion` TEXT, `employeename` TEXT, `classsectionname` TEXT, `employeeimage` TEXT, `currentacademicyear` TEXT, `usertypeid` INTEGER NOT NULL, `classsectionid` INTEGER NOT NULL, `employeeid` INTEGER NOT NULL, `class_teacher_attendance_sms_button` TEXT, `biometric_code` TEXT, `batchid` TEXT, `presentstatusid` TEXT, `valid` TEXT, `batchname` TEXT, `alumni_profileid` TEXT, `pwd_change` INTEGER NOT NULL, `student_online_fee_mode` TEXT, `address_correspondence` TEXT, `city_correspondence` TEXT, `pin_correspondence` TEXT, `state_correspondence` TEXT, `country_correspondence` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vodafone_schools` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `school_code` TEXT, `url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_items` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appId` TEXT, `name` TEXT, `hidden` INTEGER NOT NULL, `type` TEXT)");
        // room_master_table keeps a single row. The fixed id makes INSERT OR REPLACE overwrite
        // that row instead of adding another. The stored string must equal the first hash given to
        // RoomOpenHelper below, or the next open fails the identity check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ee9e8a6beebb74ca07b0ade897d17498\")");
      }

      // RoomOpenHelper uses this when the version changes, no migration covers the step and the
      // builder allows destructive fallback; createAllTables then runs again. room_master_table is
      // not dropped here, because the re-run of createAllTables replaces its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `vodafone_schools`");
        _db.execSQL("DROP TABLE IF EXISTS `dashboard_items`");
      }

      // RoomOpenHelper calls this after createAllTables on a new file, so every callback added
      // through the builder sees the freshly created tables. A null list means no callbacks were
      // added.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker is prepared on this connection before the user
        // callbacks run. A callback that writes through the database therefore already has change
        // tracking in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this once the migration steps have run. It rebuilds the expected
      // shape of each table and compares it with what the file holds.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column takes a name, a type, a not-null flag and a primary key position. userid is
        // INTEGER, not null and position 1 of the key; every other column has position 0, meaning
        // it is not part of the key. The map is sized to the 67 User columns.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(67);
        _columnsUser.put("userid", new TableInfo.Column("userid", "INTEGER", true, 1));
        _columnsUser.put("academic_year_fromdate", new TableInfo.Column("academic_year_fromdate", "TEXT", false, 0));
        _columnsUser.put("academic_year_todate", new TableInfo.Column("academic_year_todate", "TEXT", false, 0));
        _columnsUser.put("emailid", new TableInfo.Column("emailid", "TEXT", false, 0));
        _columnsUser.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsUser.put("departmentid", new TableInfo.Column("departmentid", "TEXT", false, 0));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsUser.put("mobileno", new TableInfo.Column("mobileno", "TEXT", false, 0));
        _columnsUser.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
        _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsUser.put("currentacademicyearid", new TableInfo.Column("currentacademicyearid", "TEXT", false, 0));
        _columnsUser.put("mothername", new TableInfo.Column("mothername", "TEXT", false, 0));
        _columnsUser.put("fathername", new TableInfo.Column("fathername", "TEXT", false, 0));
        _columnsUser.put("imagepath", new TableInfo.Column("imagepath", "TEXT", false, 0));
        _columnsUser.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0));
        _columnsUser.put("enrollmentno", new TableInfo.Column("enrollmentno", "TEXT", false, 0));
        _columnsUser.put("classname", new TableInfo.Column("classname", "TEXT", false, 0));
        _columnsUser.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0));
        _columnsUser.put("classteachername", new TableInfo.Column("classteachername", "TEXT", false, 0));
        _columnsUser.put("classteacher_mobileno", new TableInfo.Column("classteacher_mobileno", "TEXT", false, 0));
        _columnsUser.put("housename", new TableInfo.Column("housename", "TEXT", false, 0));
        _columnsUser.put("studentname", new TableInfo.Column("studentname", "TEXT", false, 0));
        _columnsUser.put("mother_salutation", new TableInfo.Column("mother_salutation", "TEXT", false, 0));
        _columnsUser.put("father_salutation", new TableInfo.Column("father_salutation", "TEXT", false, 0));
        _columnsUser.put("studentprofileid", new TableInfo.Column("studentprofileid", "INTEGER", true, 0));
        _columnsUser.put("studentid", new TableInfo.Column("studentid", "INTEGER", true, 0));
        _columnsUser.put("classid", new TableInfo.Column("classid", "INTEGER", true, 0));
        _columnsUser.put("sectionid", new TableInfo.Column("sectionid", "INTEGER", true, 0));
        _columnsUser.put("academciyearid", new TableInfo.Column("academciyearid", "TEXT", false, 0));
        _columnsUser.put("mother_phoneno", new TableInfo.Column("mother_phoneno", "TEXT", false, 0));
        _columnsUser.put("father_phoneno", new TableInfo.Column("father_phoneno", "TEXT", false, 0));
        _columnsUser.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUser.put("studenttypeid", new TableInfo.Column("studenttypeid", "INTEGER", true, 0));
        _columnsUser.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsUser.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0));
        _columnsUser.put("pendingfee_login_block", new TableInfo.Column("pendingfee_login_block", "TEXT", false, 0));
        _columnsUser.put("pendingfee_login_block_msg", new TableInfo.Column("pendingfee_login_block_msg", "TEXT", false, 0));
        _columnsUser.put("studentrollno", new TableInfo.Column("studentrollno", "TEXT", false, 0));
        _columnsUser.put("bloodgroupname", new TableInfo.Column("bloodgroupname", "TEXT", false, 0));
        _columnsUser.put("doa", new TableInfo.Column("doa", "TEXT", false, 0));
        _columnsUser.put("corrs_addr_udf", new TableInfo.Column("corrs_addr_udf", "TEXT", false, 0));
        _columnsUser.put("gr_no", new TableInfo.Column("gr_no", "TEXT", false, 0));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsUser.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0));
        _columnsUser.put("religion", new TableInfo.Column("religion", "TEXT", false, 0));
        _columnsUser.put("employeename", new TableInfo.Column("employeename", "TEXT", false, 0));
        _columnsUser.put("classsectionname", new TableInfo.Column("classsectionname", "TEXT", false, 0));
        _columnsUser.put("employeeimage", new TableInfo.Column("employeeimage", "TEXT", false, 0));
        _columnsUser.put("currentacademicyear", new TableInfo.Column("currentacademicyear", "TEXT", false, 0));
        _columnsUser.put("usertypeid", new TableInfo.Column("usertypeid", "INTEGER", true, 0));
        _columnsUser.put("classsectionid", new TableInfo.Column("classsectionid", "INTEGER", true, 0));
        _columnsUser.put("employeeid", new TableInfo.Column("employeeid", "INTEGER", true, 0));
        _columnsUser.put("class_teacher_attendance_sms_button", new TableInfo.Column("class_teacher_attendance_sms_button", "TEXT", false, 0));
        _columnsUser.put("biometric_code", new TableInfo.Column("biometric_code", "TEXT", false, 0));
        _columnsUser.put("batchid", new TableInfo.Column("batchid", "TEXT", false, 0));
        _columnsUser.put("presentstatusid", new TableInfo.Column("presentstatusid", "TEXT", false, 0));
        _columnsUser.put("valid", new TableInfo.Column("valid", "TEXT", false, 0));
        _columnsUser.put("batchname", new TableInfo.Column("batchname", "TEXT", false, 0));
        _columnsUser.put("alumni_profileid", new TableInfo.Column("alumni_profileid", "TEXT", false, 0));
        _columnsUser.put("pwd_change", new TableInfo.Column("pwd_change", "INTEGER", true, 0));
        _columnsUser.put("student_online_fee_mode", new TableInfo.Column("student_online_fee_mode", "TEXT", false, 0));
        _columnsUser.put("address_correspondence", new TableInfo.Column("address_correspondence", "TEXT", false, 0));
        _columnsUser.put("city_correspondence", new TableInfo.Column("city_correspondence", "TEXT", false, 0));
        _columnsUser.put("pin_correspondence", new TableInfo.Column("pin_correspondence", "TEXT", false, 0));
        _columnsUser.put("state_correspondence", new TableInfo.Column("state_correspondence", "TEXT", false, 0));
        _columnsUser.put("country_correspondence", new TableInfo.Column("country_correspondence", "TEXT", false, 0));
        // No foreign keys or indices are expected, so a migration that adds one also fails the
        // comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read queries the live table, and equals compares columns, foreign keys and
        // indices. An extra, missing or retyped column, for example pwd_change left as TEXT by a
        // migration, throws an exception whose message shows both shapes.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(com.belbevo.demo.domains.tables.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // The same check runs for the uniqueId-keyed school table, with four columns and uniqueId
        // as the only key column.
        final HashMap<String, TableInfo.Column> _columnsVodafoneSchools = new HashMap<String, TableInfo.Column>(4);
        _columnsVodafoneSchools.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
        _columnsVodafoneSchools.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsVodafoneSchools.put("school_code", new TableInfo.Column("school_code", "TEXT", false, 0));
        _columnsVodafoneSchools.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVodafoneSchools = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVodafoneSchools = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVodafoneSchools = new TableInfo("vodafone_schools", _columnsVodafoneSchools, _foreignKeysVodafoneSchools, _indicesVodafoneSchools);
        final TableInfo _existingVodafoneSchools = TableInfo.read(_db, "vodafone_schools");
        if (! _infoVodafoneSchools.equals(_existingVodafoneSchools)) {
          throw new IllegalStateException("Migration didn't properly handle vodafone_schools(com.belbevo.demo.domains.tables.VodafoneSchoolsItem).\n"
                  + " Expected:\n" + _infoVodafoneSchools + "\n"
                  + " Found:\n" + _existingVodafoneSchools);
        }
        final HashMap<String, TableInfo.Column> _columnsDashboardItems = new HashMap<String, TableInfo.Column>(5);
        _columnsDashboardItems.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
        _columnsDashboardItems.put("appId", new TableInfo.Column("appId", "TEXT", false, 0));
        _columnsDashboardItems.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // hidden is a Java boolean, stored as INTEGER NOT NULL holding 0 or 1.
        _columnsDashboardItems.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0));
        _columnsDashboardItems.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardItems = new TableInfo("dashboard_items", _columnsDashboardItems, _foreignKeysDashboardItems, _indicesDashboardItems);
        final TableInfo _existingDashboardItems = TableInfo.read(_db, "dashboard_items");
        if (! _infoDashboardItems.equals(_existingDashboardItems)) {
          throw new IllegalStateException("Migration didn't properly handle dashboard_items(com.belbevo.demo.domains.tables.DashboardItem).\n"
                  + " Expected:\n" + _infoDashboardItems + "\n"
                  + " Found:\n" + _existingDashboardItems);
        }
      }
    }, "ee9e8a6beebb74ca07b0ade897d17498", "27f2b2f79fa20fafbd80408781ae1494");
    // The file name comes from the builder configuration; for SupportSQLiteOpenHelper a null name
    // means an in-memory database. The callback above is what creates, upgrades and opens the
    // schema.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one set on the Room builder, so any SQLite backend it supplies runs under
    // the same callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the table names in the SQL above, because the tracker reports writes
    // only for the tables listed here.
    return new InvalidationTracker(this, "User","vodafone_schools","dashboard_items");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting inside one transaction means all three tables are emptied or none are. If a
      // DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `vodafone_schools`");
      _db.execSQL("DELETE FROM `dashboard_items`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies write-ahead log pages into the main file, and its cursor is closed
      // at once because only the side effect is wanted. VACUUM cannot run inside a transaction, so
      // it is skipped when the caller had an outer transaction open and endTransaction closed only
      // the inner level.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // This is double-checked creation. The unlocked read returns the cached DAO once it exists,
    // without taking the lock. The second null check, made under the lock, stops two threads that
    // both saw null from building two objects.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public VodafoneSchoolsDao vodafoneSchoolsDao() {
    // Same once-only creation as userDao.
    if (_vodafoneSchoolsDao != null) {
      return _vodafoneSchoolsDao;
    } else {
      synchronized(this) {
        if(_vodafoneSchoolsDao == null) {
          _vodafoneSchoolsDao = new VodafoneSchoolsDao_Impl(this);
        }
        return _vodafoneSchoolsDao;
      }
    }
  }

  @Override
  public DashboardItemDao dashboardItemDao() {
    // Same once-only creation as userDao.
    if (_dashboardItemDao != null) {
      return _dashboardItemDao;
    } else {
      synchronized(this) {
        if(_dashboardItemDao == null) {
          _dashboardItemDao = new DashboardItemDao_Impl(this);
        }
        return _dashboardItemDao;
      }
    }
  }
}
