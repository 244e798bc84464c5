package com.example.raccoon.dialogwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;
import com.example.raccoon.dialogwidget.app.view.test.TestAlbum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemProperties;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import unnamed.CacheKey;
import unnamed.DimensionUtils;
import unnamed.SourceSignatureKey;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppShellTest {

    @After
    public void resetProperties() {
        ShadowSystemProperties.reset();
    }

    @Test
    public void widgetGroupsLeaveOutNullAndShowMiuiOnlyOnMiui() {
        List<WidgetGroupEnum> groups = WidgetGroupEnum.getAllEnum();
        List<String> titles = new ArrayList<>();
        for (WidgetGroupEnum group : groups) {
            titles.add(group.getTitle());
        }
        assertEquals(titles, WidgetGroupEnum.getAllTitle());
        assertEquals("测试", titles.get(0));
        assertFalse(groups.contains(WidgetGroupEnum.NULL));
        assertFalse(groups.contains(WidgetGroupEnum.MIUI));

        ShadowSystemProperties.override("ro.miui.ui.version.name", "V140");
        assertTrue(WidgetGroupEnum.getAllEnum().contains(WidgetGroupEnum.MIUI));
        assertTrue(WidgetGroupEnum.getAllTitle().contains("MIUI"));
    }

    @Test
    public void albumIsTintedByTheVibrantColourOfItsTopHalf() {
        TestAlbum album = new TestAlbum(RuntimeEnvironment.getApplication());
        // The album art is red above and blue below.
        assertTrue(Color.red(album.tintColor) > 200 && Color.blue(album.tintColor) < 100);

        album.measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        int width = (int) DimensionUtils.dpToPx(album.getContext(), 160);
        assertEquals(width, album.getMeasuredWidth());
        assertEquals((int) DimensionUtils.dpToPx(album.getContext(), 80), album.getMeasuredHeight());

        album.layout(0, 0, album.getMeasuredWidth(), album.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(album.getWidth(), album.getHeight(), Bitmap.Config.ARGB_8888);
        album.draw(new Canvas(bitmap));
        assertEquals(album.tintColor, bitmap.getPixel(width - 1, album.getHeight() / 2));
    }

    @Test
    public void sourceSignatureKeyComparesBothPartsAndDigestsSourceFirst() throws Exception {
        CacheKey source = digest -> digest.update("source".getBytes(StandardCharsets.UTF_8));
        CacheKey signature = digest -> digest.update("signature".getBytes(StandardCharsets.UTF_8));
        assertEquals(new SourceSignatureKey(source, signature), new SourceSignatureKey(source, signature));
        assertEquals(new SourceSignatureKey(source, signature).hashCode(), new SourceSignatureKey(source, signature).hashCode());
        assertNotEquals(new SourceSignatureKey(source, signature), new SourceSignatureKey(source, source));
        assertNotEquals(new SourceSignatureKey(source, signature), new SourceSignatureKey(signature, signature));

        MessageDigest key = MessageDigest.getInstance("SHA-256");
        new SourceSignatureKey(source, signature).updateDigest(key);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("sourcesignature".getBytes(StandardCharsets.UTF_8));
        assertEquals(new String(expected.digest()), new String(key.digest()));
    }
}
