/*
 * Shows a locked-account screen whose title and message come from the integer "type" intent extra,
 * which indexes two parallel three-entry lists. Negative types are folded onto the same indices
 * first. The back icon opens PhoneLoginActivity and finishes this screen, while the appeal button
 * opens UnSealInfoActivity and leaves this screen on the stack.
 */
package com.brinevik.mansocia.pages

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.brinevik.mansocia.databinding.ActivityBannedBinding
import com.brinevik.mansocia.pages.login.PhoneLoginActivity
import com.brinevik.mansocia.utils.AppGlobals
import kotlin.math.abs

class BannedActivity : BaseCompatActivity() {

    private val contentList = arrayListOf(
        "您的账号因涉嫌发布违规内容，已被禁止登录\n如有疑问，请点击下方“申诉”按钮进行申诉。",
        "您的账号因涉嫌发布违规内容，已被锁定设备\n如有疑问，请点击下方“申诉”按钮进行申诉。",
        "您的账号因被判定为未成年，已被永久禁止登录\n暂不支持申诉。一同APP禁止未成年注册与使用\n倡导文明上网，共创清朗网络环境。",
    )
    private val titleList = arrayListOf<String>("账号已锁定", "设备已锁定", "封禁")
    private lateinit var binding: ActivityBannedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityBannedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra defaults to 0; a negative value -n becomes n-1, so -1 maps to 0, -2 to 1
        // and -3 to 2.
        var type = intent.getIntExtra("type", 0)
        if (type < 0) {
            type = abs(type) - 1
        }
        // The message at index 2 states that appeals are not supported, so the button row is
        // hidden for it.
        if(type==2){
            binding.buttons.visibility = View.GONE;
        }
        // Both lists are indexed directly, so any type outside 0..2 after folding throws
        // IndexOutOfBoundsException.
        binding.contents.text = contentList[type]
        binding.headerLayout.headerTitle.text = titleList[type]
        binding.headerLayout.backImage.setOnClickListener {
            // The application context is used rather than this Activity, which is why
            // FLAG_ACTIVITY_NEW_TASK is added before startActivity.
            val intent = Intent(AppGlobals.application, PhoneLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppGlobals.application.startActivity(intent)
            finish()
        }
        binding.appealButton.setOnClickListener {
            val intent = Intent(AppGlobals.application, UnSealInfoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppGlobals.application.startActivity(intent)
        }
    }
}
