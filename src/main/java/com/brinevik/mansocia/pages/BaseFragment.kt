/*
 * Base for fragments that reads a preference flag when created. For subclasses implementing
 * PagingPageState, it attaches a PageStateHost to a container, wires the subclass's
 * refreshDataAction into the host, and keeps the host showing the latest value of pageState.
 */
package com.brinevik.mansocia.pages

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brinevik.mansocia.App
import com.brinevik.mansocia.adapter.p3.PageState
import com.brinevik.mansocia.adapter.p3.PageStateHost
import com.brinevik.mansocia.utils.PreferencesManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseFragment: Fragment(){
    private var pageStateHost: PageStateHost? = null
    var systemSwitch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferencesContext = requireContext()
        val preferencesManager = PreferencesManager(sharedPreferencesContext)
        // True only when the stored value is exactly 1; any other value leaves it false.
        systemSwitch = preferencesManager.getSystemSwitch() == 1
    }

    /**
     * Call only once the view exists, because viewLifecycleOwner is read here; a fragment that
     * does not implement PagingPageState gets no host.
     */
    fun initPageState(viewGroup: ViewGroup, title: String = "下拉刷新数据") {
        if (this is PagingPageState) {
            pageStateHost = PageStateHost(
                App.context,
                refreshAction = refreshDataAction
            ).also {
                it.init(viewGroup)
                // Collection runs in the view's lifecycleScope and ends with the view. Because a
                // StateFlow hands its current value to a new collector, the host shows the present
                // state at once.
                viewLifecycleOwner.lifecycleScope.launch {
                    pageState.collectLatest { state ->
                        it.setState(state, title)
                    }
                }
            }
        }
    }

    /**
     * Implemented by subclasses that want initPageState to build a host; pageState decides what
     * that host shows.
     */
    interface PagingPageState {
        val refreshDataAction: () -> Unit
        val pageState: MutableStateFlow<PageState>
    }
}
