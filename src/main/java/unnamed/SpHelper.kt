/*
 * Reads and writes typed values in one private preferences file, opened lazily from the
 * application config on first use. Each put saves with apply, so the call returns before the write
 * reaches disk. putValue picks the typed put that matches the value's runtime class.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.AppConfig

/**
 * 本地存储 (SharedPreferences)
 */
object SpHelper {
    private const val FILE_NAME = "sp_app"

    /**
     * lazy defers opening the file until the first read or write, so AppConfig must be ready by
     * then.
     */
    private val sp: SharedPreferences by lazy {
        AppConfig.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getLong(key: String, def: Long): Long = sp.getLong(key, def)

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    /**
     * The elvis operator turns a null result into def, so the return type stays non-null.
     */
    fun getString(key: String, def: String): String = sp.getString(key, def) ?: def

    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    /** Stores a value under the preference type that matches its class. */
    fun putValue(key: String, value: Any?) {
        // Any other type is stored as its toString text; for example, a Double 1.5 becomes "1.5".
        // A null value goes to putString as null, which removes the key.
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> sp.edit().putFloat(key, value).apply()
            else -> putString(key, value?.toString())
        }
    }
}
