/*
 * Stores and reads school records of four fields (uniqueId, id, school_code and url) through Room,
 * using one database handle. insert writes a whole list in one transaction through the insertion
 * adapter, deleteAll empties the table with a reusable statement, and getAll copies each cursor
 * row into a new item. Bind indices 1 to 4 and the column names read back both follow the INSERT's
 * column list.
 */
package com.belbevo.demo.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.demo.domains.tables.VodafoneSchoolsItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class VodafoneSchoolsDao_Impl implements VodafoneSchoolsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVodafoneSchoolsItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VodafoneSchoolsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVodafoneSchoolsItem = new EntityInsertionAdapter<VodafoneSchoolsItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a key clash overwrite the old row. nullif(?, 0) writes NULL in place of
        // a uniqueId of 0, so uniqueId 0 is stored as NULL while uniqueId 7 is stored as 7.
        return "INSERT OR REPLACE INTO `vodafone_schools`(`uniqueId`,`id`,`school_code`,`url`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodafoneSchoolsItem value) {
        // uniqueId and id are bound as integers with no null branch; school_code and url become
        // SQL NULL when their getters return null.
        stmt.bindLong(1, value.getUniqueId());
        stmt.bindLong(2, value.getId());
        if (value.getSchoolCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSchoolCode());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vodafone_schools";
        return _query;
      }
    };
  }

  // Writes the whole list inside one try. If any item throws, setTransactionSuccessful() is not reached and endTransaction()
  // still runs in finally.
  @Override
  public void insert(List<VodafoneSchoolsItem> list) {
    __db.beginTransaction();
    try {
      // The adapter binds and executes the statement once for each list element in turn. An empty
      // list inserts nothing, but the empty transaction is still marked successful.
      __insertionAdapterOfVodafoneSchoolsItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement obtained before try is handed to release after endTransaction(), whether the delete
  // succeeds or throws.
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Column positions are resolved by name once, and each row becomes a new item; an empty table
  // gives an empty list. In finally the cursor is closed before the query object is released.
  @Override
  public List<VodafoneSchoolsItem> getAll() {
    final String _sql = "Select * from vodafone_schools";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSchoolCode = _cursor.getColumnIndexOrThrow("school_code");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final List<VodafoneSchoolsItem> _result = new ArrayList<VodafoneSchoolsItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VodafoneSchoolsItem _item;
        _item = new VodafoneSchoolsItem();
        _item.setUniqueId(_cursor.getInt(_cursorIndexOfUniqueId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSchoolCode(_cursor.getString(_cursorIndexOfSchoolCode));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
