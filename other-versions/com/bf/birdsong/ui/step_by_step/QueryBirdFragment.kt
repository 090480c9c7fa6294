/*
 * Step-by-step bird query screen: a pager of steps built with StepPagerAdapter(this, 0) reports
 * selections through itemClickListener, which hands them to QueryBirdViewModel. A null selection
 * runs the query and a pair loads a step's values. When the view model's birds turn non-null, the
 * screen navigates to the query result, and the toolbar's navigation icon pops the back stack.
 */
package com.bf.birdsong.ui.step_by_step

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.bf.birdsong.R
import databinding.FragmentQueryBirdBinding
import pager.StepPagerAdapter
import viewmodel.QueryBirdViewModel

class QueryBirdFragment: BaseFragment<FragmentQueryBirdBinding>(FragmentQueryBirdBinding::inflate) {

    var itemClickListener: ((Pair<Int, Int>?) -> Unit)? = null

    private val viewModel: QueryBirdViewModel by viewModels()

    override fun initListener() {
        binding.run {
            val adapter = StepPagerAdapter(this@QueryBirdFragment, 0)
            adapter.listener = itemClickListener
            vp.adapter = adapter
            // Pager height is 1.6 times screen width, truncated: 1080 px wide gives 1728.
            vp.layoutParams.height = (resources.displayMetrics.widthPixels * 1.6).toInt()
            layoutStepByStep.setupListener(vp)
        }
    }

    override fun initObserver() {
        // Null birds are ignored; any non-null value opens the result screen.
        viewModel.birds.observe(viewLifecycleOwner) { if (it != null) findNavController().navigate(R.id.queryResultFragment) }
    }

    override fun initToolbar() {
        mainActivity().setBarsVisible(show = true, isBottom = false)
        mainActivity().setToolbarTitle(getString(R.string.scan_mode))
        mainActivity().toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
    }

    override fun initView() {
        binding.run {
            layoutStepByStep.setLastChecked(vp.currentItem)
        }
        // A null pair means run the query with queryBirds; a non-null pair is passed to
        // loadQueries.
        itemClickListener = { data -> if (data == null) viewModel.queryBirds() else viewModel.loadQueries(data) }
    }

}
