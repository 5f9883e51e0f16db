// Stands in for TUIKit's TUIChatService: the chat module's application context.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

public class TUIChatService {
    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}
