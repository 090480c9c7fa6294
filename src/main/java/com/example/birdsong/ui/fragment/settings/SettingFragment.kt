/*
 * Settings screen that ties each button to an action outside the screen: navigating up, a feedback
 * email, the policy and terms links opened through MainActivity, the store review flow, and a
 * share sheet. The binding is created in onCreateView and the listeners are attached in
 * onViewCreated, so initListener needs the binding to be set before it runs.
 */
package com.example.birdsong.ui.fragment.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.example.birdsong.R
import com.example.birdsong.common.AppConstance
import com.example.birdsong.databinding.SettingFragmentBinding
import com.example.birdsong.ui.MainActivity
import com.example.birdsong.utils.appreview.InAppReview
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    private fun initListener() {
        binding.run {
            backButton.setOnClickListener { findNavController().navigateUp() }
            btFeedback.setOnClickListener {
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the
                // button's own label becomes the chooser title.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${AppConstance.EMAIL_DEV}"))
                startActivity(Intent.createChooser(intent, btFeedback.text))
            }
            // The cast throws if the host activity is anything other than MainActivity, and the
            // terms button below relies on the same cast.
            btPolicy.setOnClickListener {
                (requireActivity() as MainActivity).openURL(AppConstance.PRIVACY_POLICY_LINK)
            }
            btTerm.setOnClickListener {
                (requireActivity() as MainActivity).openURL(AppConstance.TERM_AND_CONDITION_LINK)
            }
            btRate.setOnClickListener { InAppReview.launchReviewFlow(requireActivity()) }
            // The shared text is the app name on one line and, below it, a Play Store link built
            // from the running package name.
            btShare.setOnClickListener {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "${getString(R.string.app_name)}\nhttps://play.google.com/store/apps/details?id=${requireContext().packageName}"
                )
                startActivity(Intent.createChooser(intent, btShare.text))
            }
        }
    }
}
