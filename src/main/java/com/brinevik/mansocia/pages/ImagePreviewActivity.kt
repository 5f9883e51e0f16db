/*
 * Full-screen viewer that loads the image named by the url extra with Glide, closes on the button,
 * and pinch-zooms the image by passing the activity's touch events to a ScaleGestureDetector.
 */
package com.brinevik.mansocia.pages

import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.enableEdgeToEdge
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.brinevik.mansocia.databinding.ActivityImagePreviewBinding

class ImagePreviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityImagePreviewBinding

    private lateinit var mScaleDetector: ScaleGestureDetector
    /**
     * Running zoom level kept across gestures; it starts at 1, which means no zoom.
     */
    private var mScaleFactor = 1.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //沉浸式标题栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false) // 状态栏字体不用深色
            .statusBarColor("#00000000")
            .init()

        val ctx = this
        Glide.with(ctx).load(intent.getStringExtra("url")).into(binding.image)
        binding.closeButton.setOnClickListener {
            finish()
        }
        mScaleDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Multiplies in the change since the last event, then clamps the result to 1..5.
                // For example, 4 times 1.5 gives 6, which is stored as 5, and a pinch below 1 is
                // held at the laid-out size.
                mScaleFactor = (mScaleFactor * detector.scaleFactor).coerceIn(1f, 5f)
                binding.image.scaleX = mScaleFactor
                binding.image.scaleY = mScaleFactor
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mScaleDetector.onTouchEvent(event)
        // Returns true for every event, whatever the detector did with it.
        return true
    }


}
