/*
 * Backs the two dashboard_items queries for Room. The constructor builds the insertion adapter
 * once, and every insert reuses it. insert binds each DashboardItem's five fields into a prepared
 * INSERT inside one transaction. getByType binds the type into a SELECT and copies each cursor row
 * into a new DashboardItem.
 */
package com.belbevo.demo.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.belbevo.demo.domains.tables.DashboardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DashboardItemDao over `dashboard_items`. Column names in the insert, the binds and
 * the cursor lookups must match the table and each other.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class DashboardItemDao_Impl implements DashboardItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDashboardItem;

  public DashboardItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardItem = new EntityInsertionAdapter<DashboardItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uniqueId of 0 into NULL, so an unset id is not stored as 0, while
        // an id such as 7 is stored as 7. OR ABORT makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `dashboard_items`(`uniqueId`,`appId`,`name`,`hidden`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardItem value) {
        stmt.bindLong(1, value.getUniqueId());
        if (value.getAppId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // hidden is stored as an integer: 1 for true, 0 for false. getByType reads any non-zero
        // value back as true.
        final int _tmp;
        _tmp = value.isHidden() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
      }
    };
  }

  @Override
  public void insert(List<DashboardItem> items) {
    // The whole list goes in as one transaction. endTransaction commits only if
    // setTransactionSuccessful was reached, so a row that throws rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDashboardItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The type is bound as a parameter; a null type binds NULL, which matches no row.
  @Override
  public List<DashboardItem> getByType(String type) {
    final String _sql = "SELECT * FROM dashboard_items WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop, and getColumnIndexOrThrow
      // throws if a column is absent.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("hidden");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final List<DashboardItem> _result = new ArrayList<DashboardItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardItem _item;
        _item = new DashboardItem();
        _item.setUniqueId(_cursor.getInt(_cursorIndexOfUniqueId));
        _item.setAppId(_cursor.getString(_cursorIndexOfAppId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final boolean _tmpHidden;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp != 0;
        _item.setHidden(_tmpHidden);
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query taken by acquire is released even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
