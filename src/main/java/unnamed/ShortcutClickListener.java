package unnamed;

import android.app.Activity;
import android.widget.Toast;

public class ShortcutClickListener {
    private final Activity activity;

    public ShortcutClickListener(Activity activity) {
        this.activity = activity;
    }

    public void onClick(ShortcutEntry entry) {
        try {
            activity.startActivity(entry.intent);
        } catch (RuntimeException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
