/*
 * Declares three Room operations on the school table: insert a whole list, read every row, and
 * delete every row.
 */
package com.belbevo.demo.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.demo.domains.tables.VodafoneSchoolsItem;

import java.util.List;

@Dao
public interface VodafoneSchoolsDao {
    @Insert
    void insert(List<VodafoneSchoolsItem> list);
    @Query("Select * from vodafone_schools")
    List<VodafoneSchoolsItem> getAll();
    @Query("DELETE FROM vodafone_schools")
    void deleteAll();

}
