/*
 * Builds the home screen's vertical list of category sections, each with a heading, an inner media
 * list, a native-ad slot and an optional bottom image. Filling a section's inner list is
 * delegated: binding hands the section data, its inner RecyclerView and its root view to
 * OnMediaCategoryListener, and the adapter itself only sets the heading. Extras that depend on
 * position are decided in onBindViewHolder. Taps on the see-all icon and the bottom image go
 * through one onClick, which picks the see-more or invite-friend listener by view id.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoListBinding
import app.image.ImageLoader
import res.DrawableIds
import res.Id
import com.zalvivan.hd2022.pojo.HomeCategoryItem

class HomeCategoryAdapter(
    private val homeCategoryItemArrayList: List<HomeCategoryItem>,
    private val onMediaCategoryListener: OnMediaCategoryListener,
    private val onMediaCategorySeeMoreListener: OnMediaCategorySeeMoreListener,
    private val onNativeAdListener: OnNativeAdListener,
    private val onNetworkListener: OnNetworkListener,
    private val onInviteFriendListener: OnInviteFriendListener,
    private val showUnlimited: Boolean,
    private val unlimitedImgUrl: String
) : RecyclerView.Adapter<HomeCategoryAdapter.HomeCategoryViewHolder>() {

    interface OnMediaCategoryListener {
        fun onMediaCategoryClick(data: HomeCategoryItem, recyclerView: RecyclerView, view: View)
    }

    interface OnMediaCategorySeeMoreListener {
        fun onSeeMoreClick(data: HomeCategoryItem)
    }

    interface OnNativeAdListener {
        fun onNativeAdLoad(frameLayout: FrameLayout)
    }

    interface OnNetworkListener

    interface OnInviteFriendListener {
        fun onInviteFriendClick()
    }

    /**
     * The see-more listener is passed in explicitly, while the invite-friend listener is read from
     * the outer adapter through the inner class.
     */
    inner class HomeCategoryViewHolder(
        binding: TwoListBinding,
        private val onMediaCategorySeeMoreListener: OnMediaCategorySeeMoreListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        val headingView: TextView
        val mediaRecycler: androidx.recyclerview.widget.RecyclerView
        private val networkRecycler: androidx.recyclerview.widget.RecyclerView
        val nativeAdFrame: FrameLayout
        private val seeAllView: ImageView
        val unlimitedImageView: ImageView

        init {
            headingView = binding.titleText
            mediaRecycler = binding.listView
            networkRecycler = binding.secondListView
            nativeAdFrame = binding.frameLayout
            seeAllView = binding.iconView
            unlimitedImageView = binding.bottomIconView
            unlimitedImageView.setOnClickListener(this)
            seeAllView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            when (view.id) {
                Id.seeAll -> onMediaCategorySeeMoreListener.onSeeMoreClick(homeCategoryItemArrayList[bindingAdapterPosition])
                Id.imgUnlimited -> onInviteFriendListener.onInviteFriendClick()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCategoryViewHolder {
        return HomeCategoryViewHolder(
            TwoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
            onMediaCategorySeeMoreListener
        )
    }

    override fun onBindViewHolder(holder: HomeCategoryViewHolder, position: Int) {
        // The row starts hidden, and nothing in this method makes it visible again, so showing it
        // is left to whatever receives holder.itemView in the callback below.
        holder.itemView.visibility = View.GONE
        val data = homeCategoryItemArrayList[position]
        holder.headingView.text = data.title
        // Holders are kept out of the recycle pool, so the visibility changes made here stay with
        // this section instead of carrying over to another position.
        holder.setIsRecyclable(false)
        onMediaCategoryListener.onMediaCategoryClick(data, holder.mediaRecycler, holder.itemView)
        // Only the first section shows the bottom image, and only when showUnlimited is true; at
        // other positions its visibility is left as the layout sets it.
        if (position == 0 && showUnlimited) {
            holder.unlimitedImageView.setVisibility(View.VISIBLE)
            ImageLoader.loadImage(
                holder.unlimitedImageView,
                unlimitedImgUrl,
                DrawableIds.unlimitedPlaceholder,
                300000L
            )
        }
        // The third section (index 2) is the only one whose frame is handed over for a native ad.
        if (position == 2) {
            onNativeAdListener.onNativeAdLoad(holder.nativeAdFrame)
        }
    }

    override fun getItemCount(): Int {
        return homeCategoryItemArrayList.size
    }
}
