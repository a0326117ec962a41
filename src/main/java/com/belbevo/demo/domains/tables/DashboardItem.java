package com.belbevo.demo.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One dashboard module: its app id, its display name and whether the school hides it. Rows of
 * `dashboard_items` hold the stored configuration under a type ("DASHBOARD" for staff, "" for
 * students and parents); the recent list is kept as JSON of these.
 */
@Entity(tableName = "dashboard_items")
public class DashboardItem {
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;
    private String appId;
    private String name;
    private boolean hidden;
    private String type;

    public DashboardItem() {
    }

    public DashboardItem(String appId, String name) {
        this.appId = appId;
        this.name = name;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
