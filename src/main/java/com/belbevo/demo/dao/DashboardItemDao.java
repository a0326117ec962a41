package com.belbevo.demo.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.demo.domains.tables.DashboardItem;

import java.util.List;

/**
 * Room DAO for the stored dashboard configuration: the items of one type, and bulk insert.
 */
@Dao
public interface DashboardItemDao {
    @Query("SELECT * FROM dashboard_items WHERE type = :type")
    List<DashboardItem> getByType(String type);
    @Insert
    void insert(List<DashboardItem> items);

}
