/*
 * Top-anchored dialog that shows the text passed as title as a notice while a permission is
 * requested. The style is set in onCreate, the window gravity in onCreateDialog and again in
 * onStart, and the text is filled in once the view exists.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.PermissionDialogBinding

open class PermissionDialog(private val title: String = "",
                       private val showButtons: Boolean = false,
                        private val block: (PermissionDialog) -> Unit = {}) : DialogFragment() {
    private lateinit var binding: PermissionDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart; the permission
        // answer closes only the caller's first one, so this one closes.
        if (savedInstanceState != null) dismiss()
        // setStyle has to run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Theme_ActivityDialogStyle1)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PermissionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, once the dialog window exists, and repeats the top placement.
        dialog?.window?.setGravity(Gravity.TOP)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.TOP)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty title leaves the content text blank.
        binding.content.setText(title)
    }
}
