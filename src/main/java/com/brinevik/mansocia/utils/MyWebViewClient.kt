/*
 * Adds nothing to BridgeWebViewClient. It only passes the web view through.
 */
package com.brinevik.mansocia.utils

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient

class MyWebViewClient(webView: BridgeWebView) : BridgeWebViewClient(webView) {
}
