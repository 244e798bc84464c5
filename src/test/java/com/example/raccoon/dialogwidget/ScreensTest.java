package com.example.raccoon.dialogwidget;

import static com.example.raccoon.dialogwidget.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.activity.test.TestShortcutActivity;
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;
import com.example.raccoon.dialogwidget.app.view.test.TestAlbum;
import com.jalnezo.comm.widget.global.db.AppDatabase;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemProperties;

import java.security.MessageDigest;

import unnamed.CacheKey;
import unnamed.SourceSignatureKey;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    @Test
    public void shortcutListShowsDeclaredShortcutsSkipsUnreadableOnesAndStartsOnTap() {
        // An app whose shortcut metadata names a resource that it does not have.
        ComponentName broken = new ComponentName("com.example.broken", "Main");
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        packages.addActivityIfNotPresent(broken).metaData = new Bundle();
        packages.addActivityIfNotPresent(broken).metaData.putInt("android.app.shortcuts", 1);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(broken, launcher);

        RecyclerView list = Robolectric.setupActivity(TestShortcutActivity.class).binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("歌词", text(row, android.R.id.text1));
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
        assertEquals(2, AppDatabase.getInstance().getOpenHelper().getReadableDatabase().query("SELECT * FROM sentence").getCount());
    }

    @Test
    public void widgetGroupsLeaveOutNullAndShowMiuiOnlyOnMiui() {
        assertEquals(19, WidgetGroupEnum.getAllTitle().size());
        assertFalse(WidgetGroupEnum.getAllTitle().contains("MIUI"));
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V140");
        assertEquals(WidgetGroupEnum.MIUI, WidgetGroupEnum.getAllEnum().get(18));
        assertEquals("MIUI", WidgetGroupEnum.getAllTitle().get(18));
    }

    @Test
    public void albumIsTintedWithTheVibrantColourOfItsArt() {
        TestAlbum album = new TestAlbum(app());
        assertTrue(Color.red(album.tintColor) > 200 && Color.blue(album.tintColor) < 100);
        album.measure(0, 0);
        album.layout(0, 0, album.getMeasuredWidth(), album.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(album.getWidth(), album.getHeight(), Bitmap.Config.ARGB_8888);
        album.draw(new Canvas(bitmap));
        assertEquals(album.tintColor, bitmap.getPixel(album.getWidth() - 1, 1));
    }

    @Test
    public void sourceSignatureKeyComparesBothPartsAndDigestsSourceFirst() throws Exception {
        CacheKey source = digest -> digest.update((byte) 1);
        CacheKey signature = digest -> digest.update((byte) 2);
        assertEquals(new SourceSignatureKey(source, signature), new SourceSignatureKey(source, signature));
        assertNotEquals(new SourceSignatureKey(source, signature), new SourceSignatureKey(signature, signature));
        MessageDigest key = MessageDigest.getInstance("MD5");
        new SourceSignatureKey(source, signature).updateDigest(key);
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(new byte[]{1, 2}), key.digest());
    }
}
