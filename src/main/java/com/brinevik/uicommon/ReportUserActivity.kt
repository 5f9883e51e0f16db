/*
 * Shows the report categories for the user given in the toUserId extra. Tapping a category opens
 * ReportInfoActivity, passing the tapped view's tag as the title along with the same user id.
 */
package com.brinevik.uicommon

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.brinevik.uicommon.databinding.ActivityReportUserBinding

class ReportUserActivity : AppCompatActivity() {

    private lateinit var binding: ActivityReportUserBinding

    private var toUserId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityReportUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toUserId = intent.getStringExtra("toUserId") ?: ""
        binding.backImage.setOnClickListener {
            finish()
        }
    }

    /**
     * Takes its title from the clicked view's tag, so each category view needs a tag set; that
     * text becomes the title ReportInfoActivity shows and submits.
     */
    fun toReportInfo(view: View) {
        val intent = Intent(this, ReportInfoActivity::class.java)
        intent.putExtra("title", view.tag.toString())
        intent.putExtra("toUserId", toUserId)
        startActivity(intent)
    }
}
