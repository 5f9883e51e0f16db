/*
 * Robolectric tests of the Mine pages' pure rules and of their picker dialogs, with no test server
 * or sign-in involved. The extension functions for age, role, body type and last-seen text,
 * Constellation and DataCleanManager are checked directly, each against boundary values. The
 * dialogs are shown inside a PrivacyActivity built on demand, and the main looper is idled after
 * each show or click so that fragment work and listeners have run before anything is read. Drags
 * go through Host.drag at 40 px a row, which lets the tests push wheels past their ends to check
 * the limits.
 */
package com.brinevik.mansocia.mine

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.brinevik.mansocia.R
import com.brinevik.mansocia.ext.formatDurationFromTimestamp
import com.brinevik.mansocia.ext.oldTypeToNewType
import com.brinevik.mansocia.ext.toAge
import com.brinevik.mansocia.ext.toNumberRole
import com.brinevik.mansocia.ext.toRole
import com.brinevik.mansocia.ext.typeToIcon
import com.brinevik.mansocia.pages.mine.set.PrivacyActivity
import com.brinevik.mansocia.start.Host
import com.brinevik.mansocia.utils.Constellation
import com.brinevik.mansocia.utils.DataCleanManager
import com.brinevik.mansocia.views.dialog.DateDialog
import com.brinevik.mansocia.views.dialog.HeightDialog
import com.brinevik.mansocia.views.dialog.HobbyDialog
import com.brinevik.mansocia.views.dialog.MudeDialog
import com.brinevik.mansocia.views.dialog.WeightDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import com.hjq.toast.Toaster
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class MineRulesTest {
    @Before
    fun initToasts() = Toaster.init(RuntimeEnvironment.getApplication())

    @Test
    fun ageCountsCompletedYearsAndFallsBackTo18() {
        val today = LocalDate.now()
        assertEquals("30", today.minusYears(30).toString().toAge())
        // One day short of the 30th birthday still counts as 29, because only completed years
        // count.
        assertEquals("29", today.minusYears(30).plusDays(1).toString().toAge())
        // A wrong separator, a non-numeric year and an empty string all fall back to 18.
        assertEquals("18", "1990/01/01".toAge())
        assertEquals("18", "abcd-01-01".toAge())
        assertEquals("18", "".toAge())
    }

    @Test
    fun zodiacChangesOnItsFirstDayAndWrapsAroundTheYear() {
        val c = Constellation()
        assertEquals("摩羯座", c.getConstellation(1, 19))
        // Each sign starts on its first day; 12-22 wraps back to the same sign as 1-19.
        assertEquals("水瓶座", c.getConstellation(1, 20))
        assertEquals("双鱼座", c.getConstellation(3, 20))
        assertEquals("白羊座", c.getConstellation(3, 21))
        assertEquals("处女座", c.getConstellation(8, 23))
        assertEquals("射手座", c.getConstellation(12, 21))
        assertEquals("摩羯座", c.getConstellation(12, 22))
        // A month out of range gives an empty string.
        assertEquals("", c.getConstellation(13, 1))
    }

    @Test
    fun roleLabelsAndNumbersConvertBothWays() {
        for ((label, number) in listOf("Bottom" to "0", "Top" to "1", "Versatile" to "0.5",
            "Vers Bottom" to "0.49", "Vers Top" to "0.51")) {
            assertEquals(number, label.toNumberRole())
            // Each of the five pairs converts both ways unchanged.
            assertEquals(label, number.toRole())
        }
        // A number outside the five known values gives the fallback label.
        assertEquals("其他", "2".toRole())
    }

    @Test
    fun oldShapeNamesMapToTheDialogsNamesAndTheirIcons() {
        assertEquals("微壮", "熊".oldTypeToNewType())
        assertEquals("偏瘦", "猴".oldTypeToNewType())
        assertEquals("肉壮", "狒狒".oldTypeToNewType())
        // An old name is first mapped to its new name, and the new name picks the icon.
        assertEquals(R.mipmap.icon_t2, "猴".oldTypeToNewType().typeToIcon())
        assertEquals(R.mipmap.icon_t1, "微壮".typeToIcon())
        assertEquals(R.mipmap.icon_2, "肌肉".typeToIcon())
    }

    @Test
    fun cacheSizeIsShownInMegabytesAndZeroWhenEmpty() {
        val ctx = RuntimeEnvironment.getApplication()
        // Clears the cache first, because the cache dir may hold files from app start-up.
        DataCleanManager.clearAllCache(ctx)
        assertEquals("0M", DataCleanManager.getTotalCacheSize(ctx))
        File(ctx.cacheDir, "a/b").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1024 * 1024 + 512 * 1024))
        // 1.5 MiB in a nested folder reads as 1.50M, so sizes in subfolders count and two decimals
        // are shown.
        assertEquals("1.50M", DataCleanManager.getTotalCacheSize(ctx))
        DataCleanManager.clearAllCache(ctx)
        // An empty cache reads as 0M, not 0.00M.
        assertEquals("0M", DataCleanManager.getTotalCacheSize(ctx))
    }

    /**
     * Lazy, so only the tests that show a dialog build the activity.
     */
    private val activity: FragmentActivity by lazy { Robolectric.buildActivity(PrivacyActivity::class.java).setup().get() }

    private fun show(dialog: DialogFragment): ViewGroup {
        dialog.show(activity.supportFragmentManager, "d")
        // Idling commits the fragment transaction; without it, requireView would throw.
        ShadowLooper.idleMainLooper()
        return dialog.requireView() as ViewGroup
    }

    private fun ViewGroup.click(id: Int) { findViewById<android.view.View>(id).performClick(); ShadowLooper.idleMainLooper() }

    /** Drags a wheel by [rows] items (positive: towards later items), as a finger does. */
    private fun ViewGroup.drag(id: Int, rows: Int) = Host(activity.application).drag(findViewById(id), 0f, -rows * 40f)

    @Test
    fun birthdayCannotBeLaterThanEighteenYearsAgo() {
        val limit = LocalDate.now().minusYears(18)
        // The limit's month, one year earlier.
        val before = YearMonth.of(limit.year - 1, limit.monthValue)
        // A day late in this month a year earlier; moving to the last year must not keep that day.
        val start = before.atDay(before.lengthOfMonth())
        var picked = ""
        val view = show(DateDialog(start.toString(), object : DateDialog.DateDialogListener {
            override fun onDate(year: String, month: String, day: String) { picked = "$year-$month-$day" }
        }))
        // 200 rows later pushes the year wheel to its end, which is the limit's year.
        view.drag(R.id.yearWheel, 200)
        view.click(R.id.ok)
        // The expected date keeps the start day unless it is later than the limit's day. For
        // example, with a limit on the 15th, the last day of the month clamps back to the 15th.
        assertEquals(if (start.dayOfMonth > limit.dayOfMonth) limit.toString() else limit.withDayOfMonth(start.dayOfMonth).toString(), picked)

        val later = show(DateDialog("2000-01-15", object : DateDialog.DateDialogListener {
            override fun onDate(year: String, month: String, day: String) { picked = "$year-$month-$day" }
        }))
        later.drag(R.id.yearWheel, 200)
        later.drag(R.id.monWheel, 12)
        // Year, month and day are each dragged past their ends, and the result stops exactly at
        // the limit date.
        later.drag(R.id.dayWheel, 31)
        later.click(R.id.ok)
        assertEquals(limit.toString(), picked)
    }

    @Test
    fun birthdayDaysFollowTheShownMonth() {
        var picked = ""
        show(DateDialog("2000-02-15", object : DateDialog.DateDialogListener {
            override fun onDate(year: String, month: String, day: String) { picked = "$year-$month-$day" }
        })).apply { drag(R.id.dayWheel, 31); click(R.id.ok) }
        // 2000 is a leap year, so dragging the day wheel 31 rows in February stops at the 29th.
        assertEquals("2000-02-29", picked)
    }

    @Test
    fun lastSeenOverThirtyDaysAgoReads30DaysAgo() =
        assertEquals("30天前", (System.currentTimeMillis() - 40 * 86_400_000L).formatDurationFromTimestamp())

    @Test
    fun heightAndWeightWheelsOpenAtTheShownValueAndStopAtTheirLimits() {
        var value = ""
        val h = object : HeightDialog.HeightDialogListener { override fun onRole(v: String) { value = v } }
        show(HeightDialog(h)).click(R.id.ok)
        // With no shown value, the height wheel opens at 170.
        assertEquals("170", value)
        show(HeightDialog(h, "175cm")).apply { drag(R.id.roleWheel, 500); click(R.id.ok) }
        // 500 rows either way stops at the ends, 220 and 140.
        assertEquals("220", value)
        show(HeightDialog(h, "175cm")).apply { drag(R.id.roleWheel, -500); click(R.id.ok) }
        assertEquals("140", value)
        val w = object : WeightDialog.HeightDialogListener { override fun onRole(v: String) { value = v } }
        // Both 65 kg and 65kg are read as 65, so the space is optional.
        show(WeightDialog(w, "65 kg")).click(R.id.ok)
        assertEquals("65", value)
        show(WeightDialog(w, "65kg")).apply { drag(R.id.roleWheel, 500); click(R.id.ok) }
        assertEquals("200", value)
        show(WeightDialog(w, "65kg")).apply { drag(R.id.roleWheel, -500); click(R.id.ok) }
        assertEquals("40", value)
    }

    @Test
    fun purposesAndHobbiesTakeAtMostFive() {
        var value = ""
        val mude = show(MudeDialog(object : MudeDialog.MudeDialogListener { override fun onRole(v: String) { value = v } }, "聊天,约会"))
        val tags = mude.findViewById<ViewGroup>(R.id.flowLayout)
        // Two tags are already chosen, so after three more clicks later ones are refused with the
        // toast.
        for (i in 2 until tags.childCount) tags.getChildAt(i).performClick()
        assertEquals("兴趣爱好不能超过5个", ShadowToast.getTextOfLatestToast())
        mude.click(R.id.ok)
        // The kept tags are the two starting ones, followed by the first three clicked.
        assertEquals("聊天,约会,朋友,情侣,一起健身", value)

        val hobby = show(HobbyDialog(object : HobbyDialog.DialogListener { override fun onValue(v: String) { value = v } }, ""))
        val all = hobby.findViewById<ViewGroup>(R.id.flowLayout)
        // Clicks every hobby from the last child to the first; only five are kept.
        for (i in all.childCount - 1 downTo 0) all.getChildAt(i).performClick()
        hobby.click(R.id.ok)
        assertEquals("摄影,宠物,动漫,户外,阅读".split(",").sorted(), value.split(",").sorted())
        // The sorted comparison checks which hobbies were kept, and this one checks the exact
        // string the dialog writes.
        assertEquals("阅读,摄影,宠物,动漫,户外", value)
    }
}
