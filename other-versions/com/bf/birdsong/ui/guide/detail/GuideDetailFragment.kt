/*
 * Fills the guide detail screen from the guide item selected in the shared view model. The banner
 * height is set from the screen width before anything else, and Coil then loads the item's banner
 * into it asynchronously. The title and description are set from the item, and a
 * CollectionDetailAdapter built from the same item feeds the list. The toolbar title is not set
 * here, only its back navigation.
 */
package com.bf.birdsong.ui.guide.detail

import C.BackHelper
import F2.CollectionDetailAdapter
import Z1.GuideDetailBinding
import b2.BaseFragment
import coil.imageLoader
import coil.request.ImageRequest
import com.bf.birdsong.data.local.json.BaseLocalModelItem

class GuideDetailFragment : BaseFragment<GuideDetailBinding>(GuideDetailBinding::inflate) {

    var adapter: CollectionDetailAdapter? = null

    private val itemLazy: Lazy<BaseLocalModelItem?> = lazy { sharedViewModel().selectedGuideItem }

    override fun initView() {
        val binding = binding!!
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val imageView = binding.imgBanner
        // The banner keeps a fixed aspect ratio relative to the screen width.
        val logicalHeight = (width * 0.63).toInt()
        imageView.layoutParams.height = logicalHeight

        // With no selected item the banner is sized but the text, image and list stay empty.
        val item = itemLazy.value ?: return
        val bannerDrawable = item.imageBanner
        // A null banner skips the request, and the image view keeps whatever it already shows.
        if (bannerDrawable != null) {
            val loader = imageView.context.imageLoader
            val request = ImageRequest.Builder(imageView.context)
                .data(bannerDrawable)
                .target(imageView)
                .build()
            loader.enqueue(request)
        }

        binding.tvTitle.text = item.title
        binding.tvDescription.text = item.descrip

        adapter = CollectionDetailAdapter(item)

        val detailItemView = binding.recyclerView
        detailItemView.setHasFixedSize(true)
        detailItemView.adapter = adapter
    }

    override fun initListener() {
        BackHelper.handleBackPressed(this, requireActivity()) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun initToolbar() {
        mainActivity().toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initObserver() { }
}
