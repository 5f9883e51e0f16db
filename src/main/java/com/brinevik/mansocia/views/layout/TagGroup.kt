/*
 * A wrapping tag layout: it places child views left to right and starts a new row when the next
 * child would pass the available width. onMeasure groups the children into RowView objects held in
 * rowViews, which track each row's width and height, and then sums the rows into its own height.
 * onLayout reads the same rowViews list, so it depends on a measure pass having filled it first.
 * Both passes use the spacing fields, which hold pixel values converted from dp by the setters.
 */
package com.brinevik.mansocia.views.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import kotlin.math.max

class TagGroup @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null) :
    LinearLayout(mContext, attrs) {

    private val rowViews = mutableListOf<RowView>()
    private var horizontalSpacing = 40
    private var verticalSpacing = 20
    /**
     * Only stored here; setMul() resets it to false during init.
     */
    private var isMul = false   //是否多选

    init {
        setHorizontalSpacing(20)
        setVerticalSpacing(15)
        // These calls replace the 40 and 20 defaults with dp-converted values, such as 40 px for
        // 20 dp at density 2.0.
        setMul()
    }

    fun setMul(isMul: Boolean = false) {
        this.isMul = isMul
    }


    fun setHorizontalSpacing(horizontalSpacing_dp: Int) {
        this.horizontalSpacing = dip2px(mContext, horizontalSpacing_dp.toFloat())
    }

    fun setVerticalSpacing(verticalSpacing_dp: Int) {
        this.verticalSpacing = dip2px(mContext, verticalSpacing_dp.toFloat())
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private fun dip2px(context: Context, dipValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5 = 23.
        return (dipValue * scale + 0.5f).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Rows are rebuilt on every measure pass, so old groupings never carry over.
        rowViews.clear()
        //标签父布局宽度
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        //标签可用宽度
        val lineWidth = width - this.paddingLeft - this.paddingRight
        //当前正在测量的行
        var currentRowView: RowView? = null

        //遍历获取每个item子View所占行宽高
        for (count in 0 until this.childCount) {
            // measure(0, 0) passes an UNSPECIFIED spec, so each child takes its preferred size
            // regardless of this layout's width.
            val childView = this.getChildAt(count)
            //测量子view
            childView.measure(0, 0)
            //判断当前行创建RowView
            if (currentRowView == null) currentRowView = RowView()
            //当前行为空
            if (currentRowView.getRowViews().isEmpty()) {
                // The first child of a row is always accepted, even when it is wider than
                // lineWidth.
                currentRowView.addChidView(childView)
            } else {
                //判断是否超出屏幕
                if (currentRowView.rowWidth + this.horizontalSpacing + childView.measuredWidth > lineWidth) {
                    //超出屏幕，创建新的RowView，并添加子View,缓存上一个rowView
                    rowViews.add(currentRowView)
                    // Example: with lineWidth 300, rowWidth 200 and spacing 40, an 80 px child
                    // needs 320, so it starts a new row.
                    currentRowView = RowView()
                    currentRowView.addChidView(childView)
                } else {
                    //不超出屏幕，继续添加
                    currentRowView.addChidView(childView)
                }
            }
            // Only the last row is never pushed by the overflow branch, so it is added here once
            // the loop reaches the final child.
            if (count == this.childCount - 1) {
                this.rowViews.add(currentRowView)
            }
        }

        //遍历全部的行，计算具体高度
        var maxHeight = 0
        maxHeight += this.paddingTop + this.paddingBottom
        for (count in rowViews.indices) {
            val indexRowView = this.rowViews[count]
            maxHeight += indexRowView.rowHeight
        }
        //计算行间距
        maxHeight += (this.rowViews.size - 1) * this.verticalSpacing
        this.setMeasuredDimension(width, maxHeight)
        if (this.childCount == 0) {
            // With no children, rowViews stays empty, and this call replaces the size set just
            // above with 0 by 0.
            this.setMeasuredDimension(0, 0)
        }

    }

    /**
     * 为子view布局
     *
     * @param changed whether or not this ViewGroup should be laid out
     * @param l       Left position
     * @param t       Top position
     * @param r       Right position
     * @param b       Bottom position
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The LinearLayout placement is then overwritten for every child grouped into a row.
        super.onLayout(changed, l, t, r, b)
        val left = this.paddingLeft
        var top = this.paddingTop
        for (rowIndex in rowViews.indices) {
            val rowView = this.rowViews[rowIndex]
            //重新设定两行间的顶部y
            if (rowIndex > 0) {
                //当前y = 上一行的y + 上一行的高度 + 行间间距
                top += this.rowViews[rowIndex - 1].rowHeight + this.verticalSpacing
            }
            val rowChildViews = rowView.getRowViews()
            //遍历每行的子view并布局
            for (indexChild in rowChildViews.indices) {
                val childView = rowChildViews[indexChild]
                // Each row's first child starts at the left padding.
                if (indexChild == 0) {
                    //布局第一个view
                    childView.layout(
                        left,
                        top,
                        left + childView.measuredWidth,
                        top + childView.measuredHeight
                    )

                } else {
                    //1\取出当前行的上一个子view
                    val preIndexView = rowChildViews[indexChild - 1]
                    //当前view紧跟在上一个view右侧，间隔horizontalSpacing
                    val childLeft = preIndexView.right + horizontalSpacing
                    //2\算出当前view的高度上下左右距离
                    childView.layout(
                        childLeft,
                        preIndexView.top,
                        childLeft + childView.measuredWidth,
                        preIndexView.bottom
                    )
                }
            }

        }
    }

    inner class RowView {//每一行的view

        private val lineViews = mutableListOf<View>()//每种标签 即flowLayout中的子view
        var rowHeight = 0//行高度
            private set
        var rowWidth = 0//行宽度
            private set

        fun addChidView(view: View) {
            // Adding a view already in the row changes nothing, so its width is never counted
            // twice.
            if (!this.lineViews.contains(view)) {//不包含该子view，则加入
                if (this.lineViews.size == 0) {
                    this.rowWidth = view.measuredWidth
                } else {
                    // Example: widths 100 then 60 with 40 px spacing give rowWidth 100 + 40 + 60 =
                    // 200.
                    this.rowWidth = this.rowWidth + horizontalSpacing + view.measuredWidth
                }
                this.rowHeight = max(view.measuredHeight, this.rowHeight)
                this.lineViews.add(view)
            }

        }

        fun getRowViews(): MutableList<View> {
            // This returns the backing list itself, not a copy.
            return this.lineViews
        }

    }

}
