/*
 * Shows the signed-in user's profile for editing, lets each field be changed through a picker or
 * input dialog, uploads photos one at a time, and submits everything in one update call. onCreate
 * registers the LiveData observers and then asks MainViewModel for the user and the image review
 * state. The loaded user fills the views, and from then on the views themselves hold the pending
 * edits, because every dialog callback writes its choice straight back into its TextView. Photo
 * picks go through a permission check, a picker and UploadFileViewModel.uploadFile, and the
 * returned URLs build up in images keyed by upload type. The update button reads the views back,
 * turns placeholder labels into empty strings, and sends the values together with user, tag and
 * images; the updateInfo result code decides whether the screen closes.
 */
package com.brinevik.mansocia.pages.mine.set

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hjq.permissions.XXPermissions
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.ActivityEditPersonInfoBinding
import com.brinevik.mansocia.enums.UploadFileType
import com.brinevik.mansocia.ext.toNumberRole
import com.brinevik.mansocia.ext.toRole
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.pages.BaseCompatActivity
import com.brinevik.mansocia.utils.PermissionUtil
import com.brinevik.mansocia.utils.PicSelectorUtil
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.MainViewModel
import com.brinevik.mansocia.viewmodel.UploadFileViewModel
import com.brinevik.mansocia.views.dialog.AddressDialog
import com.brinevik.mansocia.views.dialog.DateDialog
import com.brinevik.mansocia.views.dialog.EditInfoInputDialog
import com.brinevik.mansocia.views.dialog.HeightDialog
import com.brinevik.mansocia.views.dialog.HobbyDialog
import com.brinevik.mansocia.views.dialog.LoadingDialog
import com.brinevik.mansocia.views.dialog.MudeDialog
import com.brinevik.mansocia.views.dialog.MyLoveShapeDialog
import com.brinevik.mansocia.views.dialog.MyShapeDialog
import com.brinevik.mansocia.views.dialog.MyTagDialog
import com.brinevik.mansocia.views.dialog.RoleDialog
import com.brinevik.mansocia.views.dialog.StateDialog
import com.brinevik.mansocia.views.dialog.WeightDialog
import com.brinevik.uicommon.IOSLoadingDialog

class EditPersonInfoActivity : BaseCompatActivity() {

    lateinit var binding: ActivityEditPersonInfoBinding
    /**
     * Selected tag: 0 means none, 1 shows icon_niu and any other value shows icon_nongfu. It is
     * seeded from the loaded user, overwritten by MyTagDialog and sent as is on update.
     */
    var tag = 0

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    internal val uploadFileViewModel: UploadFileViewModel by lazy {
        ViewModelProvider(this)[UploadFileViewModel::class.java]
    }

    /**
     * Shown when the update is submitted and dismissed in the updateInfo observer, whatever the
     * result code.
     */
    private val loadingDialog = LoadingDialog()
    /**
     * Empty until the user observer replaces it. It is passed whole to updateUserInfo, and its tag
     * seeds MyTagDialog.
     */
    private var user: RepoUser = RepoUser()

    /**
     * Uploaded image URLs keyed by UploadFileType.type. A second upload of the same type replaces
     * the earlier entry, and the whole map goes out with the profile update.
     */
    private val images = hashMapOf<String, String>()

    /**
     * Written by selectImage just before each upload starts, so the upload observer can file the
     * returned URL under the right key.
     */
    var uploadImageType = UploadFileType.HEAD

