/*
 * Shows another user's profile tags as a row of icon-and-text chips. Each resume asks the view
 * model for the user by id; the observer stores the result in the user field and ends the skeleton
 * animation, and the skeleton's finish callback then builds the tags from that stored field. The
 * field must be set before the animation ends, because the callback reads it rather than receiving
 * the data.
 */
package com.brinevik.mansocia.pages.mine.ot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.FragmentTaginfoBinding
import com.brinevik.mansocia.ext.oldTypeToNewType
import com.brinevik.mansocia.ext.toXZ
import com.brinevik.mansocia.ext.typeToIcon
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.pages.BaseFragment
import com.brinevik.mansocia.utils.Constellation
import com.brinevik.mansocia.viewmodel.user.UserViewModel
import io.rmiri.skeleton.SkeletonViewGroup

class OtTagInfoFragment() : BaseFragment() {
    // The user id rides in the arguments, so the page that Android rebuilds after a rotation or a
    // process restart shows the same user.
    constructor(userId: String) : this() {
        arguments = Bundle().apply { putString("userId", userId) }
    }
    /**
     * Throws if the fragment was made without arguments or without the key, since both
     * requireArguments and the non-null assertion fail.
     */
    private val userId: String get() = requireArguments().getString("userId")!!
    private val viewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }
    /**
     * An empty user until the first emission, so initView reads defaults rather than an
     * uninitialised field.
     */
    private var user: RepoUser = RepoUser()
    private lateinit var binding: FragmentTaginfoBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTaginfoBinding.inflate(inflater, container, false)

        if (arguments == null) return binding.root

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe()
    }

    override fun onResume() {
        super.onResume()
        // Asking again on every resume refreshes the tags when the user comes back to this page.
        viewModel.getUser(userId)
    }

    private fun observe() {
        viewModel.user.observe(viewLifecycleOwner, {
            // Stored before finishAnimation, because onFinishAnimation builds the tags from this
            // field.
            user = it
            binding.skeletonGroup.finishAnimation()
        })

        binding.skeletonGroup.setSkeletonListener(object :
            SkeletonViewGroup.SkeletonListener {
            override fun onStartAnimation() {

            }

            override fun onFinishAnimation() {
                // This callback is the only path to initView, so tags appear only once the
                // skeleton animation finishes.
                initView(user)
            }
        })
    }

    /**
     * Tags follow a fixed order, and any field that is empty or zero adds no tag.
     */
    private fun initView(user: RepoUser) {
        val tagInfoList = ArrayList<TagInfo>()

        if (user.type.isNotEmpty())
            tagInfoList.add(
                TagInfo(
                    oldTypeToNewType(user.type),
                    typeToIcon(oldTypeToNewType(user.type))
                )
            )
        if (user.emotionalState.isNotEmpty()) tagInfoList.add(
            TagInfo(
                user.emotionalState,
                R.mipmap.icon_1
            )
        )
        if (user.loveType.isNotEmpty()) tagInfoList.add(
            TagInfo(
                "喜欢${user.loveType}",
                R.mipmap.icon_4
            )
        )
        if (user.purposeOfMakingFriends.isNotEmpty()) tagInfoList.add(
            TagInfo(
                user.purposeOfMakingFriends,
                R.mipmap.icon_6
            )
        )
        if (user.interest.isNotEmpty()) tagInfoList.add(
            TagInfo(
                "喜欢${user.interest}",
                R.mipmap.icon_4
            )
        )
        // Here tag 1 picks icon_niu and any other positive value picks icon_nongfu; the empty
        // title leaves an icon-only chip.
        if (user.tag > 0) tagInfoList.add(
            TagInfo(
                "",
                if (user.tag == 1) R.mipmap.icon_niu else R.mipmap.icon_nongfu
            )
        )
        if (user.birthday.isNotEmpty()) {
            //生日转星座
            val split = user.birthday.split("-")
            // Only a three-part date is used: "1995-03-21" gives month 3 and day 21 to
            // getConstellation. A non-numeric part makes toInt throw.
            if (split.isNotEmpty() && split.size == 3) {
                val xz = Constellation()
                    .getConstellation(split[1].toInt(), split[2].toInt())
                tagInfoList.add(
                    TagInfo(
                        xz,
                        xz.toXZ()
                    )
                )
            }
        }
        if (user.residence.isNotEmpty()) tagInfoList.add(
            TagInfo(
                user.residence,
                R.mipmap.icon_5
            )
        )

        // Clearing first stops tags from repeating each time a resume brings new data.
        binding.tagGroup.removeAllViews()

        for (item in tagInfoList) {
            binding.tagGroup.addView(
                tagInfoItemView(
                    item.title,
                    item.icon,
                )
            )
        }
    }

    private fun tagInfoItemView(title: String, icon: Int): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.user_tag_info_item, null)
        view.findViewById<ImageView>(R.id.icon).setImageResource(icon)
        view.findViewById<TextView>(R.id.title).apply {
            text = title
            // Hiding the empty text keeps icon-only chips from showing a blank label.
            visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        return view
    }

    /**
     * Pairs the chip text with the drawable resource id shown beside it.
     */
    private data class TagInfo(val title: String, val icon: Int)
}
