/*
 * One row of the sentence table: a line of text together with its title.
 */
package com.jalnezo.comm.widget.global.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "sentence")
public class Sentence {
    /**
     * With autoGenerate, inserting a row whose id is 0 gives it a new id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String title;
    public String content;

    public Sentence(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
