/*
 * Shows the app name with the installed version, the current cache size, and buttons that clear
 * the cache, open two web pages in WebViewActivity, or ask the server for a newer version.
 * onCreate calls getAppVersion before any click listener can run, so versionName already holds the
 * installed version when the version check compares it with the first record from
 * OtherRepository.version(). The check shows loadingDialog, awaits the call in a lifecycleScope
 * coroutine, and the finally block dismisses the dialog on every outcome.
 */
package com.brinevik.mansocia.pages.mine.set

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ph.tostart.utils.MarketUtils
import com.brinevik.mansocia.cache.repository.OtherRepository
import com.brinevik.mansocia.databinding.ActivityAboutBinding
import com.brinevik.mansocia.pages.WebViewActivity
import com.brinevik.mansocia.utils.DataCleanManager
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.views.dialog.LoadingDialog
import kotlinx.coroutines.launch

class AboutActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAboutBinding
    val loadingDialog = LoadingDialog()
    /**
     * Default kept when the package lookup fails; otherwise getAppVersion overwrites it in
     * onCreate.
     */
    var versionName = "1.0.0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = getAppVersion()
        binding.cacheText.text = DataCleanManager.getTotalCacheSize(this)
        binding.cacheButton.setOnClickListener {
            // Whether a cache exists is judged from the displayed text, so this branch is taken
            // only when getTotalCacheSize produced exactly "0M" or a previous clear set it.
            if (binding.cacheText.text == "0M") {
                "当前没有缓存".showToast()
            } else {
                DataCleanManager.clearAllCache(this)
                // The label is set directly after clearing rather than measured again.
                binding.cacheText.text = "0M"
                "缓存已清理完毕".showToast()
            }
        }
        binding.backImage.setOnClickListener {
            finish()
        }

        binding.beButton.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", "https://beian.miit.gov.cn/")
            intent.putExtra("title", "APP备案")
            startActivity(intent)
        }

        binding.aboutButton.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", "https://www.app-site.example")
            intent.putExtra("title", "一同官网")
            startActivity(intent)
        }

        binding.versionButton.setOnClickListener {
            loadingDialog.show(supportFragmentManager, "ver")
            lifecycleScope.launch {
                try {
                    val res = OtherRepository.version()
                    // A non-200 code counts as zero records, so it reaches the same latest-version
                    // toast as an empty record list.
                    val size = if(res.code == 200){
                        res.data?.record?.size ?: 0
                    }else 0
                    if(size > 0){
                        // Only the first record is read; a missing record or field falls back to
                        // "1.0.0".
                        val new = res.data?.record?.first()?.brinevikVersion ?: "1.0.0"
                        // Versions are compared part by part as numbers, a missing part counting
                        // as 0. A part that is not a digit makes toInt throw, and the catch
                        // below shows the latest-version toast.
                        if(compareVersion(new, versionName) > 0){
                            "有新版本可以更新".showToast()
                            MarketUtils.getTools().startMarket(this@AboutActivity)
                        }
                    }else{
                        "当前版本为最新版".showToast()
                    }
                }catch (e:Exception){
                    // Network, parsing and version-format failures all end in the same toast as
                    // having no update.
                    e.printStackTrace()
                    "当前版本为最新版".showToast()
                }finally {
                    loadingDialog.dismiss()
                }
            }
        }
    }

    /**
     * Returns "name version", or the name alone when the package lookup throws
     * NameNotFoundException, in which case versionName keeps its prior value.
     */
    private fun getAppVersion():String {
        val appName = getAppName()
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName!!
            return "$appName $versionName"
        } catch (e: PackageManager.NameNotFoundException) {
            // 处理未找到包名的异常
            Log.e("VersionInfo", "Failed to get package info", e)
        }
        return "$appName"
    }

    /**
     * Positive when a is newer, negative when older, zero when equal; for "1.2" against "1.1.9",
     * index 0 matches and index 1 gives 2 > 1, so positive, while "1.0" against "1.0.0" pads the
     * missing part with 0 and returns 0.
     */
    private fun compareVersion(a: String, b: String): Int {
        val pa = a.split(".").map { it.toInt() }
        val pb = b.split(".").map { it.toInt() }
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrElse(i) { 0 }
            val y = pb.getOrElse(i) { 0 }
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    private fun getAppName(): String {
        // The label comes from the application's manifest info rather than a string resource.
        val appInfo = this.applicationInfo
        return this.packageManager.getApplicationLabel(appInfo).toString()
    }
}
