package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class WidgetData {
    private static final Gson gson = new Gson();
    private final SharedPreferences preferences;

    public WidgetData(Context context, String serialId) {
        preferences = context.getSharedPreferences("data_" + serialId, Context.MODE_PRIVATE);
    }

    public <T> T get(String key, Class<T> type, T def) {
        String json = preferences.getString(key, null);
        return json == null ? def : gson.fromJson(json, type);
    }

    public void put(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }
}
