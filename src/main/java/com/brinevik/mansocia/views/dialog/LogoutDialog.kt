/*
 * Bottom sheet with two buttons: `agreeButton` simply closes it, while `ok` closes it and then
 * opens `LogoutReasonActivity`. Unlike the login dialogs it takes no listener, so a recreated
 * instance loses nothing and needs no self-dismiss.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.databinding.LogoutBottomDialogFragmentBinding
import com.brinevik.mansocia.pages.mine.set.LogoutReasonActivity
import com.brinevik.mansocia.utils.AppGlobals

open class LogoutDialog() : BottomSheetDialogFragment() {


    private lateinit var binding: LogoutBottomDialogFragmentBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LogoutBottomDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            agreeButton.setOnClickListener {
                dismiss()
            }
            ok.setOnClickListener {
                dismiss()
                // The activity is started from the application context rather than the fragment's,
                // so it does not depend on the fragment still being attached after `dismiss()`.
                // Starting an activity from a non-activity context requires
                // `FLAG_ACTIVITY_NEW_TASK`; without it the call throws.
                AppGlobals.application.let { APP ->
                    val intent = Intent(APP, LogoutReasonActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    APP.startActivity(intent)
                }
            }
        }
    }

}
