/*
 * Opens the system gallery through PictureSelector in single-image mode and reports the chosen
 * file's path to a callback.
 */
package com.brinevik.mansocia.utils

import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

object PicSelectorUtil {
    /**
     * Picks one image from the system gallery and passes its path to block; "" when nothing was
     * picked.
     */
    fun selector(activity: AppCompatActivity, block: (String) -> Unit) {
        // Both onResult and onCancel call block, so the caller sees a cancel and an empty result
        // the same way, as an empty string.
        PictureSelector.create(activity)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first item is read, as single mode returns at most one.
                    block(result.firstOrNull()?.realPath ?: "")
                }

                override fun onCancel() {
                    block("")
                }
            })
    }
}
