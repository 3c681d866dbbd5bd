/*
 * Wraps one private SharedPreferences file. Every write goes through submit, which either commits
 * synchronously or applies asynchronously depending on commitMode. getInstance shares one instance
 * bound to the application context. The constructor is public, though, so separately created
 * instances have their own commitMode while writing to the same file.
 */
package com.cyrabex.essential.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences 的封装。
 * commitMode 为 true 时每次写入同步 commit，否则异步 apply。
 */
public class SpManager {

    private static final String SP_NAME = "near_sp_config";

    private static volatile SpManager instance;

    private SharedPreferences sp;
    /**
     * True by default, so each write blocks until it is on disk unless setCommitMode(false) is
     * called.
     */
    private boolean commitMode = true;

    public SpManager(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The context from the first call builds the shared instance; later context arguments are
     * ignored.
     */
    public static SpManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SpManager.class) {
                if (instance == null) {
                    instance = new SpManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Affects only this instance; other SpManager objects keep their own mode.
     */
    public void setCommitMode(boolean commitMode) {
        this.commitMode = commitMode;
    }

    public SharedPreferences getSharedPreferences() {
        return sp;
    }

    public void save(String key, String value) {
        submit(sp.edit().putString(key, value));
    }

    public void save(String key, boolean value) {
        submit(sp.edit().putBoolean(key, value));
    }

    public void save(String key, int value) {
        submit(sp.edit().putInt(key, value));
    }

    public void save(String key, long value) {
        submit(sp.edit().putLong(key, value));
    }

    /**
     * 批量保存，按值的类型写入；null 值删除对应的 key
     */
    @SuppressWarnings("unchecked")
    public void save(Map<String, ?> values) {
        if (values == null) {
            return;
        }
        // One editor collects all entries, so the whole batch is written in a single commit or
        // apply.
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                // Unchecked cast: the set's elements are assumed to be Strings.
                editor.putStringSet(key, (Set<String>) value);
            } else {
                // Any other type is stored as its toString text, for example a Double 1.5 becomes
                // "1.5" and can only be read back with getString.
                editor.putString(key, value.toString());
            }
        }
        submit(editor);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void remove(String key) {
        submit(sp.edit().remove(key));
    }

    private void submit(SharedPreferences.Editor editor) {
        if (commitMode) {
            // commit blocks the calling thread until the write is done and returns a success flag
            // that is not used here; apply returns at once.
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
