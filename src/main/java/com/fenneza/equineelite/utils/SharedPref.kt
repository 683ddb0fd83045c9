/*
 * Wraps the private "data" preferences file with typed save and get helpers. Each call fetches the
 * file anew from the held context; writes use apply(), so they reach disk asynchronously, but
 * later reads in the same process see them at once. Images are stored as Base64 text and the user
 * profile as Gson JSON under the "user" key, so both pass through the string slot.
 */
package com.fenneza.equineelite.utils

import android.content.Context
import android.util.Base64
import com.fenneza.equineelite.models.User
import com.google.gson.Gson

/**
 * Every method uses the single "data" file. Keys share one namespace across all value types.
 */
class SharedPref(var context: Context) {

    fun saveString(key: String, value: String) {
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().apply {
            putString(key, value)
            apply()
        }
    }

    fun getString(key: String): String {

        // An absent key returns the empty default rather than null.
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getString(key, "")!!

    }

    fun saveImg(key: String, image: ByteArray) {
        val encoded = Base64.encodeToString(image, Base64.DEFAULT)
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().apply {
            putString(key, encoded)
            apply()
        }
    }

    fun getImg(key: String): ByteArray {
        val s = context.getSharedPreferences("data", Context.MODE_PRIVATE).getString(key, "")
        // An absent key decodes the empty default to an empty array.
        return Base64.decode(s, Base64.DEFAULT)

    }

    public fun clear() {
        // Wipes every key in the file, including the saved profile and the isDarkMode flag MyApp
        // reads.
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().clear().apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().apply {
            putBoolean(key, value)
            apply()
        }
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {

        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean(key, defValue)

    }


    fun saveInt(key: String, value: Int) {
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().apply {
            putInt(key, value)
            apply()
        }
    }

    fun getInt(key: String): Int {

        // Absent keys read as 0, indistinguishable from a stored 0.
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt(key, 0)
    }


    fun saveProfile(user: User) {
        // Gson serializes the User's fields by reflection; getProfile reads back the same "user"
        // key.
        val data = Gson().toJson(user)
        saveString("user", data)

    }

    fun getProfile(): User {
        val string = getString("user")
        // Builds a new User on each call, so edits to it are not stored until saveProfile runs
        // again.
        return Gson().fromJson(string, User::class.java)

    }

    /**
     * Same as getProfile(), read as a property.
     */
    @get:JvmName("profile")
    val profile: User
        get() = getProfile()
}
