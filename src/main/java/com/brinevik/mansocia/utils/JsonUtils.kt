package com.brinevik.mansocia.utils

import android.content.Context

object JsonUtils {
    /**
     * The whole asset file as UTF-8 text.
     */
    fun loadJsonFromAsset(context: Context, fileName: String): String {
        return context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
