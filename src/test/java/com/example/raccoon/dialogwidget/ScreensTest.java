package com.example.raccoon.dialogwidget;

import static com.example.raccoon.dialogwidget.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.activity.test.TestShortcutActivity;
import com.jalnezo.comm.widget.global.db.AppDatabase;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void shortcutListShowsDeclaredShortcutsSkipsUnreadableOnesAndStartsOnTap() {
        // An app whose shortcut metadata names a resource that it does not have.
        ComponentName broken = new ComponentName("com.example.broken", "com.example.broken.Main");
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        ActivityInfo info = packages.addActivityIfNotPresent(broken);
        info.metaData = new Bundle();
        info.metaData.putInt("android.app.shortcuts", 0x7f990001);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(broken, launcher);

        RecyclerView list = Robolectric.setupActivity(TestShortcutActivity.class).binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("歌词", text(row, android.R.id.text1));
        assertEquals(app().getPackageName(), text(row, android.R.id.text2));
        row.performClick();
        assertEquals(LyricsActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lyricsAreSavedOneSentenceALineAndEmptyOnesAreRefused() throws Exception {
        LyricsActivity lyrics = Robolectric.setupActivity(LyricsActivity.class);
        lyrics.saveBtn.performClick();
        assertEquals("歌词是空的", toast());
        lyrics.titleEt.setText("晴天");
        lyrics.lyricsEt.setText("故事的小黄花\n\n 从出生那年就飘着 ");
        lyrics.saveBtn.performClick();
        await(() -> lyrics.savedTv.length() > 0);
        assertEquals("《晴天》已存 2 句", lyrics.savedTv.getText().toString());
        Cursor saved = AppDatabase.getInstance().getOpenHelper().getReadableDatabase().query("SELECT title, content FROM sentence");
        assertEquals(2, saved.getCount());
        saved.moveToLast();
        assertEquals("晴天 从出生那年就飘着", saved.getString(0) + " " + saved.getString(1));
    }
}
