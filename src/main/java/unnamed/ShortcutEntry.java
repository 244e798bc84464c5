package unnamed;

import android.content.Intent;

public class ShortcutEntry {
    public String packageName;
    public String id;
    public CharSequence shortLabel;
    public int icon;
    public Intent intent;
}
