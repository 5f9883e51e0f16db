/*
 * Runs an appeal form that collects a reason, an 11-character phone number and up to three
 * uploaded images, then sends them through HttpViewModel. Picking an image goes from imagePer to
 * selectImage to viewModel.uploadFile. The returned URL arrives on faceUrl, is appended to images,
 * and showImages redraws the previews. Submitting calls uploadAppeal with the URLs joined by
 * commas. The isReport observer either closes the screen or asks for a retry. The images list is
 * the state that the remove handlers and showImages share, and loadingDialog is shown before each
 * request and dismissed only by the observers.
 */
package com.brinevik.mansocia.pages

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.BlackToastStyle
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.brinevik.mansocia.R
import com.brinevik.mansocia.viewmodel.HttpViewModel
import com.brinevik.mansocia.views.dialog.LoadingDialog
import com.brinevik.mansocia.views.dialog.PermissionDialog
import com.brinevik.uicommon.databinding.ActivityUnsealInfoBinding

class UnSealInfoActivity : AppCompatActivity() {


    private lateinit var binding: ActivityUnsealInfoBinding
    /**
     * Created lazily on first access, which happens in onCreate when the observers are registered;
     * ViewModelProvider scopes it to this activity.
     */
    private val viewModel: HttpViewModel by lazy {
        ViewModelProvider(this)[HttpViewModel::class.java]
    }
    /**
     * Holds the URLs returned by the upload, not local paths; removing an entry shifts the later
     * ones down one index.
     */
    private val images = ArrayList<String>()
    /**
     * A single dialog instance serves both the upload and the submit requests, told apart only by
     * the tag passed to show.
     */
    private val loadingDialog = LoadingDialog()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //开启支持 edgeToEdge
        enableEdgeToEdge()
        binding = ActivityUnsealInfoBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Makes the text from links() clickable wherever it occurs inside binding.text.
        LinkBuilder.on(binding.text).addLinks(links())
            .build()

        binding.backImage.setOnClickListener {
            finish()
        }

        binding.ssImage.setOnClickListener {
            imagePer()
        }

        // Each remove handler checks the size first, so tapping an index that is no longer filled
        // does nothing; removing index 0 from [a, b, c] leaves [b, c], and showImages then hides
        // m3.
        binding.m1.setOnClickListener {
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

        // Fires after uploadFile; a null or empty value counts as a failed upload, and the dialog
        // is dismissed either way.
        viewModel.faceUrl.observe(this) {
            loadingDialog.dismiss()
            if (!it.isNullOrEmpty()) {
                images.add(it)
                showImages()
            } else {
                showToast(getString(R.string.net_error_re_upload_image))
            }
        }
        // Only 200 and -1 get a response; any other code just dismisses the dialog silently.
        viewModel.isReport.observe(this) {
            loadingDialog.dismiss()
            it?.let {
                if (it == 200) {
                    showToast(getString(R.string.subminted))
                    finish()
                }
                if (it == -1) {
                    showToast(getString(R.string.net_err_re_submint))
                }
            }
        }

        binding.button.setOnClickListener {
            val reason = binding.editRepostReason.text.toString()
            val phone = binding.editPhone.text.toString()
            if (reason.isEmpty()) {
                showToast(getString(R.string.p_banned_info))
                return@setOnClickListener
            }
            // The length test alone already rejects empty input; a 10-character entry fails here
            // too.
            if (phone.isEmpty() || phone.length != 11) {
                showToast(getString(R.string.p_in_phone_number))
                return@setOnClickListener
            }
            loadingDialog.show(supportFragmentManager, "report")
            // Has no trailing separator, and with no images the string is empty, so the appeal can
            // be sent without pictures.
            val imageList = images.joinToString(",")

            viewModel.uploadAppeal(
                phone, reason, imageList
            )
        }


    }

    @SuppressLint("StringFormatMatches")
    private fun imagePer() {
        // Only READ_MEDIA_IMAGES is checked, so the gallery opens only once that permission is
        // granted.
        if (XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES)) {
            selectImage()
        } else {
            // The explanation dialog stays on screen while the system request runs, and each
            // callback dismisses it.
            val per = PermissionDialog(getString(R.string.photo_car_per_info))
            per.show(supportFragmentManager, "per")
            // android13以上
            XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES).request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean
                    ) {
                        per.dismiss()
                        selectImage()
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean
                    ) {

                        super.onDenied(permissions, doNotAskAgain)
                        showToast(getString(R.string.not_get_image))
                        per.dismiss()
                    }
                })
        }
    }

    fun selectImage() {
        PictureSelector
            .create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Single selection mode means at most one item arrives, and its realPath is
                    // uploaded under the "appeal" tag.
                    if (result.isNotEmpty()) {
                        val path = result.first().realPath
                        loadingDialog.show(supportFragmentManager, "upload")
                        viewModel.uploadFile(path, "appeal")
                    }
                }

                // Cancelling leaves images and the dialog untouched, because nothing was shown
                // before the picker opened.
                override fun onCancel() {

                }
            })
    }

    /**
     * Visibility comes only from images.size; with two images, m1 and m2 show, m3 hides and
     * ssImage stays visible.
     */
    private fun showImages() {
        if (images.size >= 1) {
            binding.m1.visibility = View.VISIBLE
            Glide.with(this).load(images[0]).into(binding.sm1)
        } else {
            binding.m1.visibility = View.GONE
        }
        if (images.size >= 2) {
            binding.m2.visibility = View.VISIBLE
            Glide.with(this).load(images[1]).into(binding.sm2)
        } else {
            binding.m2.visibility = View.GONE
        }
        // With three images ssImage is hidden, so no fourth image can be picked until one is
        // removed.
        if (images.size == 3) {
            binding.m3.visibility = View.VISIBLE
            Glide.with(this).load(images[2]).into(binding.sm3)

            binding.ssImage.visibility = View.GONE
        } else {
            binding.m3.visibility = View.GONE
            binding.ssImage.visibility = View.VISIBLE
        }
    }

    /**
     * The caller's duration is passed straight to Toaster; it defaults to Toast.LENGTH_SHORT.
     */
    fun showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
        ToastParams().apply {
            this.text = text
            this.style = BlackToastStyle()
            this.duration = duration
            Toaster.show(this)
        }
    }

    /**
     * Returns a single link whose click opens WebViewActivity with a title and a url extra.
     */
    private fun links(): MutableList<Link> {
        val links = mutableListOf<Link>()
        val text = getString(R.string.person_info_zc)
        val link = Link(text).setTextColor(Color.parseColor("#111111"))
            .setTextColorOfHighlightedLink(Color.parseColor("#111111")).setUnderlined(false)
            .setBold(true).setOnClickListener {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("title", getString(R.string.person_info_zc))
                intent.putExtra("url", "https://app.example/protocol/")
                startActivity(intent)
            }
        links.add(link)
        return links
    }
}
