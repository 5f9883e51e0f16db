/*
 * Renders a string as a QR code bitmap through ZXing and composites one bitmap onto another at a
 * position given in a fixed reference scale. createQRCodeBitmap builds an encode-hints map from
 * its non-blank string options, asks QRCodeWriter for a bit matrix of the requested size and
 * copies it pixel by pixel into an ARGB_8888 bitmap using the two chosen colors. combineBitmaps
 * draws a base bitmap unchanged, then scales the overlay's size and coordinates by the base height
 * divided by 1624 before drawing it on top, so a generated code can be passed to it as the
 * overlay.
 */
package com.brinevik.mansocia.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

class ZxingUtil {
    companion object {
        /**
         * 创建二维码位图 (支持自定义配置)
         * @param content 字符串内容
         * @param width 位图宽度,要求>=0(单位:px)
         * @param height 位图高度,要求>=0(单位:px)
         * @param characterSet 字符集/字符转码格式 (支持格式:[CharacterSetECI])。为空白时，zxing源码默认使用 "ISO-8859-1"
         * @param errorCorrectionLevel 容错级别 (支持级别:(L:7%)、(M:15%)、(Q:25%)、(H:30%))。为空白时，zxing源码默认使用 "L"
         * @param margin 空白边距 (可修改,要求:整型且>=0), 为空白时，zxing源码默认使用 "4"。
         * @param colorBlack 黑色色块的自定义颜色值
         * @param colorWhite 白色色块的自定义颜色值
         * @return 二维码位图，内容为空白、宽高为负或生成失败时返回null
         */
        fun createQRCodeBitmap(
            content: String,
            width: Int = 170,
            height: Int = 170,
            characterSet: String = "UTF-8",
            errorCorrectionLevel: String = "M",
            margin: String = "0",
            colorBlack: Int = Color.BLACK,
            colorWhite: Int = Color.WHITE
        ): Bitmap? {

            // 字符串内容判空
            if (content.isBlank()) {
                return null
            }

            // 宽和高>=0
            if (width < 0 || height < 0) {
                return null
            }

            // Only WriterException is caught here; other exceptions raised while encoding or
            // creating the bitmap propagate to the caller.
            try {
                /** 1.设置二维码相关配置  */
                val hints: HashMap<EncodeHintType, Any> = HashMap<EncodeHintType, Any>()

                // 字符转码格式设置
                if (!characterSet.isBlank()) {
                    hints[EncodeHintType.CHARACTER_SET] = characterSet
                }

                // 容错级别设置
                if (!errorCorrectionLevel.isBlank()) {
                    hints[EncodeHintType.ERROR_CORRECTION] = errorCorrectionLevel
                }

                // 空白边距设置
                if (!margin.isBlank()) {
                    hints[EncodeHintType.MARGIN] = margin
                }

                /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象  */
                val bitMatrix =
                    QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)

                /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值  */
                val pixels = IntArray(width * height)
                // Row-major fill: pixel (x, y) lands at index y * width + x, so with width 170 the
                // point (3, 2) goes to 343; the matrix is read only within the requested width and
                // height.
                for (y in 0..<height) {
                    for (x in 0..<width) {
                        //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                        if (bitMatrix.get(x, y)) {
                            pixels[y * width + x] = colorBlack    // 黑色色块像素设置
                        } else {
                            pixels[y * width + x] = colorWhite   // 白色色块像素设置
                        }
                    }
                }

                /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象  */
                val bitmap =
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Offset 0 and stride width match the row-major layout built above, so all width ×
                // height pixels are copied in one call.
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                return bitmap
            } catch (e: WriterException) {
                e.printStackTrace()
            }
            // Reached only after a WriterException; blank content and negative sizes have already
            // returned null earlier.
            return null
        }
        fun combineBitmaps(baseBitmap: Bitmap, overlayBitmap: Bitmap, x: Float, y: Float, width: Int = 170, height: Int = 170): Bitmap {

            // Scale factor is the base height relative to 1624 px: an 812-px-tall base gives 0.5
            // and a 3248-px-tall one gives 2.0.
            val ratio = baseBitmap.height / 1624.0F
            // 创建一个新的Bitmap，宽度和高度与原始Bitmap一致
            val combinedBitmap =
                Bitmap.createBitmap(baseBitmap.width, baseBitmap.height, baseBitmap.config)
            // The new bitmap copies the base's size and config, so the base passed in is left
            // unmodified and the result has the same dimensions.
            val canvas = Canvas(combinedBitmap)

            // 配置画笔
            val paint = Paint()
            paint.isAntiAlias = true

            // 在画布上绘制原始Bitmap
            canvas.drawBitmap(baseBitmap, 0f, 0f, paint)

            // The overlay size scales by the same ratio and truncates: a 812-px base turns the
            // default 170 into 85, and a 1000-px base gives 170 × 0.6158 ≈ 104.68, stored as 104.
            val newWidth = (width * ratio).toInt()
            val newHeight = (height * ratio).toInt()
           val overlayScaledBitmap = Bitmap.createScaledBitmap(overlayBitmap, newWidth, newHeight, true)

            // x and y are scaled by the same ratio, so (100, 200) on an 812-px-tall base puts the
            // overlay's top-left corner at (50, 100); anything past the base edges is clipped by
            // the canvas.
            canvas.drawBitmap(overlayScaledBitmap, x * ratio, y * ratio, paint)
            // 绘制另一个Bitmap到指定位置

            // 返回合并后的Bitmap
            return combinedBitmap
        }
    }
}
