package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShortcutParser {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public static List<ShortcutEntry> parseShortcuts(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        List<ShortcutEntry> shortcuts = new ArrayList<>();
        ShortcutEntry entry = null;
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type == XmlPullParser.START_TAG && parser.getName().equals("shortcut")) {
                entry = new ShortcutEntry();
                entry.id = parser.getAttributeValue(ANDROID, "shortcutId");
                entry.icon = parser.getAttributeResourceValue(ANDROID, "icon", 0);
                entry.shortLabel = resources.getText(parser.getAttributeResourceValue(ANDROID, "shortcutShortLabel", 0));
                shortcuts.add(entry);
            } else if (type == XmlPullParser.START_TAG && parser.getName().equals("intent") && entry != null && entry.intent == null) {
                String targetClass = parser.getAttributeValue(ANDROID, "targetClass");
                entry.intent = new Intent(parser.getAttributeValue(ANDROID, "action")).setComponent(targetClass == null ? null
                        : new ComponentName(parser.getAttributeValue(ANDROID, "targetPackage"), targetClass));
            }
        }
        return shortcuts;
    }
}
