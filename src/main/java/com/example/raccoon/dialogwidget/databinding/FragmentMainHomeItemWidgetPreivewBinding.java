/*
 * Binds the home-page widget preview item layout to typed fields. inflate loads the layout and
 * passes its root to bind, which finds seven required children by ID and keeps them, along with
 * the root, in final fields for the item's code to use. The first child that is absent stops the
 * binding with a NullPointerException naming that ID. The root must be a RelativeLayout, and each
 * child must be of its field's type, because the results are cast on assignment.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.HomeWidgetViewer;
import com.google.android.material.card.MaterialCardView;

import unnamed.LayoutBinding;

public final class FragmentMainHomeItemWidgetPreivewBinding implements LayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clickLayout;

  @NonNull
  public final TextView miniSdkUnsupport;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final ImageView vipMark;

  @NonNull
  public final TextView widgetName;

  /**
   * The view with this ID must be a HomeWidgetViewer; findViewById's result is cast to that type
   * when it is assigned.
   */
  @NonNull
  public final HomeWidgetViewer widgetViewer;

  @NonNull
  public final MaterialCardView widgetWrapWrap;

  private FragmentMainHomeItemWidgetPreivewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button clickLayout, @NonNull TextView miniSdkUnsupport, @NonNull ImageView shape,
      @NonNull ImageView vipMark, @NonNull TextView widgetName,
      @NonNull HomeWidgetViewer widgetViewer, @NonNull MaterialCardView widgetWrapWrap) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.miniSdkUnsupport = miniSdkUnsupport;
    this.shape = shape;
    this.vipMark = vipMark;
    this.widgetName = widgetName;
    this.widgetViewer = widgetViewer;
    this.widgetWrapWrap = widgetWrapWrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeItemWidgetPreivewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeItemWidgetPreivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to inflate; attaching is done by hand below, so the returned
    // binding always wraps the item root. Asking to attach with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.fragment_main_home_item_widget_preivew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeItemWidgetPreivewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so when a lookup returns null and the break
      // leaves the block, id names exactly the view that was missing.
      id = R.id.click_layout;
      Button clickLayout = rootView.findViewById(id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.mini_sdk_unsupport;
      TextView miniSdkUnsupport = rootView.findViewById(id);
      if (miniSdkUnsupport == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = rootView.findViewById(id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.vip_mark;
      ImageView vipMark = rootView.findViewById(id);
      if (vipMark == null) {
        break missingId;
      }

      id = R.id.widget_name;
      TextView widgetName = rootView.findViewById(id);
      if (widgetName == null) {
        break missingId;
      }

      id = R.id.widget_viewer;
      HomeWidgetViewer widgetViewer = rootView.findViewById(id);
      if (widgetViewer == null) {
        break missingId;
      }

      id = R.id.widget_wrap_wrap;
      MaterialCardView widgetWrapWrap = rootView.findViewById(id);
      if (widgetWrapWrap == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups returned non-null, which is what lets
      // every field be declared non-null.
      return new FragmentMainHomeItemWidgetPreivewBinding((RelativeLayout) rootView, clickLayout,
          miniSdkUnsupport, shape, vipMark, widgetName, widgetViewer, widgetWrapWrap);
    }
    // The numeric ID is turned into its resource name here so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
