/*
 * Hosts a fragment chosen by class name on behalf of a widget. open and openWithIntent start this
 * activity in a new task, passing the fragment name and the widget's system id as extras. onCreate
 * then creates that fragment and gives it all the extras as arguments, and activity results are
 * passed on to it.
 */
package com.jalnezo.comm.widget.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;

import unnamed.BaseWidget;

public class SDKFunctionActivity extends AppCompatActivity {

    public static Intent createIntent(Class<? extends Fragment> fragmentClass) {
        return new Intent().putExtra("_fragment", fragmentClass.getName());
    }

    /**
     * args may be null; when given, its entries become extras and so end up in the fragment's
     * arguments.
     */
    public static void open(BaseWidget widget, Context context, Class<? extends Fragment> fragmentClass, Bundle args) {
        Intent intent = createIntent(fragmentClass);
        if (args != null) {
            intent.putExtras(args);
        }
        openWithIntent(widget, context, fragmentClass, intent);
    }

    public static void openWithIntent(BaseWidget widget, Context context, Class<? extends Fragment> fragmentClass, Intent intent) {
        // The given intent's extras are copied first and the two keys are set afterwards, so
        // _fragment and _system_widget_id replace any entries with the same names. NEW_TASK is
        // needed because the context may be a service or the application rather than an activity.
        context.startActivity(new Intent(context, SDKFunctionActivity.class).putExtras(intent)
                .putExtra("_fragment", fragmentClass.getName())
                .putExtra("_system_widget_id", widget.systemWidgetId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.root);
        setContentView(root);
        if (savedInstanceState == null) {
            // This runs only on first creation; after the activity is recreated, the fragment
            // manager restores the fragment itself, and adding it again would create a second
            // copy.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), getIntent().getStringExtra("_fragment"));
            // Besides any caller args, the arguments also contain _fragment and _system_widget_id.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.root, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment added to the root container is the one that receives the result.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
