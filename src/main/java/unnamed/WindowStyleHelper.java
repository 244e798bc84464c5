package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class WindowStyleHelper {

    public static class Holder {
        public static final WindowStyleHelper INSTANCE = new WindowStyleHelper();
    }

    public void apply(Activity activity, boolean darkIcons) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
