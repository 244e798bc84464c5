/*
 * Binds the login fragment layout to typed fields. inflate loads the layout and passes its root to
 * bind, which looks up four required child views by ID and stores them with the root in final
 * fields. A missing view fails at bind time with a NullPointerException that names its resource,
 * rather than later when the view is used. The root must be a FrameLayout for the cast in bind to
 * succeed.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.LayoutBinding;

public final class FragmentLoginWxBinding implements LayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView huaweiLoginImg;

  @NonNull
  public final MaterialCardView phoneLayout;

  @NonNull
  public final LinearLayout thirdPartyLayout;

  @NonNull
  public final MaterialCardView wxLoginLayout;

  private FragmentLoginWxBinding(@NonNull FrameLayout rootView, @NonNull ImageView huaweiLoginImg,
      @NonNull MaterialCardView phoneLayout, @NonNull LinearLayout thirdPartyLayout,
      @NonNull MaterialCardView wxLoginLayout) {
    this.rootView = rootView;
    this.huaweiLoginImg = huaweiLoginImg;
    this.phoneLayout = phoneLayout;
    this.thirdPartyLayout = thirdPartyLayout;
    this.wxLoginLayout = wxLoginLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form returns a binding whose root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the inflated root is what gets bound, not the
    // parent. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_login_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID of the first view
      // that was not found. Views are checked in this fixed order.
      id = R.id.huawei_login_img;
      ImageView huaweiLoginImg = rootView.findViewById(id);
      if (huaweiLoginImg == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      MaterialCardView phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.third_party_layout;
      LinearLayout thirdPartyLayout = rootView.findViewById(id);
      if (thirdPartyLayout == null) {
        break missingId;
      }

      id = R.id.wx_login_layout;
      MaterialCardView wxLoginLayout = rootView.findViewById(id);
      if (wxLoginLayout == null) {
        break missingId;
      }

      return new FragmentLoginWxBinding((FrameLayout) rootView, huaweiLoginImg, phoneLayout,
          thirdPartyLayout, wxLoginLayout);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
