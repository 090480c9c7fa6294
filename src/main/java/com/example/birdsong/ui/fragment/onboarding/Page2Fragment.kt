/*
 * Shows the second onboarding page, a fixed layout inflated through its view binding with no state
 * or listeners of its own.
 */
package com.example.birdsong.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.birdsong.databinding.Page2FragmentBinding

class Page2Fragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; attaching it here as well would fail.
        return Page2FragmentBinding.inflate(inflater, container, false).root
    }
}
