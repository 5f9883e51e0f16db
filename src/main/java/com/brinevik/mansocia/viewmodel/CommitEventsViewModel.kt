/*
 * Sends fragment-switch requests as one-shot events on a shared flow that screens collect; each
 * method emits one fixed event from a coroutine.
 */
package com.brinevik.mansocia.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinevik.mansocia.utils.CommitEvents
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CommitEventsViewModel : ViewModel() {

    // 提交事件
    val events = MutableSharedFlow<CommitEvents>()

    fun leftFragmentToHomeFragment() {
        // A coroutine is needed because emit suspends until current collectors take the event; an
        // event emitted with no collectors is lost.
        viewModelScope.launch {
            events.emit(CommitEvents.LeftFragmentToHomeFragment)
        }
    }

    fun homeFragmentToLeftFragment() {
        viewModelScope.launch {
            events.emit(CommitEvents.HomeFragmentToLeftFragment)
        }
    }
}
