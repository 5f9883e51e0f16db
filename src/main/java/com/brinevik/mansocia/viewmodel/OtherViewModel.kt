/*
 * Declares a view model with no state or behaviour of its own.
 */
package com.brinevik.mansocia.viewmodel

import androidx.lifecycle.ViewModel

class OtherViewModel : ViewModel()
