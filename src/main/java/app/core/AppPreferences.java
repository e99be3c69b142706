/*
 * Keeps typed settings in one private SharedPreferences file, which both methods reopen on every
 * call. Each method picks the typed getter or putter from the runtime class of the value passed
 * in. getPreference uses its default mostly to choose the type. putPreference writes through
 * apply, so a read right after a put in the same process already sees the new value.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AppPreferences {

    private final Context context;

    public AppPreferences(Context context) {
        this.context = context;
    }

    /**
     * Returns null when defaultValue is null or of an unsupported type such as Double. A key
     * stored with another type than the default's makes the getter throw ClassCastException, e.g.
     * an Integer default against a stored long.
     */
    public Object getPreference(String key, Object defaultValue) {
        String inputKey = key;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE);

        if (defaultValue instanceof Boolean)
            return sharedPreferences.getBoolean(inputKey, (Boolean) defaultValue);
        else if (defaultValue instanceof Collection) {
            // The supplied collection only selects this branch; a missing key yields a new empty
            // set, not the given default.
            return sharedPreferences.getStringSet(inputKey, new HashSet<String>());
        } else if (defaultValue instanceof String) {
            return sharedPreferences.getString(inputKey, (String) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(inputKey, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(inputKey, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(inputKey, (Integer) defaultValue);
        } else {
            return null;
        }

    }

    /**
     * A null or unsupported value writes nothing, though apply still runs. Only Set matches the
     * set branch here, so a List is dropped.
     */
    public void putPreference(String key, Object param) {
        String inputKey = key;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE).edit();

        if (param instanceof Boolean) {
            editor.putBoolean(inputKey, (Boolean) param);

        } else if (param instanceof Set) {

            editor.putStringSet(inputKey, (Set<String>) param);
        } else if (param instanceof String) {
            editor.putString(inputKey, (String) param);

        } else if (param instanceof Float) {
            editor.putFloat(inputKey, (Float) param);

        } else if (param instanceof Long) {

            editor.putLong(inputKey, (Long) param);
        } else if (param instanceof Integer) {
            editor.putInt(inputKey, (Integer) param);

        }
        editor.apply();
    }

}
