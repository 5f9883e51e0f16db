/*
 * Shows paged flash-chat users as avatar and nickname cells, from which the user can open another
 * user's profile. PagingDataAdapter diffs pages with COMPARATOR, and onCreateViewHolder sizes each
 * cell from the screen width. ViewHolder.bind fills the cell using Glide. onBindViewHolder
 * attaches a click listener that compares the tapped userId with the one stored by
 * PreferencesManager, then either starts UserActivity or shows a toast.
 */
package com.brinevik.mansocia.adapter.nearby

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.AdapterFlashChatListItemViewBinding
import com.brinevik.mansocia.ext.dip2px
import com.brinevik.mansocia.ext.getScreenWidth
import com.brinevik.mansocia.model.vip.FlashChatUser
import com.brinevik.mansocia.pages.mine.ot.UserActivity
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast

class FlashChatPageAdapter : PagingDataAdapter<FlashChatUser, FlashChatPageAdapter.ViewHolder>(COMPARATOR) {
    class ViewHolder(private val binding: AdapterFlashChatListItemViewBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(user: FlashChatUser) {
            // Loads the avatar as a bitmap with a cross-fade, showing the default header image
            // until the load finishes, and caches both source and resized data on disk.
            Glide.with(context).asBitmap().load(user.headerUrl)
                .transition(BitmapTransitionOptions.withCrossFade())
                .placeholder(R.mipmap.de_header)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.flashChatIcon)
            binding.nickName.text = user.userName
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet; such positions are
        // neither bound nor given a listener.
        getItem(position)?.let { user ->
            holder.bind(user)
            //点击的item
            holder.itemView.setOnClickListener {
                if (user.userId!=PreferencesManager(holder.itemView.context).userId){
                    // The activity is started from the application context, which is why
                    // FLAG_ACTIVITY_NEW_TASK is added; the profile receives the id under the
                    // "userId" extra.
                    val intent = Intent(AppGlobals.getApplication(), UserActivity::class.java)
                    intent.putExtra("userId", user.userId)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    AppGlobals.getApplication().startActivity(intent)
                }else{
                    // Tapping one's own cell shows a toast saying it is the user themself instead
                    // of opening a profile.
                    showToast("这是你自己哟")
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterFlashChatListItemViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Screen width minus 60, divided by 5.5, then converted by dip2px; a width of 360 gives
        // about 54.5 before conversion.
        val dipWidth =
            (((getScreenWidth(parent.context) - 60) / 5.5).toFloat().dip2px(parent.context))
        // Sets 10 dp of padding on the left and top only.
        binding.root.setPadding(10f.dip2px(parent.context),10f.dip2px(parent.context),0,0)
        binding.flashChatIcon.layoutParams = LinearLayout.LayoutParams(dipWidth, dipWidth)
        return ViewHolder(binding, parent.context)
    }

    companion object {
        /**
         * Items match by userId; contents match by full equality of FlashChatUser.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<FlashChatUser>(){
            override fun areItemsTheSame(oldItem: FlashChatUser, newItem: FlashChatUser): Boolean =
                oldItem.userId == newItem.userId

            override fun areContentsTheSame(oldItem: FlashChatUser, newItem: FlashChatUser): Boolean =
                oldItem == newItem
        }
    }
}
