/*
 * Binds the shortcut test layout and exposes its RecyclerView, which the constructor looks up
 * once.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.LayoutBinding;

public final class ActivityTestShortcutBinding implements LayoutBinding {
  private final View rootView;
  public final RecyclerView recyclerView;

  private ActivityTestShortcutBinding(View rootView) {
    this.rootView = rootView;
    recyclerView = rootView.findViewById(R.id.recycler_view);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityTestShortcutBinding inflate(LayoutInflater inflater) {
    // The tree is inflated detached, so the caller must set it as content or add it to a parent.
    return new ActivityTestShortcutBinding(inflater.inflate(R.layout.activity_test_shortcut, null, false));
  }
}
