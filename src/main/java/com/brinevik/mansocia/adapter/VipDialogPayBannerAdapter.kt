package com.brinevik.mansocia.adapter

import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.VipDialogBannerItemBinding
import com.brinevik.mansocia.views.dialog.PayVipDialog
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Banner pages of the VIP pay sheet: one VIP benefit each, with its image, title and description.
 */
class VipDialogPayBannerAdapter : BaseBannerAdapter<PayVipDialog.Banner>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.vip_dialog_banner_item

    override fun bindData(
        holder: BaseViewHolder<PayVipDialog.Banner>,
        data: PayVipDialog.Banner,
        position: Int,
        pageSize: Int
    ) {
        val binding = VipDialogBannerItemBinding.bind(holder.itemView)
        binding.bannerImage.setImageResource(data.image)
        binding.bt.text = data.title
        binding.bd.text = data.desc
    }
}
