/*
 * Shows the current user's profile as a row of icon-and-text tags. Once the view exists, the
 * fragment observes the view model's user LiveData. Every emitted user is stored and turned into a
 * list of title/icon pairs, and those pairs replace the children of tagGroup. onResume asks the
 * view model for the user again, so the tags are rebuilt after each return to the screen. A
 * profile field adds a tag only when it is non-empty. The tags follow a fixed order: type,
 * emotional state, love type, purpose, interest, badge, constellation, residence.
 */
package com.brinevik.mansocia.pages.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.FragmentNewTaginfoBinding
import com.brinevik.mansocia.ext.oldTypeToNewType
import com.brinevik.mansocia.ext.toXZ
import com.brinevik.mansocia.ext.typeToIcon
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.pages.BaseFragment
import com.brinevik.mansocia.utils.Constellation
import com.brinevik.mansocia.viewmodel.user.TagInfoViewModel

class TagInfoFragment : BaseFragment() {
    private lateinit var binding: FragmentNewTaginfoBinding
    private val viewModel: TagInfoViewModel by lazy {
        ViewModelProvider(this)[TagInfoViewModel::class.java]
    }
    /**
     * Starts as a default RepoUser and is overwritten by each LiveData emission.
     */
    private var user = RepoUser()

    /**
     * Pairs the text shown on a tag with the drawable resource id of its icon.
     */
    private data class TagInfo(val title: String, val icon: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentNewTaginfoBinding.inflate(inflater, container, false)
        arguments?.let {

        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // never touches a binding from an old view.
        observe()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getUser()
    }

    /**
     * run makes viewModel the receiver, so the bare user below is the view model's LiveData and
     * the fragment's own field has to be qualified with this@TagInfoFragment.
     */
    private fun observe()= viewModel.run{
        user.observe(viewLifecycleOwner){
            this@TagInfoFragment.user = it
            initView(this@TagInfoFragment.user)
        }
    }

    private fun initView(repoUser: RepoUser){
        val tagInfoList = mutableListOf<TagInfo>()
        if (repoUser.type.isNotEmpty()){
            tagInfoList.add(TagInfo(repoUser.type.oldTypeToNewType(),repoUser.type.oldTypeToNewType().typeToIcon()))
        }
        if (repoUser.emotionalState.isNotEmpty()){
            tagInfoList.add(TagInfo(repoUser.emotionalState,R.mipmap.icon_1))
        }
        if (repoUser.loveType.isNotEmpty()){
            tagInfoList.add(TagInfo("喜欢"+repoUser.loveType,R.mipmap.icon_4))
        }
        if (repoUser.purposeOfMakingFriends.isNotEmpty()){
            tagInfoList.add(TagInfo(repoUser.purposeOfMakingFriends,R.mipmap.icon_6))
        }
        if (repoUser.interest.isNotEmpty()){
            tagInfoList.add(TagInfo("喜欢"+repoUser.interest,R.mipmap.icon_4))
        }
        // A tag value of 1 picks icon_niu and any other positive value picks icon_nongfu; the
        // empty title hides the text, leaving an icon-only tag.
        if (repoUser.tag > 0){
            tagInfoList.add(TagInfo("",if(repoUser.tag == 1)R.mipmap.icon_niu else R.mipmap.icon_nongfu))
        }
        if (repoUser.birthday.isNotEmpty()){
            // Expects year-month-day joined by hyphens: "1995-08-23" gives month 8 and day 23,
            // while a non-numeric part makes toInt throw.
            val birthday = repoUser.birthday.split("-")
            if (birthday.isNotEmpty() && birthday.size == 3){
                val constellation = Constellation().getConstellation(birthday[1].toInt(),birthday[2].toInt())
                tagInfoList.add(TagInfo(constellation,constellation.toXZ()))
            }
        }
        if (repoUser.residence.isNotEmpty()){
            tagInfoList.add(TagInfo(repoUser.residence,R.mipmap.icon_5))
        }

        // Clearing first keeps repeated emissions from stacking duplicate tags.
        binding.tagGroup.removeAllViews()
        tagInfoList.forEach{
            binding.tagGroup.addView(tagInfoItemView(it.title,it.icon))
        }
    }

    private fun tagInfoItemView(title: String, icon: Int):View{
        // Inflated without a parent and added to tagGroup by the caller.
        val view = LayoutInflater.from(context).inflate(R.layout.user_tag_info_item,null)
        val iconView = view.findViewById<ImageView>(R.id.icon)
        iconView.setImageResource(icon)
        val textView = view.findViewById<TextView>(R.id.title)
        textView.text = title
        // GONE rather than INVISIBLE, so an icon-only tag reserves no space for text.
        textView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        return view
    }
}
