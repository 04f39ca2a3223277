// Stand-in for the maker's base library (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Objects kept as Gson JSON in SharedPreferences, keyed by their type. */
public class SPUtil {

    public static void putObject(Context context, Object value, Type type) {
        prefs(context).edit().putString(type.toString(), new Gson().toJson(value, type)).apply();
    }

    /** The stored object of that type, or null when none is stored. */
    public static <T> T getObject(Context context, Type type) {
        String json = prefs(context).getString(type.toString(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("stk_sp", Context.MODE_PRIVATE);
    }
}
