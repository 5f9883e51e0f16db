/*
 * Shows one switch bound to the isTuiJian preference. Its state is read in onCreate, and each
 * toggle is written straight back through a new PreferencesManager.
 */
package com.brinevik.mansocia.pages.mine.set

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.brinevik.mansocia.App
import com.brinevik.mansocia.databinding.ActivityPrivacyBinding
import com.brinevik.mansocia.utils.PreferencesManager

class PrivacyActivity : AppCompatActivity() {
    private val binding: ActivityPrivacyBinding by lazy {
        ActivityPrivacyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.addActivity(this)
        enableEdgeToEdge()
        setContentView(binding.root)
        val headerLayoutBinding = binding.headerLayout
        headerLayoutBinding.headerTitle.text = "隐私设置"
        headerLayoutBinding.backImage.setOnClickListener {
            finish()
        }
        // The stored value is applied before the listener is attached, so restoring it does not
        // trigger a write back to preferences.
        binding.tuiButton.isChecked = PreferencesManager(this).isTuiJian
        binding.tuiButton.setOnCheckedChangeListener { button, isChecked ->
            PreferencesManager(this).isTuiJian = isChecked
        }
    }


}
