/*
 * Bottom sheet of actions on the user named by userId: report, set a remark, or share. The report
 * button starts ReportUserActivity with that id and the stored token. The remark button opens an
 * EditInfoInputDialog on the passed-in fragment manager and forwards its text to listener.remark.
 * Each of the three share buttons calls listener.share with its own fixed code. Every action
 * closes the sheet.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.App
import com.brinevik.mansocia.databinding.ShareBottomDialogFragmentBinding
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.uicommon.ReportUserActivity

open class ShareUserDialog(
    private val userId: String = "",
    private val supportFragmentManager: FragmentManager? = null,
    val listener: DialogListener? = null
) : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and read by the click listeners wired in onViewCreated; as a lateinit it
     * throws if read before inflation.
     */
    private lateinit var binding: ShareBottomDialogFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ShareBottomDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The token is read from PreferencesManager at click time, so it is the one stored when
        // the button is pressed, not when the dialog was built.
        binding.reportButton.setOnClickListener {
            val intent = Intent(context,ReportUserActivity::class.java)
            intent.putExtra("toUserId", userId)
            intent.putExtra("token", PreferencesManager(App.context).token)
            startActivity(intent)
            this@ShareUserDialog.dialog!!.dismiss()
        }
        // supportFragmentManager must be non-null here or the click throws. The sheet stays open
        // behind the input dialog and closes only after onText delivers the remark.
        binding.remarkButton.setOnClickListener {
            EditInfoInputDialog("请输入对方的备注",
                object : EditInfoInputDialog.EditInfoInputDialogListener {
                    override fun onText(content: String) {
                        listener?.remark(content)
                        this@ShareUserDialog.dialog!!.dismiss()
                    }
                }).show(supportFragmentManager!!, "remark")
        }
        // Codes passed to share: wxButton 0, wxCButton 1, qqButton 2. The listener alone gives
        // them meaning, and with a null listener the sheet just closes.
        binding.wxButton.setOnClickListener {
            listener?.share(0)
            dismiss()
        }
        binding.wxCButton.setOnClickListener {
            listener?.share(1)
            dismiss()
        }
        binding.qqButton.setOnClickListener {
            listener?.share(2)
            dismiss()
        }


    }

    /**
     * Implemented by the caller; remark receives the entered text and share receives one of the
     * codes 0, 1 or 2.
     */
    interface DialogListener {
        fun remark(title: String)
        fun share(type: Int)
    }

}
