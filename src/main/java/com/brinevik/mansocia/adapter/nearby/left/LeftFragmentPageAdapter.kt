/*
 * Shows nearby users from a paged source as square grid tiles with avatar, name, distance, online
 * state and VIP badge. COMPARATOR drives PagingDataAdapter diffing, and onCreateViewHolder sizes
 * each tile to a third of the screen width after a margin. ViewHolder.bind fills the views.
 * Tapping any bound tile opens UserActivity for that user, while null items and users with an
 * empty name are hidden.
 */
package com.brinevik.mansocia.adapter.nearby.left

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.HomeLeftGridListItemViewBinding
import com.brinevik.mansocia.ext.dip2px
import com.brinevik.mansocia.ext.getScreenWidth
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.pages.mine.ot.UserActivity
import com.brinevik.mansocia.utils.AppGlobals

class LeftFragmentPageAdapter : PagingDataAdapter<RepoUser, LeftFragmentPageAdapter.ViewHolder>(COMPARATOR) {


    class ViewHolder(private val binding: HomeLeftGridListItemViewBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(user: RepoUser) {
            Glide.with(context).asBitmap().load(user.headerUrl)
                .placeholder(R.mipmap.de_header)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.headerIcon)

            binding.name.text = user.userName
            // A hideLocationStatus of 1 shows a distance-withheld label; otherwise the distance
            // gets a km suffix, so "1.2" reads "1.2km" and an empty value reads "0.0km".
            binding.km.text =
                if (user.hideLocationStatus == 1) "距离保密" else "${if (user.distance.isEmpty()) "0.0" else user.distance}km"
            // Only an onlineStatus of 0 shows offline; any other value shows the online icon.
            binding.online.setImageResource(if (user.onlineStatus == 0) R.drawable.offline_icon else R.drawable.online_icon)
            binding.bbbbb.setImageResource(R.drawable.home_header_gary_bg)

            // The badge shows only when vip is exactly 1.
            binding.vip.visibility = if (user.vip == 1) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        if (data != null) {
            // Unlike the flash-chat list, there is no check against the current user, so one's own
            // tile also opens UserActivity.
            holder.itemView.setOnClickListener {
                val intent = Intent(AppGlobals.getApplication(), UserActivity::class.java)
                intent.putExtra("userId", data.userId)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppGlobals.getApplication().startActivity(intent)
            }
            holder.bind(data)
        }
        // Visibility is set in both branches because holders are recycled; a tile hidden for a
        // null or nameless user must be shown again when it is reused.
        if (data == null || data.userName.isEmpty()){
            holder.itemView.visibility = View.GONE
        } else {
            holder.itemView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HomeLeftGridListItemViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Screen width minus 40, divided by 3, then converted by dip2px; a width of 400 gives 120
        // before conversion.
        val dipWidth = (((getScreenWidth(parent.context) - 40) / 3).toFloat().dip2px(parent.context))
        binding.root.layoutParams = ViewGroup.LayoutParams(dipWidth, dipWidth)
        // The background image gets the same square size as the tile.
        binding.bbbbb.layoutParams = ViewGroup.LayoutParams(dipWidth, dipWidth)
        return ViewHolder(binding, parent.context)
    }



    companion object {
        /**
         * Items match by userId; contents match by full RepoUser equality.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<RepoUser>() {
            override fun areItemsTheSame(oldItem: RepoUser, newItem: RepoUser): Boolean =
                oldItem.userId == newItem.userId

            override fun areContentsTheSame(oldItem: RepoUser, newItem: RepoUser): Boolean =
                oldItem == newItem
        }
    }
}
