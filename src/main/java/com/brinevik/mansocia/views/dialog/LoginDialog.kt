/*
 * Modal consent dialog shown before login, whose choices all go to an optional
 * `LoginDialogListener`. `onCreate` applies a rounded style. `onCreateDialog` blocks outside taps
 * and consumes every key, and `onViewCreated` wires the agree and exit buttons. It then uses
 * LinkBuilder to bold certain phrases in five text views; only the two bracketed document titles
 * in `xyT` get click handlers that open `WebViewActivity`. As in `LoginClauseDialog`, the
 * constructor-supplied listener is lost on recreation, so a restored instance dismisses itself.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.LoginPromptDialogFragmentBinding
import com.brinevik.mansocia.pages.WebViewActivity

class LoginDialog(private val loginDialogListener: LoginDialogListener? = null) : DialogFragment() {

    private lateinit var binding: LoginPromptDialogFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
        // `setStyle` only takes effect if called before the dialog is created, which is why it
        // sits in `onCreate` rather than `onCreateDialog`.
        setStyle(STYLE_NORMAL, R.style.RoundedDialogFragmentStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginPromptDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This drawable replaces the default window background and works together with the rounded
        // style set in `onCreate`.
        dialog.window?.setBackgroundDrawableResource(R.drawable.login_dialog_bg_20)
        dialog.setCanceledOnTouchOutside(false)
        // Consume every key; releasing back exits instead of closing the dialog
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK
                && event.action == KeyEvent.ACTION_UP
            ) {
               // Because the listener returns true for `ACTION_DOWN` too, one back press calls
               // `exit()` exactly once, on release. The dialog itself stays open unless the
               // listener closes it.
               loginDialogListener?.exit()
            }
            true
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            agreeButton.setOnClickListener {
                loginDialogListener?.agree()
                dismiss()
            }
            exitAPP.setOnClickListener {
                loginDialogListener?.exit()
                dismiss()
            }
            // These two links carry click handlers; every `Link` created below has only styling
            // and no listener.
            val links = links()
            LinkBuilder
                .on(xyT)
                .addLinks(links)
                .build()

            LinkBuilder
                .on(l1)
                .addLink(Link("存储权限").setDefaultStyle())
                .build()
            LinkBuilder
                .on(l2)
                .addLink(Link("IMEI").setDefaultStyle())
                .addLink(Link("IMSI").setDefaultStyle())
                .addLink(Link("设备信息").setDefaultStyle())
                .build()
            LinkBuilder
                .on(l3)
                .addLink(Link("位置权限").setDefaultStyle())
                .build()
            LinkBuilder
                .on(l4)
                .addLink(Link("麦克风权限").setDefaultStyle())
                .addLink(Link("摄像头权限").setDefaultStyle())
                .build()
        }
    }

    /**
     * Builds the two clickable spans for `xyT`, matched by their literal bracketed text. Each span
     * starts `WebViewActivity` with the same extras as `LoginClauseDialog`.
     * `context?.startActivity` makes a tap do nothing if the fragment is no longer attached.
     */
    private fun links(): MutableList<Link> {
        val link = Link("《用户协议》")
        val link2 = Link("《隐私政策》")
        link
            .setDefaultStyle()
            .setOnClickListener {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", "https://legal.example/protocol/useragreement/")
                context?.startActivity(intent)
            }
        link2
            .setDefaultStyle()
            .setOnClickListener {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", "https://legal.example/protocol/")
                context?.startActivity(intent)
            }
        return arrayListOf(link, link2)
    }

    /**
     * This extension is declared inside the class, so it is usable only within `LoginDialog`. It
     * changes the receiver in place and returns it for chaining. The normal and highlighted
     * colours are the same, so pressing a link does not change its colour.
     */
    fun Link.setDefaultStyle(): Link {
        this.setTextColor(Color.parseColor("#111111"))
        this.setTextColorOfHighlightedLink(Color.parseColor("#111111"))
        this.setUnderlined(false)
        this.setBold(true)
        return this
    }

    /**
     * `agree()` comes from the agree button. `exit()` comes from both the exit button and the back
     * key, and only the button path also dismisses.
     */
    interface LoginDialogListener {

        fun agree()

        fun exit()
    }

}
