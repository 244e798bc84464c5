/*
 * A fixed, ordered table that maps each of the twelve constellation names to its sign drawable.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConstellationIcons {
    /**
     * A LinkedHashMap, so iteration order matches the table below. ConstellationDesign relies on
     * this order for its list.
     */
    public static final Map<String, Icon> ICONS = new LinkedHashMap<>();

    static {
        // names and icons are parallel arrays, and index i pairs a name with its drawable. The
        // loop is bounded by names, so both arrays must stay the same length.
        String[] names = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
        int[] icons = {R.drawable.ic_sign_aries, R.drawable.ic_sign_taurus, R.drawable.ic_sign_gemini, R.drawable.ic_sign_cancer,
                R.drawable.ic_sign_leo, R.drawable.ic_sign_virgo, R.drawable.ic_sign_libra, R.drawable.ic_sign_scorpio,
                R.drawable.ic_sign_sagittarius, R.drawable.ic_sign_capricorn, R.drawable.ic_sign_aquarius, R.drawable.ic_sign_pisces};
        for (int i = 0; i < names.length; i++) {
            ICONS.put(names[i], new Icon(icons[i]));
        }
    }

    /**
     * Holds the drawable resource id for one sign.
     */
    public static class Icon {
        public final int resId;

        Icon(int resId) {
            this.resId = resId;
        }
    }
}
