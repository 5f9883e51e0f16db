/*
 * Collects a profile after login (nickname, avatar, birth date, height, weight and three tag
 * choices) and submits it through LoginViewModel. onCreate reads the user id from the intent. It
 * then runs init, which seeds the default date, observes the view model's LiveData and installs
 * the tag adapters, followed by clicks, which wires the listeners. Picking an avatar uploads it at
 * once, and the resulting faceUrl value is read only later, when the submit button is pressed. A
 * successful update opens MainActivity and closes this screen.
 */
package com.brinevik.mansocia.pages.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.ActivityEditLoginInfoBinding
import com.brinevik.mansocia.enums.UploadFileType
import com.brinevik.mansocia.ext.dip2px
import com.brinevik.mansocia.pages.BaseCompatActivity
import com.brinevik.mansocia.pages.MainActivity
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PermissionUtil
import com.brinevik.mansocia.utils.PicSelectorUtil
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.login.LoginViewModel
import com.brinevik.mansocia.views.dialog.DateDialog
import com.brinevik.mansocia.views.dialog.HeightDialog
import com.brinevik.mansocia.views.dialog.LoadingDialog
import com.brinevik.mansocia.views.dialog.WeightDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

class EditLoginInfoActivity : BaseCompatActivity() {
    lateinit var binding: ActivityEditLoginInfoBinding
    /**
     * Created lazily on first access, scoped to this activity, so it is never touched before
     * onCreate.
     */
    private val viewModel: LoginViewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }
    /**
     * Local path of the last picked avatar; stays empty until selectImage receives a non-empty
     * path.
     */
    private var faceFilePath: String = ""
    private var userId = ""
    /**
     * One dialog instance is shared by the avatar upload and the submit request; each result
     * observer dismisses it.
     */
    private val loadingDialog = LoadingDialog()
    /**
     * Labels for flowLayout1; the submitted attribute is the label at the selected position.
     */
    val data1 = arrayListOf("Bottom", "Top", "Versatile", "Vers Bottom", "Vers Top", "\u5176\u4ed6")
    /**
     * Shared by flowLayout2 and flowLayout3, so indices from either layout's selectedList look up
     * labels in this list.
     */
    val data2 = arrayListOf("\u808c\u8089", "\u504f\u7626", "\u5300\u79f0", "\u8089\u58ee", "\u5fae\u58ee", "\u504f\u80d6")

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEditLoginInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws NullPointerException if the activity is started without a "userId" extra,
        // so every caller must supply it.
        userId = intent.getStringExtra("userId")!!
        init()
        clicks()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun init() {
        // Subtracts 18 years from today and formats the result as yyyy-MM-dd, which is the date
        // shown until the user picks another.
        val eighteenYearsAgo =
            LocalDate.now().plus(Period.ofYears(18).negated()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        binding.infoDate.text = eighteenYearsAgo
        // A null or empty URL counts as a failed upload. On success the value is only kept in the
        // LiveData, and the submit handler reads it from there.
        viewModel.faceUrl.observe(this) {
            loadingDialog.dismiss()
            if (it.isNullOrEmpty()) {
                showToast(getString(R.string.net_err_rep))
            }
        }
        // The start goes through the Application context, so FLAG_ACTIVITY_NEW_TASK is required
        // for startActivity to accept a non-activity context.
        viewModel.isUpdateLoginInfo.observe(this) {
            loadingDialog.dismiss()
            if (it) {
                val application = AppGlobals.getApplication()
                val intent = Intent(application, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent)
                finish()

            } else {
                showToast(getString(R.string.net_err_rep))
            }
        }
        data1.apply {
            val adapter = object : TagAdapter<String>(data1) {
                override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                    return flowItem(t)
                }
            }
            // With a limit of 1, selectedList holds at most one index, which the later first()
            // calls rely on.
            binding.flowLayout1.setMaxSelectCount(1)
            binding.flowLayout1.adapter = adapter
        }
        data2.apply {
            val adapter = object : TagAdapter<String>(data2) {
                override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                    return flowItem(t)
                }
            }
            binding.flowLayout2.setMaxSelectCount(1)
            binding.flowLayout2.adapter = adapter
        }
        // No selection limit here; the chosen tags are sent comma-joined
        data2.apply {
            val adapter = object : TagAdapter<String>(data2) {
                override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                    return flowItem(t)
                }
            }
            binding.flowLayout3.adapter = adapter
        }
    }

    private fun clicks() {
        binding.loginButton.setOnClickListener {
            if (binding.nickName.text.isEmpty() ||
                binding.flowLayout1.selectedList.isEmpty() ||
                binding.flowLayout2.selectedList.isEmpty() ||
                binding.flowLayout3.selectedList.isEmpty()
            ) {
                showToast(getString(R.string.p_comp_info_register))
            } else {
                val list = mutableListOf<String>()
                // Labels come out in list order, not in tap order: selected indices {4, 1} join as
                // the label at index 1, then the one at index 4.
                data2.forEachIndexed { index, s ->
                    if (binding.flowLayout3.selectedList.contains(index)) {
                        list.add(s)
                    }
                }
                val expand = list.toList().joinToString(",")
                loadingDialog.show(supportFragmentManager, "editInfo")
                // headerUrl falls back to "" when no upload has succeeded. Height text such as
                // "175cm" becomes 175.0, and weight is parsed the same way after removing "kg".
                // The last three arguments are always passed as 0.0, 0.0 and "".
                viewModel.loginUpdateUserInfo(


                    headerUrl = viewModel.faceUrl.value ?: "",
                    attribute = let {
                        val list = mutableListOf<String>()
                        data1.forEachIndexed { index, s ->
                            if (binding.flowLayout1.selectedList.contains(index)) {
                                list.add(s)
                            }
                        }
                        // Cannot hit an empty list, because the check above requires a selection
                        // and the layout allows only one.
                        list.toList().first()
                    },
                    birthday = binding.infoDate.text.toString(),
                    height = binding.infoHeight.text.toString().replace("cm", "").trim().toDouble(),
                    loveType = if (expand.isNotEmpty()) expand else "",
                    type = let {
                        val list = mutableListOf<String>()
                        data2.forEachIndexed { index, s ->
                            if (binding.flowLayout2.selectedList.contains(index)) {
                                list.add(s)
                            }
                        }
                        // Same single-selection guarantee as for attribute, here from flowLayout2.
                        list.toList().first()
                    },
                    userId = userId,
                    userName = binding.nickName.text.toString(),
                    weight = binding.infoWeight.text.toString().replace("kg", "").trim().toDouble(),
                    0.0,
                    0.0,
                    ""
                )
            }
        }
        binding.loadHeaderButton.setOnClickListener {
            // Both permissions must be granted. Otherwise an explanation dialog requests them, and
            // its block opens the picker afterwards.
            if (XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES, Permission.CAMERA)) {
                selectImage()
            } else {
                PermissionUtil.showPermissionDialog(
                    context = this,
                    supportFragmentManager = supportFragmentManager,
                    topTitle = getString(R.string.photo_car_per_info),
                    permissionTitle = getString(R.string.pic_mer),
                    permission = arrayOf(
                        Permission.READ_MEDIA_IMAGES,
                        Permission.CAMERA,

                        ),
                    block = { selectImage() }
                )
            }
        }
        binding.infoDate.setOnClickListener {
            // The dialog receives the current text as its starting value, and its callback
            // rebuilds the text from the three parts joined by hyphens.
            val dateDialog = DateDialog(binding.infoDate.text.toString(), object : DateDialog.DateDialogListener {
                override fun onDate(year: String, month: String, day: String) {
                    binding.infoDate.text = "$year-$month-$day"
                }

            })
            dateDialog.show(supportFragmentManager, "date")
        }
        binding.infoHeight.setOnClickListener {
            val heightDialog = HeightDialog(object : HeightDialog.HeightDialogListener {
                override fun onRole(value: String) {
                    // Adds the unit suffix that the submit handler strips before parsing.
                    binding.infoHeight.text = "${value}cm"
                }

            }, binding.infoHeight.text.toString())
            heightDialog.show(supportFragmentManager, "height")
        }
        binding.infoWeight.setOnClickListener {
            val weightDialog = WeightDialog(object : WeightDialog.HeightDialogListener {
                override fun onRole(value: String) {
                    binding.infoWeight.text = "${value}kg"
                }

            }, binding.infoWeight.text.toString())
            weightDialog.show(supportFragmentManager, "weight")

        }
    }

    fun selectImage() {
        // An empty path from the picker is ignored, so a cancelled pick leaves the previous avatar
        // and faceUrl untouched.
        PicSelectorUtil.selector(this) {
            if (it.length > 0) {
                faceFilePath = it
                // Shows the local file immediately. The server URL arrives later through the
                // faceUrl observer, which also dismisses the loading dialog.
                Glide.with(this)
                    .load(faceFilePath)
                    .into(binding.headerImage)
                loadingDialog.show(supportFragmentManager, "editInfo")
                viewModel.uploadFile(faceFilePath, UploadFileType.HEAD)
            }
        }
    }


    /**
     * Builds one tag view per label for the adapters above, converting its sizes and padding from
     * dp to pixels with dip2px.
     */
    fun flowItem(data: String): TextView {
        val tv = TextView(this)
        tv.text = data
        tv.textSize = 12f
        tv.setTextColor(getColor(R.color.f111111))
        tv.minHeight = 24f.dip2px(this)
        tv.minWidth = 40f.dip2px(this)
        tv.gravity = Gravity.CENTER
        tv.setBackgroundResource(R.drawable.edit_info_tag_radio_bg)
        tv.setPadding(8f.dip2px(this), 0, 8f.dip2px(this), 0)
        return tv
    }
}
