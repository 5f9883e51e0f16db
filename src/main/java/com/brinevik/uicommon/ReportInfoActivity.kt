/*
 * Collects a report reason and up to three screenshot URLs for the user named by the toUserId
 * extra, then submits them through HttpViewModel. Adding a screenshot checks the image permission,
 * opens the system gallery for one picture and uploads it. The URL that comes back through faceUrl
 * is appended to images, and showImages redraws the three thumbnail slots. The submit button joins
 * the URLs and calls uploadReport, and isReport closes the screen on success. loadingDialog is
 * shown before each request and dismissed by the matching observer.
 */
package com.brinevik.uicommon

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.BlackToastStyle
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.brinevik.uicommon.databinding.ActivityReportInfoBinding

class ReportInfoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityReportInfoBinding
    private val viewModel: HttpViewModel by lazy {
        ViewModelProvider(this)[HttpViewModel::class.java]
    }

    /**
     * Uploaded screenshot URLs in display order: index 0 to 2 map onto slots m1 to m3, and the add
     * button is hidden while three are held.
     */
    private val images = ArrayList<String>()

    /**
     * Id of the reported user, passed unchanged to uploadReport; it stays empty when the extra is
     * absent.
     */
    private var toUserId: String = ""

    /**
     * A single dialog instance serves both the screenshot upload and the report submission.
     */
    private val loadingDialog = LoadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityReportInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.reportTitle.text = intent.getStringExtra("title") ?: ""
        toUserId = intent.getStringExtra("toUserId") ?: ""

        binding.backImage.setOnClickListener {
            finish()
        }

        binding.ssImage.setOnClickListener {
            imagePer()
        }

        // Tapping a thumbnail removes that screenshot
        binding.m1.setOnClickListener {
            // Each slot checks the list is long enough before removing. Removing index 0 from [a,
            // b, c] leaves [b, c], so showImages moves b into m1 and c into m2 and hides m3.
            if (images.size >= 1) {
                images.removeAt(0)
                showImages()
            }

        }
        binding.m2.setOnClickListener {
            if (images.size >= 2) {
                images.removeAt(1)
                showImages()
            }
        }
        binding.m3.setOnClickListener {
            if (images.size >= 3) {
                images.removeAt(2)
                showImages()
            }
        }

        // Receives the URL of an uploaded screenshot; a null or empty value counts as a failed
        // upload and adds nothing.
        viewModel.faceUrl.observe(this) {
            loadingDialog.dismiss()
            if (!it.isNullOrEmpty()) {
                images.add(it)
                showImages()
            } else {
                showToast("网络异常")
            }
        }

        // Result of uploadReport: true shows the confirmation toast and closes the screen, false
        // keeps the form for another try.
        viewModel.isReport.observe(this) {
            loadingDialog.dismiss()
            if (it!!) {
                showToast("已举报")
                finish()
            } else {
                showToast("网络异常")
            }
        }

        binding.button.setOnClickListener {
            val string = binding.editRepostReason.text.toString()
            if (string.isEmpty()) {
                showToast("请输入举报原因")
            } else {
                loadingDialog.show(supportFragmentManager, "report")
                // Two URLs give "a,b", and an empty list gives an empty string.
                val images = images.joinToString(",")
                val title = binding.reportTitle.text.toString()
                viewModel.uploadReport(toUserId, title, string, images)
            }
        }

    }

    private fun imagePer() {
        // When the permission is already held the gallery opens directly. Otherwise an explanation
        // dialog stays up during the system request and is dismissed in both callbacks.
        if (XXPermissions.isGranted(
                this,
                "android.permission.READ_MEDIA_IMAGES"
            )
        ) {
            selectImage()
        } else {
            val dialog = PermissionDialog("相机/相册权限、方便用户使用(相机拍摄/相册)照片、视频，设置为个人资料头像、发送照片或视频、发布动态等。")
            dialog.show(supportFragmentManager, "per")
            XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                        dialog.dismiss()
                        selectImage()
                    }

                    override fun onDenied(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        showToast("无法获取本地图片")
                        dialog.dismiss()
                    }

                })
        }
    }

    fun selectImage() {
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forSystemResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    // The gallery runs in single-selection mode, so only the first result is used.
                    // Its local path is uploaded under the "report_url" tag, and the resulting URL
                    // arrives through faceUrl.
                    if (result.isNotEmpty()) {
                        val realPath = result.first()!!.realPath
                        loadingDialog.show(supportFragmentManager, "upload")
                        viewModel.uploadFile(realPath, "report_url")
                    }
                }

                // No loading dialog has been shown yet at this point, so a cancelled pick needs no
                // cleanup.
                override fun onCancel() {
                }
            })
    }


    /**
     * A slot is visible only when the list has an entry at its index. The third check also toggles
     * the add button, so it disappears at exactly three images, and the label shows the current
     * count out of 3.
     */
    private fun showImages() {
        when {
            images.size >= 1 -> {
                binding.m1.visibility = View.VISIBLE
                Glide.with(this).load(images[0]).into(binding.sm1)
            }

            else -> {
                binding.m1.visibility = View.GONE
            }
        }
        when {
            images.size >= 2 -> {
                binding.m2.visibility = View.VISIBLE
                Glide.with(this).load(images[1]).into(binding.sm2)
            }

            else -> {
                binding.m2.visibility = View.GONE
            }
        }
        when {
            images.size == 3 -> {
                binding.m3.visibility = View.VISIBLE
                Glide.with(this).load(images[2]).into(binding.sm3)
                binding.ssImage.visibility = View.GONE
            }

            else -> {
                binding.m3.visibility = View.GONE
                binding.ssImage.visibility = View.VISIBLE
            }
        }
        binding.imageLength.text = "截图证据(${images.size}/3)"
    }

    /**
     * The duration is passed straight to Toaster and defaults to 0; every message uses the black
     * style.
     */
    fun showToast(text: String, duration: Int = 0) {
        val params = ToastParams()
        params.text = text
        params.style = BlackToastStyle()
        params.duration = duration
        Toaster.show(params)
    }


}
