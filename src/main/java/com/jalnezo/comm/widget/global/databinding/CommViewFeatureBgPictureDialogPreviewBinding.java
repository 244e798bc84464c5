/*
 * Binds the background picture preview layout and exposes its one ImageView; inflate builds the
 * tree without a parent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import unnamed.LayoutBinding;

public final class CommViewFeatureBgPictureDialogPreviewBinding implements LayoutBinding {
  private final View rootView;
  public final ImageView img;

  private CommViewFeatureBgPictureDialogPreviewBinding(View rootView) {
    this.rootView = rootView;
    // img is null if the layout has no view with this id.
    img = rootView.findViewById(R.id.img);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CommViewFeatureBgPictureDialogPreviewBinding inflate(LayoutInflater inflater) {
    return new CommViewFeatureBgPictureDialogPreviewBinding(inflater.inflate(R.layout.comm_view_feature_bg_picture_dialog_preview, null, false));
  }
}
