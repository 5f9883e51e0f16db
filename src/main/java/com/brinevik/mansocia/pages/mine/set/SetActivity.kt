/*
 * Settings menu whose three entries open AccountActivity, PrivacyActivity and AboutActivity. A
 * header back button finishes this screen.
 */
package com.brinevik.mansocia.pages.mine.set

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.brinevik.mansocia.App
import com.brinevik.mansocia.databinding.ActivitySetBinding
import com.brinevik.mansocia.utils.AppGlobals

class SetActivity : AppCompatActivity() {
    private val binding: ActivitySetBinding by lazy {
        ActivitySetBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with App lets App.finishAllActivity, called after account deletion, close
        // this screen as well.
        App.addActivity(this)
        enableEdgeToEdge()
        setContentView(binding.root)
        val headerLayoutBinding = binding.headerLayout
        headerLayoutBinding.headerTitle.text = "设置"

        // Each entry starts its screen from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity context.
        binding.toAccountActivity.setOnClickListener {
            val intent = Intent(AppGlobals.application, AccountActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppGlobals.application.startActivity(intent)
        }
        binding.privacyButton.setOnClickListener {
            val intent = Intent(AppGlobals.application, PrivacyActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppGlobals.application.startActivity(intent)
        }
        binding.toAboutActivity.setOnClickListener {
            val intent = Intent(AppGlobals.application, AboutActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppGlobals.application.startActivity(intent)
        }
        headerLayoutBinding.backImage.setOnClickListener {
            finish()
        }
    }


}
