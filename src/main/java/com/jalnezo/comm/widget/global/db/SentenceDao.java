/*
 * Room access for sentences; insertAll writes a whole list in one call.
 */
package com.jalnezo.comm.widget.global.db;

import androidx.room.Dao;
import androidx.room.Insert;

import java.util.List;

@Dao
public interface SentenceDao {
    @Insert
    void insertAll(List<Sentence> sentences);
}
