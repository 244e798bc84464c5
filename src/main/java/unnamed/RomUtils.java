package unnamed;

import android.text.TextUtils;

public class RomUtils {

    public static boolean isMiui() {
        try {
            Object name = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "ro.miui.ui.version.name");
            return !TextUtils.isEmpty((String) name);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
