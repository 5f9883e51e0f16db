package com.brinevik.mansocia.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.HomeBannerItemBinding
import com.brinevik.mansocia.model.user.BannerData
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Banner pages of the nearby lists: each page shows the banner's image.
 */
class HomeBannerAdapter : BaseBannerAdapter<BannerData>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.home_banner_item

    override fun bindData(
        holder: BaseViewHolder<BannerData>,
        data: BannerData,
        position: Int,
        pageSize: Int
    ) {
        val binding = HomeBannerItemBinding.bind(holder.itemView)
        Glide.with(binding.bannerImage)
            .load(data.imgUrl)
            .placeholder(R.mipmap.de_bg)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.bannerImage)
    }
}
