/*
 * A frame that shows an in-app preview of one widget, built from that widget's current data.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.BaseWidget;
import unnamed.RenderConfig;

public class HomeWidgetViewer extends FrameLayout {

    public HomeWidgetViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidget(BaseWidget widget) {
        // The old preview is removed first, so repeated calls replace the view instead of stacking
        // views.
        removeAllViews();
        addView(widget.createPreview(new RenderConfig(getContext(), widget.getData())));
    }
}
