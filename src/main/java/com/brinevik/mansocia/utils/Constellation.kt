/*
 * Maps a month and day to a zodiac sign name with 座 appended. It returns an empty string when the
 * month or day is out of range.
 */
package com.brinevik.mansocia.utils

class Constellation {
    fun getConstellation(month: Int, day: Int): String {
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return ""
        }
        val constellations = arrayOf(
            "水瓶", "双鱼", "白羊", "金牛", "双子",
            "巨蟹", "狮子", "处女", "天秤", "天蝎",
            "射手", "摩羯"
        )
        val dayLimits = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)
        var index = month - 1
        // Days before the month's limit belong to the previous sign. For example, January 15 is
        // under 20, so the index wraps from 0 to the last entry.
        if (day < dayLimits[index]) {
            index = if (index == 0) constellations.size - 1 else index - 1
        }
        return constellations[index] + "座"
    }
}
