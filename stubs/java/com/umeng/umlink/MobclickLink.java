// Stand-in for Umeng U-Link's MobclickLink: no link service here, so there is never a link or install parameter to report.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

public class MobclickLink {
    private MobclickLink() {
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
    }

    public static void getInstallParams(Context context, boolean clipBoardEnabled, UMLinkListener listener) {
    }
}
