/*
 * Shows a loading indicator that plays an animated PNG from the raw resource `loading` in a dialog
 * whose window background is replaced and which ignores taps outside it. `onCreateView` must set
 * `binding` before `onViewCreated` runs, because the animation is attached to `binding.avLoading`
 * there.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.LoadingDialogBinding

class LoadingDialog : DialogFragment() {

    private lateinit var binding: LoadingDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoadingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window background becomes this drawable instead of the default dialog frame, so
        // mostly the inflated layout shows.
        dialog.window?.setBackgroundDrawableResource(R.drawable.transparent)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `context` is the attached host here, because `onViewCreated` only runs while the
        // fragment is attached.
        val loader = ResourceStreamLoader(context, R.raw.loading)
        binding.avLoading.setImageDrawable(APNGDrawable(loader))
    }


}
