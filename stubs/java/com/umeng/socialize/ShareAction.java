// Stand-in for Umeng share's ShareAction: no share platform can be reached here, so every share reports onError.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public void share() {
        fail(platform);
    }

    /** The share board would list the display platforms; none of them can take a share here. */
    public void open(ShareBoardConfig config) {
        fail(platform != null ? platform : (displayList.length > 0 ? displayList[0] : SHARE_MEDIA.WEIXIN));
    }

    private void fail(SHARE_MEDIA target) {
        if (callback != null) {
            callback.onError(target, new IllegalStateException("Sharing to " + target + " is not possible here"));
        }
    }
}
