/*
 * Lists the guide entries from the shared view model with a 7sdp spacing decoration and opens the
 * guide detail screen for a tapped entry. Both back press and the toolbar's navigation button pop
 * this fragment.
 */
package com.bf.birdsong.ui.guide

import C.BackHelper
import E2.CollectionAdapter
import P2.SpacingDecoration
import Z1.GuideBinding
import b2.BaseFragment
import com.bf.birdsong.R
import com.bf.birdsong.data.local.json.BaseLocalModel

class GuideFragment : BaseFragment<GuideBinding>(GuideBinding::inflate) {

    var adapter: CollectionAdapter? = null

    /**
     * guideData is read once, the first time initView reads it; later changes in the shared view
     * model are not picked up.
     */
    private val localModelLazy: Lazy<BaseLocalModel?> = lazy { sharedViewModel().guideData }

    override fun initView() {
        // A missing guide model yields an empty list instead of failing.
        val data = localModelLazy.value?.toList() ?: emptyList()

        adapter = CollectionAdapter(data).apply {
            onItemClick = { mainActivity().openGuideDetail(it) }
        }

        val view = binding!!.recyclerView
        view.setHasFixedSize(true)

        val spacingInPixels = view.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._7sdp)
        view.addItemDecoration(SpacingDecoration(spacingInPixels, 2))

        view.adapter = adapter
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
        mainActivity().setToolbarTitle(getString(R.string.guide))
    }

    override fun initObserver() { }
}
