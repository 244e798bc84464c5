/*
 * Pairs a widget size with its width and height in grid cells; NULL holds zero for both.
 */
package com.example.raccoon.dialogwidget.app.config;

public enum SpanSize {
    D4x2(4, 2),
    NULL(0, 0);

    public final int w;
    public final int h;

    SpanSize(int w, int h) {
        this.w = w;
        this.h = h;
    }
}
