/*
 * Arranges up to six children in a square three-by-three grid, where the first child covers the
 * top-left two-by-two block and the others fill the remaining cells. onMeasure works out the cell
 * size from the width and stores it in itemWidth, which onLayout then reads, so layout relies on a
 * measure pass having run first. Children after the sixth are measured but never positioned.
 */
package com.brinevik.mansocia.views.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.brinevik.mansocia.ext.dip2px

class FiveGridLayout(context: Context, attrs: AttributeSet) :
    ViewGroup(context, attrs) {
    private val columnCount = 5//每行五个
    private val cellSpacing = 8f//dip
    private val rowCount = 3//行数
    private var itemWidth = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val wholesize= View.MeasureSpec.getSize(widthMeasureSpec)
        // Three cells and two gaps fill the width; e.g. width 300 and spacing 16px gives
        // (300-32)/3 = 89.
        itemWidth = (wholesize -cellSpacing.dip2px(context) * 2)  / 3
        measureChildren(widthMeasureSpec, widthMeasureSpec)
        // The height is set equal to the width, so the grid stays square whatever height spec it
        // is given.
        setMeasuredDimension(wholesize,wholesize)
        val count = this.childCount
        for (i in 0 until count) {
            // This is the offset of the third column or row, two cells plus two gaps; e.g. 2*89+32
            // = 210, so the big child is 210-16 = 194px on each side.
            val final_width=itemWidth*2+cellSpacing.dip2px(context) * 2
            val final_height=itemWidth*2+cellSpacing.dip2px(context) * 2
            val lastChild = this.getChildAt(i)
            // the first child spans two rows and two columns
            if (i==0){
                lastChild.measure(View.MeasureSpec.makeMeasureSpec(final_width-cellSpacing.dip2px(context), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(final_height-cellSpacing.dip2px(context), View.MeasureSpec.EXACTLY))
            }else {
                lastChild.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY))

            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = this.childCount
        for (i in 0 until count) {
            // Children 1 and 2 fill the right column beside the big child, 3 and 4 the bottom row,
            // and 5 the bottom-right cell.
            var final_height=itemWidth*2+cellSpacing.dip2px(context)*2
            var final_width=itemWidth*2+cellSpacing.dip2px(context)*2
            val lastChild = this.getChildAt(i)
            if (i==0){
                lastChild.layout(0, 0,final_height-cellSpacing.dip2px(context),final_width-cellSpacing.dip2px(context))
            }
            if (i==1){
                lastChild.layout(final_height, 0,final_height+itemWidth,itemWidth)

            }
            if (i==2){
                lastChild.layout(final_height,itemWidth+cellSpacing.dip2px(context),final_height+itemWidth,itemWidth*2+cellSpacing.dip2px(context))

            }
            if (i==3){
                lastChild.layout(0,final_height,itemWidth,final_height+itemWidth)

            }
            if (i==4){
                lastChild.layout(itemWidth+cellSpacing.dip2px(context),final_height,itemWidth*2+cellSpacing.dip2px(context),final_height+itemWidth)

            }
            if (i==5){
                lastChild.layout(final_height,final_height,final_height+itemWidth,final_width+itemWidth)
            }
        }
    }
}
