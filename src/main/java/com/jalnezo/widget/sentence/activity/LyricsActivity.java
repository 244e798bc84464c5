/*
 * Lets the user enter a title and several lines of text, turns each non-blank line into a Sentence
 * row, and saves the rows on a background thread through SaveSentencesTask. The layout is built in
 * code as a vertical stack: title field, text field, save button and a text view.
 */
package com.jalnezo.widget.sentence.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.db.Sentence;
import com.xxxlin.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.LyricsRecord;
import unnamed.SaveSentencesTask;

public class LyricsActivity extends AppCompatActivity {
    public EditText titleEt;
    public EditText lyricsEt;
    public Button saveBtn;
    public TextView savedTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleEt = new EditText(this);
        titleEt.setHint(R.string.lyrics_title);
        lyricsEt = new EditText(this);
        lyricsEt.setHint(R.string.lyrics);
        saveBtn = new Button(this);
        saveBtn.setText(R.string.save);
        saveBtn.setOnClickListener(v -> save());
        savedTv = new TextView(this);
        root.addView(titleEt);
        root.addView(lyricsEt);
        root.addView(saveBtn);
        root.addView(savedTv);
        setContentView(root);
    }

    private void save() {
        // The title is trimmed once and shared by every row from this save; an empty title is
        // allowed.
        String title = titleEt.getText().toString().trim();
        List<Sentence> sentences = new ArrayList<>();
        // The text is split on \n only, and trim then removes any trailing \r. For example, "a\n\n
        // b " gives two rows, "a" and "b".
        for (String line : lyricsEt.getText().toString().split("\n")) {
            if (!line.trim().isEmpty()) {
                sentences.add(new Sentence(title, line.trim()));
            }
        }
        // With no rows there is nothing to insert, so the user sees a message and no thread is
        // started.
        if (sentences.isEmpty()) {
            ToastUtils.show(R.string.lyrics_empty);
            return;
        }
        // The insert runs off the main thread, because Room rejects main-thread queries by
        // default; the record carries the title and the row count, e.g. 2 in the example above.
        new Thread(new SaveSentencesTask(this, sentences, new LyricsRecord(title, sentences.size()))).start();
    }
}
