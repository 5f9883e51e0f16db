/*
 * Shows a web page whose URL and title come from the launching intent, with a progress bar that
 * follows page loading and a "share" handler the page can call. When the "banner" extra is set,
 * the loaded URL carries the user's id and token. For a logged-in user in that mode, a poster
 * bitmap is also built from a bundled image plus a QR code. The share handler then either shares
 * that poster as an image or, with no poster, shares a tracked link. share() opens the Umeng share
 * board, and onActivityResult passes results back to UMShareAPI.
 */
package com.brinevik.mansocia.pages

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.brinevik.mansocia.R
import com.brinevik.mansocia.base.BaseActivity
import com.brinevik.mansocia.databinding.ActivityWebViewBinding
import com.brinevik.mansocia.utils.MyWebViewClient
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.ZxingUtil
import com.brinevik.mansocia.utils.showToast

class WebViewActivity :BaseActivity(){
private lateinit var binding: ActivityWebViewBinding
    /**
     * Stays null until the trackerCode callback finishes; whether it is null decides if sharing
     * sends the poster image or a link.
     */
    private var shareBitMap : Bitmap?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding=ActivityWebViewBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        // The field lets share() and other methods reach the views; inside onCreate the local
        // variable shadows it.
        this.binding=binding

        val url=intent.getStringExtra("url")
        val title=intent.getStringExtra("title")
        // Banner mode adds credentials to the loaded URL and turns on poster generation further
        // down.
        val withBanner=intent.getBooleanExtra("banner",false)
        binding.webViewTitle.text=title
        binding.backImage.setOnClickListener { finish() }
        //允许js webView设置
        binding.webView.settings.apply {
            useWideViewPort=true
            loadWithOverviewMode=true
            javaScriptEnabled=true
            builtInZoomControls=false
            domStorageEnabled=true
        }
        binding.webView.webChromeClient=WebChromeClient()
        binding.webView.webViewClient= MyWebViewClient(binding.webView)
        binding.progress.setColor("#00D81B60","#D81B60")
        if (withBanner){
            val bannerUrl="$url?userId=${ PreferencesManager(this).userId}&token=${PreferencesManager(this).token}"

            binding.webView.loadUrl(bannerUrl)
        }else{
            binding.webView.loadUrl(url!!)
        }


        binding.progress.show()

        // An empty realUrl tells share() to send the poster, so a link is only built when no
        // poster exists yet.
        binding.webView.registerHandler("share") { data, function ->
            val shareTitle = title!!
            val realUrl: String
            if (shareBitMap==null){
                showToast("海报生成失败，你可以直接分享链接")
                // The fallback link carries trackCode as a query parameter, so a shared link can
                // be told apart from a plain visit.
                realUrl =url+"?trackCode="+ PreferencesManager(this).trackCode
            }else{
                realUrl=""
            }


            share(shareTitle,realUrl)
            // The page gets an empty reply as soon as the share board is asked to open, not when
            // sharing ends.
            function.onCallBack("")
        }
        // This replaces the plain WebChromeClient set earlier, so load progress reaches the
        // progress bar, which is hidden at 100.
        binding.webView.webChromeClient=object:WebChromeClient(){
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progress.webProgress=newProgress
                if(newProgress>=100){
                    binding.progress.hide()
                }
            }
        }


        // Without a logged-in user or banner mode, no poster is made and sharing always falls back
        // to the link.
        if (PreferencesManager(this).userId.isNotEmpty()&&withBanner){

            trackerCode(url!!) {
                val sharePic = BitmapFactory.decodeResource(resources, R.mipmap.share_pic)
                // The QR code encodes the page URL with the user's trackCode as um_rtc, so scans
                // of the poster carry that code.
                val qrcodeBit = ZxingUtil.createQRCodeBitmap("$url?um_rtc=${PreferencesManager(this).trackCode}")
                // The QR code is drawn onto the poster at the offsets 51.5 and 1359 given to
                // combineBitmaps.
                shareBitMap = ZxingUtil.combineBitmaps(sharePic!!, qrcodeBit!!, 51.5f, 1359f)
            }
        }



    }

     /**
      * Both branches use the same three platforms and listener; only the media differs, chosen by
      * whether url is empty.
      */
     private fun share(title:String,url: String){
        val config=ShareBoardConfig().setShareboardBackgroundColor(Color.WHITE)
            .setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR) // 圆角背景
            .setIndicatorColor(Color.WHITE, Color.WHITE)
            .setTitleText("")

        val umShareListener: UMShareListener = object : UMShareListener {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            override fun onStart(platform: SHARE_MEDIA) {
            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            override fun onResult(platform: SHARE_MEDIA) {
                showToast("分享成功")
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                showToast("分享失败")
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            override fun onCancel(platform: SHARE_MEDIA) {
                showToast("取消分享")
            }
        }

        if (url.isEmpty()){
            // The poster bitmap serves as both the shared image and its own thumbnail.
            val umImage=UMImage(this,shareBitMap)
            umImage.setThumb(UMImage(this,shareBitMap))
            ShareAction(this).withMedia(umImage)
            .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ)
            .setCallback(umShareListener).open(config)

        }else{
            // The link card pairs a fixed description with the launcher icon as its thumbnail.
            val web=UMWeb(url)
            web.setDescription("彩虹新平台，限时好礼大放送，VIP、闪聊免费领")
            web.setThumb(UMImage(this,R.mipmap.ic_launcher))
            web.setTitle(title)
            ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ)
                .setCallback(umShareListener).open(config)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Umeng's share flow reports its outcome through the activity result, so passing it to
        // UMShareAPI is what lets umShareListener's callbacks run.
        super.onActivityResult(requestCode, resultCode, data)
        // 关键步骤
        UMShareAPI.get(this).onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

}
