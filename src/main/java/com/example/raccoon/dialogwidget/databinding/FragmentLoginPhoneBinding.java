/*
 * Binds the phone login fragment layout: a number field, a code field, and send and login buttons,
 * all looked up once in the constructor.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;

import unnamed.LayoutBinding;

public final class FragmentLoginPhoneBinding implements LayoutBinding {
  private final View rootView;
  public final EditText codeEt;
  public final Button loginBtn;
  public final EditText phoneEt;
  public final Button sendCodeBtn;

  private FragmentLoginPhoneBinding(View rootView) {
    this.rootView = rootView;
    codeEt = rootView.findViewById(R.id.code_et);
    loginBtn = rootView.findViewById(R.id.login_btn);
    phoneEt = rootView.findViewById(R.id.phone_et);
    sendCodeBtn = rootView.findViewById(R.id.send_code_btn);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentLoginPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the XML layout params be built for that
    // parent's type before the view is added.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the view is added here, so the
      // binding holds the attached view.
      parent.addView(root);
    }
    return new FragmentLoginPhoneBinding(root);
  }
}
