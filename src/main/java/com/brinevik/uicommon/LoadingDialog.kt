/*
 * Shows a modal dialog that plays an animated APNG from a raw resource while work is in progress.
 * The layout is inflated in onCreateView, the window is made transparent in onCreateDialog, and
 * the animation is attached in onViewCreated.
 */
package com.brinevik.uicommon

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.brinevik.uicommon.databinding.LoadingDialogBinding

class LoadingDialog : DialogFragment() {

    private lateinit var binding: LoadingDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoadingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the animation visible.
        dialog.window?.setBackgroundDrawableResource(R.drawable.transparent)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Streams the raw resource so the frames can be decoded for the drawable.
        val loader = ResourceStreamLoader(context, R.raw.loading)
        val drawable = APNGDrawable(loader)
        // APNGDrawable plays its frames once it is set on the image view.
        binding.avLoading.setImageDrawable(drawable)
    }
}
