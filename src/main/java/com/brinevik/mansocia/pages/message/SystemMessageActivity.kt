/*
 * Shows a pull-to-refresh list of system messages that loads in pages, with a retry footer, and
 * reports the list's status to the base activity through pageState. onCreate attaches the adapter
 * to the RecyclerView and collects SystemMessageManager's paging stream into it. It also maps each
 * refresh load state to a PageState and stops the refresh animation once a load ends. Each row
 * shows an optional large image, the sender's avatar and name, and the message text. A row opens
 * WebViewActivity when its message carries a url.
 */
package com.brinevik.mansocia.pages.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.adapter.FooterAdapter
import com.brinevik.mansocia.adapter.p3.PageState
import com.brinevik.mansocia.cache.repository.SystemMessageManager
import com.brinevik.mansocia.databinding.ActivitySystemMessageBinding
import com.brinevik.mansocia.databinding.SystemMessageAdapterItemViewBinding
import com.brinevik.mansocia.model.user.SystemMessage
import com.brinevik.mansocia.pages.BaseCompatActivity
import com.brinevik.mansocia.pages.WebViewActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SystemMessageActivity : BaseCompatActivity(), BaseCompatActivity.PagingPageState {
    lateinit var binding: ActivitySystemMessageBinding
    /**
     * Created with the activity, so the load-state listener, the footer's retry and
     * refreshDataAction all act on this one instance.
     */
    val adapter = SystemMessageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        App.addActivity(this)
        binding = ActivitySystemMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.headerLayout.headerTitle.text = getString(R.string.system_message)
        binding.headerLayout.backImage.setOnClickListener {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // withLoadStateFooter drives the footer from the adapter's append load state, and its
        // retry callback re-runs the failed page load.
        val footerAdapter = FooterAdapter { adapter.retry() }
        binding.recyclerView.adapter = adapter.withLoadStateFooter(footerAdapter)

        // 下拉刷新
        binding.smartRefreshLayout.setOnRefreshListener {
            adapter.refresh()
        }

        // 订阅系统消息的pagingData数据流
        lifecycleScope.launch {
            SystemMessageManager.getSystemMessagePagingData().collect {
                adapter.submitData(it)
            }
        }

        // 监听PagingData的加载/刷新状态
        adapter.addLoadStateListener {
            // Only the refresh state is mapped to a page state here; errors while appending later
            // pages are shown by the footer.
            when (it.refresh) {
                is LoadState.Loading -> {
                    // A refresh that starts while rows are already shown, such as a
                    // pull-to-refresh, keeps the list on screen instead of switching to the full
                    // loading page.
                    if (adapter.itemCount == 0) {
                        // 初始化加载数据中
                        lifecycleScope.launch {
                            pageState.emit(PageState.Loading)
                        }
                    }
                }

              is LoadState.Error -> {
                    // A throwable with a null message falls back to "Unknown error", and only the
                    // message text is passed on in a new Throwable.
                    val content =
                        (it.refresh as LoadState.Error).error.message ?: "Unknown error"
                    lifecycleScope.launch {
                        pageState.emit(PageState.Error(Throwable(content)))
                    }
                    // 刷新结束，停止下拉刷新动画
                    binding.smartRefreshLayout.finishRefresh()
                }

                is LoadState.NotLoading -> {
                    // itemCount is read when the coroutine runs. A finished refresh with zero rows
                    // gives Empty, and one with 20 rows gives NotLoading.
                    lifecycleScope.launch {
                        if (adapter.itemCount == 0) {
                            pageState.emit(PageState.Empty)
                        } else {
                            pageState.emit(PageState.NotLoading)
                        }
                    }
                    // 更新FooterAdapter的列表项数量
                    footerAdapter.setAdapterItemCount(adapter.itemCount)
                    // 刷新结束，停止下拉刷新动画
                    binding.smartRefreshLayout.finishRefresh()
                }
            }
        }

    }

    class SystemMessageAdapter :
        PagingDataAdapter<SystemMessage, SystemMessageAdapter.ViewHolder>(
            COMPARATOR
        ) {
        companion object {
            /**
             * Rows are matched by title alone, so two messages with the same title are treated as
             * the same item when the list is diffed.
             */
            private val COMPARATOR = object : DiffUtil.ItemCallback<SystemMessage>() {
                // 新项目与旧项目是否是相同的项目
                override fun areItemsTheSame(
                    oldItem: SystemMessage,
                    newItem: SystemMessage
                ): Boolean {
                    return oldItem.textTitle == newItem.textTitle
                }

                // 新项目与旧项目的数据内容是否发生了更改
                override fun areContentsTheSame(
                    oldItem: SystemMessage,
                    newItem: SystemMessage
                ): Boolean {
                    // Depends on SystemMessage's equals to decide whether a matched row must be
                    // redrawn.
                    return oldItem == newItem
                }
            }
        }

        inner class ViewHolder(
            private val binding: SystemMessageAdapterItemViewBinding,
            private val context: Context
        ) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(message: SystemMessage) {
                // Hides the large image when textUrl is empty. The Glide request below is still
                // issued, so the view's earlier image is replaced.
                binding.bigImg.visibility =
                    if (message.textUrl.isNotEmpty()) View.VISIBLE else View.GONE
                Glide.with(context)
                    .asBitmap()
                    .load(message.textUrl)
                    .placeholder(R.mipmap.de_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.bigImg)
                Glide.with(context)
                    .asBitmap()
                    .load(message.adminHeaderUrl)
                    .placeholder(R.mipmap.de_header)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.head)
                binding.title.text = message.textTitle
                binding.content.text = message.textMsg
                binding.name.text = message.adminUserName
                // pview is shown only for messages with a url, which matches the rows that
                // onBindViewHolder makes clickable.
                binding.pview.visibility =
                    if (message.url.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val post = getItem(position)
            // getItem can return null for a placeholder row, and such a row is left unbound.
            if (post != null) {
                if (post.url.isNotEmpty()) {
                    // The listener captures this bind's message, so each bind replaces the
                    // listener of the reused holder.
                    holder.itemView.setOnClickListener {
                        val intent = Intent(holder.itemView.context, WebViewActivity::class.java)
                        intent.putExtra("title", post.textTitle)
                        intent.putExtra("url", post.url)
                        holder.itemView.context.startActivity(intent)
                    }
                } else {
                    // 复用的ViewHolder可能还带着上一条消息的点击事件
                    holder.itemView.setOnClickListener(null)
                }
                holder.bind(post)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                SystemMessageAdapterItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                parent.context
            )
        }
    }

    /**
     * Starts as Loading, so the base page shows loading before the first load state arrives.
     */
    override val pageState = MutableStateFlow<PageState>(PageState.Loading)
    /**
     * Gives the base activity a way to reload the list from the first page, for example from its
     * error view.
     */
    override val refreshDataAction: () -> Unit = {
        adapter.refresh()
    }
}
