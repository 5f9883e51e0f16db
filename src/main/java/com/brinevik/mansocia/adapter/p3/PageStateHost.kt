/*
 * Overlays loading, empty or error views on a container and switches between them according to a
 * PageState. init moves the lazily inflated binding root into the given ViewGroup and, when the
 * system switch preference is 1, inflates the empty and error views early so their images can be
 * hidden. setState then toggles visibility among the three views. init has to run before setState
 * for any of them to appear on screen. The emptyView and errorView fields cache each inflated
 * view, so inflate() is called at most once for each.
 */
package com.brinevik.mansocia.adapter.p3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.PagingStateViewBinding
import com.brinevik.mansocia.utils.PreferencesManager

class PageStateHost(
    private val context: Context,
    attributeSet: AttributeSet? = null,
    private val refreshAction: () -> Unit = {}
) : FrameLayout(context, attributeSet) {


    // Created on first use with no parent attached, so init decides where the root goes.
    private val binding by lazy {
        PagingStateViewBinding.inflate(LayoutInflater.from(context), this, false)
    }

    fun init(
        viewGroup: ViewGroup
    ) {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        // A -1 width and height is MATCH_PARENT, so the state views fill the container.
        viewGroup.addView(binding.root, -1, -1)

        // With the system switch on, the images of the empty and error views are hidden
        if (PreferencesManager(context).getSystemSwitch() == 1) {
            // Failures are only printed, so init still finishes with the root already added.
            try {
                emptyView = emptyView ?: binding.emptyView.inflate()
                emptyView?.findViewById<ImageView>(R.id.home_empry)?.visibility = View.GONE

                errorView = errorView ?: binding.errorView.inflate()
                errorView?.findViewById<ImageView>(R.id.home_empry)?.visibility = View.GONE

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    // Holds the inflated empty view once created; null means it has not been inflated yet.
    private var emptyView: View? = null
    private var errorView: View? = null


    // The title is used only by the Empty state, where it replaces the empty view's title text.
    fun setState(
        state: PageState,
        title: String = "下拉刷新数据"
    ) {
        when (state) {
            is PageState.Empty -> {
                binding.loadingView.visibility = View.GONE
                // Views are hidden through the binding fields and shown through the cached
                // inflated views.
                binding.errorView.visibility = View.GONE
                emptyView = emptyView ?: binding.emptyView.inflate()
                emptyView?.visibility = View.VISIBLE
                emptyView?.findViewById<TextView>(R.id.emptyTitle)?.text = title
            }
            is PageState.NotLoading -> {
                binding.loadingView.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
            }
            is PageState.Loading -> {
                // Loading only changes visibility and never inflates the empty or error view.
                binding.loadingView.visibility = View.VISIBLE

                binding.errorView.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
            }
            is PageState.Error -> {
                binding.loadingView.visibility = View.GONE
                // Error shows a fixed view; the throwable in PageState.Error is not read here.
                errorView = errorView ?: binding.errorView.inflate()
                errorView?.visibility = View.VISIBLE

                binding.emptyView.visibility = View.GONE
            }
        }
    }

}
