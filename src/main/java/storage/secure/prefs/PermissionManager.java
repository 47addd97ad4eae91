package storage.secure.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store: one private preferences file, read with a default and written with
 * apply. Holds the access token, the FCM token, the stored password, the biometric flag and the
 * permission flags. Callers reach it as with(context), then read(key) with a default, or
 * edit(key) with a value.
 */
public class PermissionManager {

    private static final String FILE_NAME = "PermissionManager";
    private static SharedPreferences preferences;

    private final SharedPreferences store;

    private PermissionManager(SharedPreferences store) {
        this.store = store;
    }

    /**
     * Opens the store's file once, on the first with().
     */
    static synchronized SharedPreferences open(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static PermissionManager with(Context context) {
        return new PermissionManager(open(context));
    }

    public Reader read(String key) {
        return new Reader(store, key);
    }

    public Reader key(String key) {
        return read(key);
    }

    public Reader get(String key) {
        return read(key);
    }

    public Editor edit(String key) {
        return new Editor(store, key);
    }

    public Editor write(String key) {
        return edit(key);
    }

    /** A key to read, waiting for its default. */
    public static class Reader {
        private final SharedPreferences store;
        private final String key;

        Reader(SharedPreferences store, String key) {
            this.store = store;
            this.key = key;
        }

        public Value<String> orDefault(String defaultValue) {
            return new Value<>(store.getString(key, defaultValue));
        }

        public Value<Boolean> orDefault(boolean defaultValue) {
            return new Value<>(store.getBoolean(key, defaultValue));
        }

        public Value<String> withDefault(String defaultValue) {
            return orDefault(defaultValue);
        }

        public Value<Boolean> withDefault(boolean defaultValue) {
            return orDefault(defaultValue);
        }

        public Value<String> defaultValue(String defaultValue) {
            return orDefault(defaultValue);
        }

        public Value<Boolean> defaultValue(boolean defaultValue) {
            return orDefault(defaultValue);
        }

        public Value<String> defaultString(String defaultValue) {
            return orDefault(defaultValue);
        }

        public Value<Boolean> defaultBoolean(boolean defaultValue) {
            return orDefault(defaultValue);
        }
    }

    /** The value read, or the default when the key was never written. */
    public static class Value<T> {
        private final T value;

        Value(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public T value() {
            return value;
        }
    }

    /** A key to write; the value is stored when apply() or save() is called. */
    public static class Editor {
        private final SharedPreferences.Editor editor;
        private final String key;

        Editor(SharedPreferences store, String key) {
            this.editor = store.edit();
            this.key = key;
        }

        public Editor put(String value) {
            editor.putString(key, value);
            return this;
        }

        public Editor put(boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public Editor setValue(String value) {
            return put(value);
        }

        public Editor value(boolean value) {
            return put(value);
        }

        public void apply() {
            editor.apply();
        }

        public void save() {
            apply();
        }
    }
}
