/*
 * A top-level cache for the Application, filled on first use by AppGlobals.application.
 */
package com.brinevik.mansocia.utils

import android.app.Application

var sApplication: Application? = null
