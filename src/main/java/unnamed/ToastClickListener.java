package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class ToastClickListener extends TestClickListener {
    public ToastClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        toast("这是一条 Toast");
    }
}
