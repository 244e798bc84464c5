/*
 * Draws a preview tile: a fixed resource image scaled into the left square of the view, covered by
 * a horizontal gradient in a color taken from that image. Every constructor calls initPalette,
 * which decodes the image and sets tintColor once, so bitmap is already set before the first
 * onDraw. onMeasure fixes the size at 160 by 80 dp, so the square is the left half of the view.
 */
package com.example.raccoon.dialogwidget.app.view.test;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.example.raccoon.dialogwidget.R;

import unnamed.DimensionUtils;

public class TestAlbum extends View {
    public Paint paint = new Paint();
    public Bitmap bitmap;
    public int tintColor;

    public TestAlbum(Context context) {
        super(context);
        initPalette();
    }

    public TestAlbum(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPalette();
    }

    public TestAlbum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPalette();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        // The shorter side sets the square. At the fixed 160 by 80 dp size that is the height, so
        // the image is stretched separately in x and y to fill 80 by 80 dp.
        int min = Math.min(getWidth(), getHeight());
        matrix.preScale(1f * min / bitmap.getWidth(), 1f * min / bitmap.getHeight());
        canvas.drawBitmap(bitmap, matrix, paint);
        // Masking off the alpha byte makes the start color fully transparent. The overlay
        // therefore fades from clear at x = 0 to the opaque tint at x = min, and CLAMP keeps the
        // solid tint across the rest of the width.
        LinearGradient linearGradient = new LinearGradient(0, min, min, min,
                tintColor & 0xffffff, tintColor, Shader.TileMode.CLAMP);
        paint.setShader(null);
        paint.setShader(linearGradient);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The incoming measure specs are ignored, and this call replaces whatever super measured.
        setMeasuredDimension((int) DimensionUtils.dpToPx(getContext(), 160), (int) DimensionUtils.dpToPx(getContext(), 80));
    }

    public final void initPalette() {
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.appwidget_music_square_img_previvew_album);
        Palette.Builder builder = new Palette.Builder(bitmap);
        // Only the upper half is sampled. For a 200 by 201 bitmap the region runs from 0,0 to
        // 200,100, because integer division rounds down.
        builder.setRegion(0, 0, bitmap.getWidth(), bitmap.getHeight() / 2);
        Palette palette = builder.generate();
        // Fall back through the swatches until one is found
        Palette.Swatch swatch = palette.getVibrantSwatch();
        if (swatch == null) {
            swatch = palette.getLightVibrantSwatch();
        }
        if (swatch == null) {
            swatch = palette.getDarkVibrantSwatch();
        }
        if (swatch == null) {
            swatch = palette.getMutedSwatch();
        }
        if (swatch == null) {
            swatch = palette.getLightMutedSwatch();
        }
        // The size check keeps get(0) from throwing when the palette found no swatches at all.
        if (swatch == null && palette.getSwatches().size() > 0) {
            swatch = palette.getSwatches().get(0);
        }
        // When no swatch exists at all, tintColor keeps its default of 0, which is fully
        // transparent.
        if (swatch != null) {
            Palette.Swatch targetSwatch = palette.getSwatchForTarget(Target.VIBRANT);
            // The VIBRANT target's color is preferred when it exists; otherwise the fallback
            // swatch picked above supplies the color.
            tintColor = targetSwatch != null ? targetSwatch.getRgb() : swatch.getRgb();
        }
    }
}
