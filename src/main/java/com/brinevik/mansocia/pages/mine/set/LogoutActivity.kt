/*
 * Shows the account cancellation notice and holds the apply button behind a 30-second countdown.
 * The button label shows the seconds left on each tick, and the button is enabled when the timer
 * ends. A tap then opens LogoutDialog. The activity also registers itself through App.addActivity.
 */
package com.brinevik.mansocia.pages.mine.set

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.ActivityLogoutBinding
import com.brinevik.mansocia.utils.CountdownTimer
import com.brinevik.mansocia.views.dialog.LogoutDialog

class LogoutActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLogoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.addActivity(this)
        enableEdgeToEdge()

        binding = ActivityLogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.headerLayout.headerTitle.text = getString(R.string.acc_cancal_info)
        // Apart from the layout's starting state, end() is the only place that enables the button,
        // so it cannot be used before the 30 seconds pass.
        CountdownTimer(30, object : CountdownTimer.CountdownTimerListener{
            override fun update(time: Int) {
                // Label updates go through runOnUiThread so they reach the views on the main
                // thread.
                runOnUiThread {
                    binding.logoutButton.text = "申请注销账户(${time}s)"
                }
            }

            override fun end() {
                runOnUiThread {
                    binding.logoutButton.text = getString(R.string.apply_acc_cancel)
                    binding.logoutButton.isEnabled = true
                }
            }

        }).startCountdown()

        binding.logoutButton.setOnClickListener {
            LogoutDialog().show(supportFragmentManager, "logout")
        }

        binding.headerLayout.backImage.setOnClickListener {
            finish()
        }
    }
}
