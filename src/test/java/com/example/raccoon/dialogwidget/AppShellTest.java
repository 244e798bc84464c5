package com.example.raccoon.dialogwidget;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;
import com.example.raccoon.dialogwidget.app.view.test.TestAlbum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemProperties;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import unnamed.CacheKey;
import unnamed.DimensionUtils;
import unnamed.SourceSignatureKey;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppShellTest {

    @Test
    public void widgetGroupsLeaveOutNullAndShowMiuiOnlyOnMiui() {
        List<String> titles = new ArrayList<>();
        for (WidgetGroupEnum group : WidgetGroupEnum.getAllEnum()) {
            titles.add(group.title);
        }
        assertEquals(titles, WidgetGroupEnum.getAllTitle());
        assertEquals(19, titles.size());
        assertFalse(titles.contains("MIUI"));
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V140");
        assertEquals(WidgetGroupEnum.MIUI, WidgetGroupEnum.getAllEnum().get(18));
        assertEquals("MIUI", WidgetGroupEnum.getAllTitle().get(18));
    }

    @Test
    public void albumMeasuresDrawsAndTakesTheVibrantColourOfItsTopHalf() {
        TestAlbum album = new TestAlbum(TestSupport.app());
        // The album art is red above and blue below.
        assertTrue(Color.red(album.tintColor) > 200 && Color.blue(album.tintColor) < 100);
        album.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = album.getMeasuredWidth();
        assertEquals((int) DimensionUtils.dpToPx(album.getContext(), 160), width);
        assertEquals((int) DimensionUtils.dpToPx(album.getContext(), 80), album.getMeasuredHeight());
        album.layout(0, 0, width, album.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, album.getHeight(), Bitmap.Config.ARGB_8888);
        album.draw(new Canvas(bitmap));
        assertEquals(album.tintColor, bitmap.getPixel(width - 1, 1));
    }

    @Test
    public void sourceSignatureKeyComparesBothPartsAndDigestsSourceFirst() throws Exception {
        CacheKey source = digest -> digest.update((byte) 1);
        CacheKey signature = digest -> digest.update((byte) 2);
        assertEquals(new SourceSignatureKey(source, signature), new SourceSignatureKey(source, signature));
        assertNotEquals(new SourceSignatureKey(source, signature), new SourceSignatureKey(source, source));
        assertNotEquals(new SourceSignatureKey(source, signature), new SourceSignatureKey(signature, signature));
        MessageDigest key = MessageDigest.getInstance("MD5");
        new SourceSignatureKey(source, signature).updateDigest(key);
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(new byte[]{1, 2}), key.digest());
    }
}
