/*
 * Static helpers for toasts, settings and the keyboard. All settings share one private
 * SharedPreferences file. getValue picks its getter from the runtime type of the default, and
 * saveValue picks its putter from the type of the value.
 */
package common.util.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Toasts, small settings kept in SharedPreferences, and the soft keyboard.
 */
public class PathUtils {
    public static void showToast(int stringId, Context context) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every get and save goes through this one file, so all keys share one namespace.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /** The stored value of key, of the type of defaultValue, or defaultValue when none is stored. */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // Only Boolean, Integer, Long and Float defaults choose a typed getter; any other default
        // must be a String or null to pass the cast below.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // With a null default an absent key returns null.
        return sp.getString(key, (String) defaultValue);
    }

    /**
     * Values that are not Boolean, Integer, Long or Float are stored as String.valueOf(value), so
     * a null value becomes the text "null".
     */
    public static void saveValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply returns before the write reaches disk, while reads in this process already see the
        // new value.
        editor.apply();
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token, so nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
