/*
 * Top-level Android helpers for activity launching, mapping role, body-type and zodiac strings to
 * codes or drawable resources, formatting timestamps and birthdays, dp/px and screen-size
 * conversion, and a brightness test on bitmaps. Most are pure functions of their input; the launch
 * and screen helpers read the global application or a passed Context. startTUIC2CChatActivity
 * reads a stored chat-login flag and only opens the chat screen when it is set, otherwise running
 * the caller's fallback. The plain functions at the end delegate to the extensions, with @JvmName
 * giving each a separate JVM name.
 */
package com.brinevik.mansocia.ext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.WindowManager
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PreferencesManager
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.util.Date
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * startActivity的扩展
 */
inline fun <reified T> startActivity(block: Intent.() -> Unit) {
    // The Intent targets the application context, and block runs before the start call, so callers
    // can add extras and flags such as FLAG_ACTIVITY_NEW_TASK.
    Intent(AppGlobals.application, T::class.java).apply {
        block()
    }.run {
        AppGlobals.application.startActivity(this)
    }
}

/**
 * Haversine distance between two points given in degrees, using an Earth radius of 6371 km; two
 * points one degree of latitude apart on a meridian give about 111.2 km.
 */
fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a =
        sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    return 6371 * c // 返回千米单位的距离
}

/**
 * 启动聊天界面
 */
fun  startTUIC2CChatActivity(userId: String,faceUrl: String, isPinned: Boolean=false,block: () -> Unit){
    // When the stored login flag is false, no activity starts and only block runs.
    if(PreferencesManager(App.context).chatIsLogin){
        val app = AppGlobals.application
        val intent = Intent(app, TUIC2CChatActivity::class.java)
        intent.putExtra("chatId", userId)
        intent.putExtra("chatType", 1)
        intent.putExtra("chatPinned", isPinned)
        intent.putExtra("faceUrl", faceUrl)
        // NEW_TASK is set because the chat screen is launched from the application context, not an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        app.startActivity(intent)
    }else{
        block()
    }
}

/**
 * 扩展 将String转为md5
 */
fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    // Signum 1 keeps the 128-bit digest positive; toString(16) drops leading zeros, so padStart
    // restores the full 32 hex digits.
    val digest = BigInteger(1, md.digest(this.toByteArray()))
    return digest.toString(16).padStart(32, '0')
}
/**
 * 扩展 将String 转为1.1.  0是Bottom 1是Top 0.5是versatile 0.49是wera bottom 0.51wera top
 */
fun String.toNumberRole(): String {
    // Order matters: the "Vers" phrases are replaced first, otherwise "Vers Bottom" would become
    // "Vers 0" and never reach "0.49".
    return this
        .replace("Vers Bottom", "0.49")
        .replace("Vers Top", "0.51")
        .replace("Bottom", "0")
        .replace("Top", "1")
        .replace("Versatile", "0.5")
}
/**
 * 扩展 将String 转为 Bottom Top 等
 */
fun String.toRole(): String {
    // Inverse of toNumberRole for exactly these five codes; any other string, such as a multi-role
    // result, falls to the else text.
    return when(this){
        "0" -> "Bottom"
        "1" -> "Top"
        "0.5" -> "Versatile"
        "0.49" -> "Vers Bottom"
        "0.51" -> "Vers Top"
        else -> "其他"
    }
}
fun String.toXZ() : Int {
    // Unrecognised names fall back to the first icon.
    return when(this){
        "白羊座" -> R.mipmap.icon_x1
        "金牛座" -> R.mipmap.icon_x2
        "双子座" -> R.mipmap.icon_x3
        "巨蟹座" -> R.mipmap.icon_x4
        "狮子座" -> R.mipmap.icon_x5
        "处女座" -> R.mipmap.icon_x6
        "天秤座" -> R.mipmap.icon_x7
        "天蝎座" -> R.mipmap.icon_x8
        "射手座" -> R.mipmap.icon_x9
        "摩羯座" -> R.mipmap.icon_x10
        "水瓶座" -> R.mipmap.icon_x11
        "双鱼座" -> R.mipmap.icon_x12
        else -> R.mipmap.icon_x1
    }
}
fun String.typeToIcon(): Int {
    return when(this){
        "微壮" -> R.mipmap.icon_t1
        "偏瘦" -> R.mipmap.icon_t2
        "肉壮" -> R.mipmap.icon_t3
        "肌肉" -> R.mipmap.icon_2
        "偏胖" -> R.mipmap.icon_t5
        "匀称" -> R.mipmap.icon_t6
        else -> R.mipmap.icon_t6
    }
}
/**
 * Maps the three legacy labels to current ones that typeToIcon knows; any other value passes
 * through unchanged.
 */
fun String.oldTypeToNewType(): String {
    return when(this){
        "熊" -> "微壮"
        "猴" -> "偏瘦"
        "狒狒" -> "肉壮"
        else -> this
    }
}
/**
 * 扩展 将秒级时间戳转为 今天 显示[HH:mm]
 * 今年 显示[MM-dd]
 * 跨年 显示[yyyy-MM-dd]
 */
