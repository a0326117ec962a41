package com.belbevo.demo.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.demo.domains.tables.User;

import java.util.List;

/**
 * Room DAO for the User table: insert or replace the user, read all rows, delete all rows.
 */
@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);
    @Query("Select * from user")
    List<User> getAll();
    @Query("DELETE FROM user")
    void deleteAll();

}
