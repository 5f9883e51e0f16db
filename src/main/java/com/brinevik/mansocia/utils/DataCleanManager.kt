/*
 * Reports and clears the app's internal and external cache folders. Sizes are summed recursively
 * over both folders. Clearing deletes every entry inside them but keeps the folders themselves.
 */
package com.brinevik.mansocia.utils

import android.content.Context
import java.io.File
import java.util.Locale

object DataCleanManager {
    /**
     * Size of the internal and external cache folders in megabytes, e.g. "1.25M"; "0M" when empty.
     */
    fun getTotalCacheSize(context: Context): String {
        val size = folderSize(context.cacheDir) + folderSize(context.externalCacheDir)
        if (size == 0L) return "0M"
        return String.format(Locale.US, "%.2fM", size / (1024.0 * 1024.0))
    }

    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        deleteContents(context.externalCacheDir)
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        // A directory that cannot be listed counts as 0.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    private fun deleteContents(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