fun Long.conversionTime(): String {
    // The receiver is in seconds (multiplied by 1000) and non-positive values give "". Day and
    // year are compared as formatted strings in the default time zone, so a time earlier today
    // shows "14:05" and one from another day this year shows "03-18".
    if(this<=0) return ""
    var y=""
    val t=SimpleDateFormat("yyyy-MM-dd").format(Date(this*1000))
    val t1=SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
    val y1=SimpleDateFormat("yyyy").format(Date(this*1000))
    val n1=SimpleDateFormat("yyyy").format(Date(System.currentTimeMillis()))
    if(t1==t){
        y=SimpleDateFormat("HH:mm").format(Date(this*1000))
        return y
    }else{
        if(n1==y1){
            y=SimpleDateFormat("MM-dd").format(Date(this*1000))
            return y
        }else{
            y=SimpleDateFormat("yyyy-MM-dd").format(Date(this*1000))
            return y
        }
    }
}
fun Long.formatDurationFromTimestamp(): String {
    // Unlike conversionTime, the receiver is in milliseconds. Traces: 30 s ago gives 0 minutes,
    // shown as "1分钟前"; 90 minutes ago gives 0 days and 1 hour, "1小时前"; 45 days gives "30天前". A
    // time more than a minute in the future leaves every count negative and reaches else.
    if(this==0L) return "刚刚"
    val now = Instant.now()
    val start = Instant.ofEpochMilli(this) // 从时间戳创建Instant对象
    val duration = Duration.between(start, now)

    val days = duration.toDays()
    val hours = duration.toHours()
    val minutes = duration.toMinutes()

    return when {
        days in 1..30 -> "${days}天前"
        days > 30 -> "30天前"
        hours > 0 -> "${hours}小时前"
        minutes >= 0 -> "${if (minutes == 0L) 1 else minutes}分钟前"
        else -> "30天前"
    }
}
//获取应用清单中配置的meta-data值
fun String.getMetaDataValue(context: Context): String? {
    val appInfo = context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
    )
    // Returns null when the key is absent from the manifest meta-data.
    return appInfo.metaData.getString(this)
}

// 分析字符串提取年月日
fun String.toAge(): String {
    // Expects "yyyy-MM-dd"; anything shorter, non-numeric in the year, not split into three parts
    // or unparseable yields "18".
    if(this.length<4) return "18"
    val  year = this.substring(0,4)
    if(year.toIntOrNull() == null){
        return "18"
    }
    try {
        if(this.split("-").size!=3) return "18"
        val dob = LocalDate.parse(this)
        // Period.years counts only completed years, so "1990-12-31" checked on 1 June 2024 gives
        // 33.
        val period = Period.between(LocalDate.of(dob.year,dob.month,dob.dayOfMonth), LocalDate.now())
        return period.years.toString()
    }catch (e:Exception) {
        return "18"
    }
}
//展示消息类型
fun Int.messageType(textElem: String): String {
     return when(this) {
         // Code 1 shows the supplied text; other unknown codes fall to the else label.
         1 -> textElem
         3 -> "[图片]"
         4 -> "[语音]"
         5 -> "[视频]"
         6 -> "[文件]"
         else -> "闪图"
    }
}

/**
 * 将dp转换为px
 */
fun Float.dip2px(context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Math.rint rounds half to even: 3f at density 1.5 is 4.5, giving 4.
    return Math.rint((this * scale).toDouble()).toInt()
}

/**
 * 将px转换为dp
 */
fun Float.px2dp(context: Context): Int {
    val density = context.resources.displayMetrics.density
    // Adding 0.5 then truncating rounds half up for positive values: 1080 px at density 2.75 is
    // 392.7, giving 393.
    return (this / density + 0.5f).toInt()
}

/**
 * 获取屏幕宽的dp值
 */
fun getScreenWidth(context: Context): Int {
    val wm = context
        .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    // Fills dm with the display's pixel size, which the return converts to dp via px2dp.
    wm.defaultDisplay.getMetrics(dm)
    return dm.widthPixels.toFloat().px2dp(context)
}

/**
 * 获取屏幕高的dp值
 */
fun getScreenHeight(context: Context): Int {
    val wm = context
        .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    return dm.heightPixels.toFloat().px2dp(context)
}

/**
 * 分析图片的颜色，确实应使用深色，还是使用浅色
 */
fun Bitmap.isImageLight(): Boolean {
    val width = this.width
    val height = this.height
    val pixels = IntArray(width * height)
    this.getPixels(pixels, 0, width, 0, 0, width, height)

    var totalRed = 0L
    var totalGreen = 0L
    var totalBlue = 0L
    // Alpha bits are ignored; each channel is summed as a Long so large bitmaps do not overflow.
    for (pixel in pixels) {
        totalRed += pixel shr 16 and 0xFF
        totalGreen += pixel shr 8 and 0xFF
        totalBlue += pixel and 0xFF
    }
    val averageRed = totalRed / pixels.size
    val averageGreen = totalGreen / pixels.size
    val averageBlue = totalBlue / pixels.size
    // Rec. 709 weights applied to the averaged channels; averages of 200, 200, 200 give 200, above
    // the midpoint 127.5, so the image counts as light.
    val luminance = 0.2126 * averageRed + 0.7152 * averageGreen + 0.0722 * averageBlue
    return luminance > 127.5
}

// The same conversions in the plain-function form some callers use.
@JvmName("dip2pxOf") fun dip2px(value: Float, context: Context): Int = value.dip2px(context)
@JvmName("toAgeOf") fun toAge(birthday: String): String = birthday.toAge()
@JvmName("toRoleOf") fun toRole(role: String): String = role.toRole()
@JvmName("typeToIconOf") fun typeToIcon(type: String): Int = type.typeToIcon()
@JvmName("oldTypeToNewTypeOf") fun oldTypeToNewType(type: String): String = type.oldTypeToNewType()
@JvmName("formatDurationFromTimestampOf") fun formatDurationFromTimestamp(time: Long): String = time.formatDurationFromTimestamp()
@JvmName("getMetaDataValueOf") fun getMetaDataValue(key: String, context: Context): String? = key.getMetaDataValue(context)
/**
 * Passing this selects the one-argument top-level getScreenWidth, so this extension does not call
 * itself.
 */
@JvmName("screenWidthOf") fun Context.getScreenWidth(): Int = getScreenWidth(this)
