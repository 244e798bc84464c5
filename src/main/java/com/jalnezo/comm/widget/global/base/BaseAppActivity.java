/*
 * Base activity that creates its view binding from its generic type argument. It reads the binding
 * class from the subclass's generic superclass, calls that class's static inflate(LayoutInflater),
 * and sets the root as the content view.
 */
package com.jalnezo.comm.widget.global.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;

import unnamed.LayoutBinding;

public class BaseAppActivity<VB extends LayoutBinding> extends AppCompatActivity {

    public VB binding;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only works when the concrete class directly extends BaseAppActivity with a real
        // type, e.g. Foo extends BaseAppActivity<ActivityTestBinding>; a deeper subclass or a raw
        // type has no ParameterizedType here, and the cast throws.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // The binding class needs a public static inflate that takes only a LayoutInflater;
            // the three-argument inflate in FragmentLoginPhoneBinding would not be found.
            binding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setContentView(binding.getRoot());
    }
}