    /**
     * Separate from loadingDialog so the upload spinner and the save spinner are shown and
     * dismissed on their own.
     */
    private val loadingImageDialog = IOSLoadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Observers are registered before async() starts the requests that feed them.
        observe()
        clicks()
        async()
    }

    private fun async() {
        mainViewModel.getUser()
        // When this query's result arrives, its observer calls getUser again, so the user can be
        // loaded twice.
        mainViewModel.queryImageState()
    }

    private fun observe() {
        mainViewModel.user.observe(this) {
            user = it
            runOnUiThread { setInitView(it) }
        }
        // An empty URL counts as a failed upload. The label branch uses the view model's
        // uploadType, while the map key uses this activity's uploadImageType.
        uploadFileViewModel.uploadImage.observe(this) { url ->
            val type = uploadFileViewModel.uploadType.value
            val isSuccess = url.isNotEmpty()

            dismissLoadingImageDialog()
            images[uploadImageType.type] = url
            when(type) {
                UploadFileType.HEAD -> updateUploadImageStateText(binding.m0, isSuccess)
                UploadFileType.TRAVEL -> updateUploadImageStateText(binding.m1,isSuccess)
                UploadFileType.INTERESTING -> updateUploadImageStateText(binding.m2,isSuccess)
                UploadFileType.FOOD -> updateUploadImageStateText(binding.m4,isSuccess)
                UploadFileType.PET -> updateUploadImageStateText(binding.m5,isSuccess)
                UploadFileType.HOBBY -> updateUploadImageStateText(binding.m3,isSuccess)
                else -> updateUploadImageStateText(binding.backgroundText,isSuccess)
            }
        }

        // Reloading the user lets updateImageState redraw the review labels from the fresh states.
        mainViewModel.queryImageState.observe(this) {
            mainViewModel.getUser()
        }

        // Result codes: 200 shows the success toast and closes the screen, 15 shows the
        // duplicate-name toast, and null or any other code shows the network-error toast. For
        // example, 15 passes the outer test (15 != 200) and fails the inner one, so it lands on
        // the duplicate-name branch.
        uploadFileViewModel.updateInfo.observe(this) {
            loadingDialog.dismiss()
            if(it == null || it != 200) {
                if(it == null || it != 15) {
                    showToast("网络异常，请重新发布")
                }else showToast("用户名重复")
            }else {
                showToast("个人资料修改成功")
                finish()
            }
        }
    }

    /**
     * Empty server values are shown as the placeholder label "立即补充", which the update handler maps
     * back to an empty string. Height and weight are cut to whole numbers, for example 175.6 gives
     * "175cm" and is later parsed back as 175.0.
     */
    private fun setInitView(user: RepoUser) {

        binding.nameText.setText(user.userName)
        binding.dateText.setText(user.birthday)
        binding.heightText.setText("${user.height.toInt()}cm")
        binding.weightText.setText("${user.weight.toInt()}kg")
        binding.qianText.setText(user.autograph.ifEmpty { "立即补充" })
        // backgroundUrlState 0 shows the under-review label. Any other state shows the
        // placeholder, and the background image itself is not loaded here.
        binding.backgroundText.setText(if (user.backgroundUrlState == 0) {
            "审核中"
        }else {
            "立即补充"
        })
        // The attribute goes through toRole for display, and an empty result falls back to
        // "Bottom". The update handler turns the shown text back into a number with toNumberRole.
        binding.role.setText(user.attribute.toRole().ifEmpty { "Bottom" })
        binding.shapeText.setText(user.type.ifEmpty { "立即补充" })
        binding.loveShapeText.setText(user.loveType.ifEmpty { "立即补充" })
        binding.state.setText(user.emotionalState.ifEmpty { "立即补充" })
        binding.muText.setText(user.purposeOfMakingFriends.ifEmpty { "立即补充" })
        binding.address.setText(user.residence.ifEmpty { "立即补充" })
        binding.funText.setText(user.interest.ifEmpty { "立即补充" })

        // Copied into the field so the tag is kept even when the tag dialog is never opened.
        tag = user.tag
        if(user.tag == 0) {
            binding.tagText.setText("立即补充")
            binding.tagIcon.visibility = View.GONE
        }else {
            binding.tagText.setText("")
            binding.tagIcon.visibility = View.VISIBLE
            binding.tagIcon.setImageResource(
                if(user.tag == 1) R.mipmap.icon_niu
                else R.mipmap.icon_nongfu
            )
        }
        updateImageState(user)
    }

    private fun clicks() {
        binding.backImage.setOnClickListener { onBackPressed() }
        binding.updateButton.setOnClickListener {
            // Nickname is the only field checked before submitting.
            if(binding.nameText.text.isEmpty()) {
                showToast("请填写您的昵称")
                return@setOnClickListener
            }
            loadingDialog.show(supportFragmentManager, "edit_info")
            // Role, date and shape are sent exactly as displayed. Unlike the fields below, they
            // get no placeholder check.
            val role = binding.role.text.toString().toNumberRole()
            val date = binding.dateText.text.toString()
            val shapeText = binding.shapeText.text.toString()
            // The user ID comes from PreferencesManager, not from the loaded user.
            val userId = PreferencesManager(this).userId
            val nickname = binding.nameText.text.toString()

            // A field still showing the placeholder label is sent as an empty string.
            val emotionalText = if(binding.state.text.toString() == "立即补充") ""
                else binding.state.text.toString()
            val autographInput = if(binding.qianText.text.toString() == "立即补充") ""
                else binding.qianText.text.toString()
            val hobby = if(binding.funText.text.toString() == "立即补充") ""
                else binding.funText.text.toString()
            val mudeText = if(binding.muText.text.toString() == "立即补充") ""
                else binding.muText.text.toString()
            val addressText = if(binding.address.text.toString() == "立即补充") ""
                else binding.address.text.toString()
            val loveText = if(binding.loveShapeText.text.toString() == "立即补充") ""
            else binding.loveShapeText.text.toString()
            // Accepts both "175cm" from setInitView and "175 cm" from HeightDialog: the unit is
            // stripped and trim removes the leftover space, giving 175.0.
            val heightText = binding.heightText.text.toString()
                .replace("cm","")
                .replace("CM","").trim().toDouble()
            val weightText = binding.weightText.text.toString()
                .replace("kg","")
                .replace("KG","").trim().toDouble()

            // Sends the loaded user, the current tag and every collected image URL together with
            // the edited fields.
            uploadFileViewModel.updateUserInfo(
                role,
                date,
                shapeText,
                userId,
                nickname,
                emotionalText,
                autographInput,
                hobby,
                mudeText,
                addressText,
                loveText,
                heightText,
                weightText,
                user,
                tag,
                images
            )
        }

        binding.dateButton.setOnClickListener {
            val date = binding.dateText.text.toString()
            // The dialog starts from the current date text, and the picked values are joined as
            // year-month-day.
            DateDialog(date, object : DateDialog.DateDialogListener {
                override fun onDate(year: String, month: String, day: String) {
                    binding.dateText.setText("$year-$month-$day")
                }
            }).show(supportFragmentManager, "date")
        }

        binding.qianButton.setOnClickListener {
            // No current value is passed, so the input dialog opens with only its prompt.
            EditInfoInputDialog("请输入您的签名", object : EditInfoInputDialog.EditInfoInputDialogListener {
                override fun onText(content: String) {
                    binding.qianText.setText(content)
                }
            }).show(supportFragmentManager, "autograph")
        }

        binding.heightButton.setOnClickListener {
            val listener = object : HeightDialog.HeightDialogListener {
                override fun onRole(value: String) {
                    // The space before "cm" is removed by trim when the update handler parses the
                    // height.
                    binding.heightText.setText("$value cm")
                }
            }
            val height = binding.heightText.text.toString()
            HeightDialog(listener, height).show(supportFragmentManager, "height")
        }

        binding.nameButton.setOnClickListener {
            EditInfoInputDialog("请输入您的昵称", object : EditInfoInputDialog.EditInfoInputDialogListener {
                override fun onText(content: String) {
                    binding.nameText.setText(content)
                }
            }).show(supportFragmentManager, "name")
        }

        binding.weightButton.setOnClickListener {
            // WeightDialog's listener interface is named HeightDialogListener. The value is
            // written with a " kg" suffix, which the update handler strips.
            val listener = object : WeightDialog.HeightDialogListener {
                override fun onRole(value: String) {
                    binding.weightText.setText("$value kg")
                }
            }
            val weight = binding.weightText.text.toString()
            WeightDialog(listener, weight).show(supportFragmentManager, "weight")
        }

        binding.roleButton.setOnClickListener {
            val listener = object : RoleDialog.RoleDialogListener {
                override fun onRole(value: String) {
                    binding.role.setText(value)
                }
            }
            val role = binding.role.text.toString()
            RoleDialog(listener, role).show(supportFragmentManager, "role")
        }

        binding.myTagButton.setOnClickListener {
            // The dialog is seeded with user.tag, the loaded value, rather than the tag field. The
            // icon choice uses the same mapping as setInitView.
            MyTagDialog(object : MyTagDialog.DialogListener {
                override fun onValue(value: Int) {
                    tag = value
                    binding.tagText.setText("")
                    binding.tagIcon.visibility = View.VISIBLE
                    binding.tagIcon.setImageResource(
                        if(value == 1) R.mipmap.icon_niu
                        else R.mipmap.icon_nongfu
                    )
                }
            }, user.tag).show(supportFragmentManager, "tag")
        }

        binding.stateButton.setOnClickListener {
            val listener = object : StateDialog.StateDialogListener {
                override fun onRole(value: String) {
                    binding.state.setText(value)
                }
            }
            val state = binding.state.text.toString()
            StateDialog(listener, state).show(supportFragmentManager, "state")
        }

        binding.muButton.setOnClickListener {
            val listener = object : MudeDialog.MudeDialogListener {
                override fun onRole(value: String) {
                    binding.muText.setText(value)
                }
            }
            val mude = binding.muText.text.toString()
            MudeDialog(listener, mude).show(supportFragmentManager, "objective")
        }

        binding.myShapeButton.setOnClickListener {
            val listener = object : MyShapeDialog.DialogListener {
                override fun onValue(value: String) {
                    binding.shapeText.setText(value)
                }
            }
            val shape = binding.shapeText.text.toString()
            MyShapeDialog(listener, shape).show(supportFragmentManager, "MyShape")
        }

        binding.myLoveShapeButton.setOnClickListener {
            val listener = object : MyLoveShapeDialog.DialogListener {
                override fun onValue(value: String) {
                    binding.loveShapeText.setText(value)
                }
            }
            val mude = binding.loveShapeText.text.toString()
            MyLoveShapeDialog(listener, mude).show(supportFragmentManager, "MyLove")
        }

        binding.hobbyButton.setOnClickListener {
            val listener = object : HobbyDialog.DialogListener {
                override fun onValue(value: String) {
                    binding.funText.setText(value)
                }
            }
            val hobby = binding.funText.text.toString()
            HobbyDialog(listener, hobby).show(supportFragmentManager, "hobby")
        }

        binding.addressButton.setOnClickListener {
            // No current address is passed to the dialog.
            AddressDialog(object : AddressDialog.DialogListener {
                override fun onValue(value: String) {
                    binding.address.setText(value)
                }
            }).show(supportFragmentManager, "address")
        }

        // Each photo slot maps to one upload type, and the background button uses BACK.
        binding.headerIcon.setOnClickListener { imagePer(UploadFileType.HEAD) }
        binding.beButton.setOnClickListener { imagePer(UploadFileType.TRAVEL) }
        binding.funButton.setOnClickListener { imagePer(UploadFileType.INTERESTING) }
        binding.eatButton.setOnClickListener { imagePer(UploadFileType.FOOD) }
        binding.dogButton.setOnClickListener { imagePer(UploadFileType.PET) }
        binding.hotButton.setOnClickListener { imagePer(UploadFileType.HOBBY) }
        binding.backgroundButton.setOnClickListener { imagePer(UploadFileType.BACK) }
    }

    /**
     * Only the header passes isHeader, so only it gets the default placeholder image. The
     * background is not handled here.
     */
    private fun updateImageState(user: RepoUser) {
        loadImage(
            user.headerUrl,
            user.headerUrlState,
            binding.headerIcon,
            binding.m0,
            true
        )
        loadImage(
            user.beautifulMomentPhotosUrl,
            user.beautifulMomentPhotosUrlState,
            binding.funIcon,
            binding.m2
        )
        loadImage(
            user.petPhotosUrl,
            user.petPhotosUrlState,
            binding.dogIcon,
            binding.m5
        )
        loadImage(
            user.hobbyPhotosUrl,
            user.hobbyPhotosUrlState,
            binding.hotIcon,
            binding.m3
        )
        loadImage(
            user.foodPhotosUrl,
            user.foodPhotosUrlState,
            binding.eatIcon,
            binding.m4
        )
        loadImage(
            user.travelPhotosUrl,
            user.travelPhotosUrlState,
            binding.beIcon,
            binding.m1
        )
    }

    /**
     * Reports the upload outcome with a toast.
     */
    private fun updateUploadImageStateText(textView: TextView, isSuccess: Boolean) {
        if(isSuccess) showToast("上传图片成功")
        else showToast("网络错误，请尝试重新上传图片")
    }

    /**
     * Both READ_MEDIA_IMAGES and CAMERA must already be granted to go straight to the picker.
     * Otherwise PermissionUtil shows an explanation dialog, and its callback opens the picker.
     */
    private fun imagePer(type: UploadFileType) {
        if (XXPermissions.isGranted(
                this,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA
            )
        ) {
            selectImage(type)
        } else {
            PermissionUtil.showPermissionDialog(
                this,
                supportFragmentManager,
                "相机/相册权限、方便用户使用(相机拍摄/相册)照片、视频，设置为个人资料头像、发送照片或视频、发布动态等。",
                "相机/相册",
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
                )
            ) {
                selectImage(type)
            }
        }
    }

    // state: 0 under review, 1 approved (label hidden), 2 rejected
    private fun loadImage(url: String, state: Int, imageView: ImageView, textView: TextView, isHeader: Boolean = false) {
        // Both branches load the image as a bitmap with full disk caching. They differ only in the
        // header's placeholder.
        if(isHeader) Glide.with(this)
            .asBitmap()
            .load(url)
            .placeholder(R.mipmap.de_header)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
        else Glide.with(this)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
        // Only state 1 hides the label. States 0 and 2 show their text, and any other state shows
        // the label with empty text.
        val isPass = state == 1
        textView.visibility = if(isPass) View.GONE
            else View.VISIBLE
        textView.setText(
            when(state) {
            0 -> "审核中"
            2 -> "未通过"
            else ->  {
                ""
            }
        })

    }

    /**
     * Internal, so code outside this class can show the same upload spinner.
     */
    internal fun showLoadingImageDialog() {
        loadingImageDialog.setHintMsg("上传中")
        loadingImageDialog.show(supportFragmentManager, "upload")
    }

    private fun dismissLoadingImageDialog() {
        loadingImageDialog.dismiss()
    }

    private fun selectImage(type: UploadFileType) {
        PicSelectorUtil.selector(this) {
            // An empty pick result leaves the screen unchanged and starts no upload.
            if (it.isEmpty()) return@selector
            val icon = when(type) {
                UploadFileType.HEAD -> binding.headerIcon
                UploadFileType.TRAVEL -> binding.beIcon
                UploadFileType.INTERESTING -> binding.funIcon
                UploadFileType.FOOD -> binding.eatIcon
                UploadFileType.PET -> binding.dogIcon
                UploadFileType.HOBBY -> binding.hotIcon
                else -> binding.bc
            }
            // The background has no preview here. Its label switches to the selected text instead.
            if(type == UploadFileType.BACK) {
                binding.backgroundText.setText("已选择")
            }else {
                Glide.with(this).load(it)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(icon)
            }
            showLoadingImageDialog()
            // Set before uploadFile so the observer files the returned URL under this type.
            uploadImageType = type
            uploadFileViewModel.uploadFile(it, type)
            // Hides the slot's review label, since the new image has not been reviewed yet. The
            // background has no label in this set.
            when(type) {
                UploadFileType.HEAD -> binding.m0.visibility = View.GONE
                UploadFileType.TRAVEL -> binding.m1.visibility = View.GONE
                UploadFileType.INTERESTING -> binding.m2.visibility = View.GONE
                UploadFileType.FOOD -> binding.m4.visibility = View.GONE
                UploadFileType.PET -> binding.m5.visibility = View.GONE
                UploadFileType.HOBBY -> binding.m3.visibility = View.GONE
                else -> {}
            }
        }
    }
}
