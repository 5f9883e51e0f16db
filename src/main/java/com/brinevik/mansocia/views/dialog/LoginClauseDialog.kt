/*
 * Bottom sheet that asks the user to accept terms: the agree button notifies an optional listener
 * and then closes the sheet. Two text items each open `WebViewActivity` with a "title" and a "url"
 * extra. The listener arrives only through the constructor, so it is not kept when Android
 * recreates the fragment. That is why `onCreate` dismisses a restored instance instead of showing
 * a sheet whose button would do nothing.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.databinding.LoginPromptBottomDialogFragmentBinding
import com.brinevik.mansocia.pages.WebViewActivity

/**
 * The class is open and the listener may be null; with a null listener, agree only closes the
 * sheet.
 */
open class LoginClauseDialog(private var loginClauseDialogListener: LoginClauseDialogListener? = null) :
    BottomSheetDialogFragment() {


    private lateinit var binding: LoginPromptBottomDialogFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginPromptBottomDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Plain delegation: unlike the other dialogs, this one keeps the default
        // cancel-on-outside-touch behaviour.
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            agreeButton.setOnClickListener {
                // `agree()` runs before `dismiss()`, so the callback is delivered while the sheet
                // is still showing.
                loginClauseDialogListener?.agree()
                dismiss()
            }
            loginProtocol.setOnClickListener {
                // Here `startActivity` is the fragment's own; it requires the fragment to be
                // attached, which holds inside a click on its view.
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", "https://legal.example/protocol/useragreement/")
                startActivity(intent)
            }
            loginPrivacy.setOnClickListener {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", "https://legal.example/protocol/")
                startActivity(intent)
            }
        }
    }

    interface LoginClauseDialogListener {

        fun agree()

    }

}
