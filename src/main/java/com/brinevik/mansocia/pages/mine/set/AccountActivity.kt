/*
 * Account and security screen that shows the stored phone number masked and opens
 * ChangePhoneActivity or LogoutActivity from two rows. The activity registers itself with App in
 * onCreate. The number is reread from PreferencesManager in onResume rather than onCreate, so it
 * refreshes each time the screen returns to the foreground.
 */
package com.brinevik.mansocia.pages.mine.set

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.brinevik.mansocia.App
import com.brinevik.mansocia.databinding.ActivityAccountBinding
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PreferencesManager

class AccountActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAccountBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.addActivity(this)
        enableEdgeToEdge()
        binding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.headerLayout.headerTitle.text = "账号与安全"

        binding.toChangeActivty.setOnClickListener {
            AppGlobals.application.apply {
                val intent = Intent(this, ChangePhoneActivity::class.java)
                // The activity is started from the application context, not this Activity, which
                // Android requires FLAG_ACTIVITY_NEW_TASK for.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
        binding.toLogoutActivty.setOnClickListener {
            AppGlobals.application.apply {
                val intent = Intent(this, LogoutActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
        binding.headerLayout.backImage.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Characters 3 to 6 are masked, so "13812345678" shows as "138****5678"; an empty number
        // is replaced by eleven zeros first, showing "000****0000".
        binding.phoneNumber.text = PreferencesManager(this).phone.run {
            if(isEmpty()) "00000000000"
            else this
        }.replaceRange(3,7,"****")
    }

}
