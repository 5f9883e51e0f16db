/*
 * Callback with a single no-argument, no-result method, load(), for implementers to supply.
 */
package com.tencent.qcloud.tuicore.util;

public interface LoadingCallBack {

    public void load();
}
