/*
 * Records audio from the microphone and sends the finished file off to identify a bird. Taps on
 * the play button drive the recorder and the Timer together, and each timer tick updates the time
 * label and the waveform. Done stops the recording and passes its path to NetworkViewModel. The
 * fragment then observes the response: a success tags the results, stores them in DataMemory and
 * navigates to the result screen, while an error resets the recording.
 */
package com.example.birdsong.ui.fragment.audio

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bf.rockid.utility.PermissionListener
import com.bf.rockid.utility.RequestPermissionUtility
import com.example.birdsong.R
import com.example.birdsong.common.safeNavigate
import com.example.birdsong.common.toast
import com.example.birdsong.databinding.AudioFragmentBinding
import com.example.birdsong.localdatabase.DataMemory
import com.example.birdsong.network.NetworkResult
import com.example.birdsong.network.model.Data
import com.example.birdsong.network.model.Result
import com.example.birdsong.ui.MainActivity
import com.example.birdsong.utils.UserActivityTracker
import com.example.birdsong.utils.common.FileCategory
import com.example.birdsong.utils.common.file_manger.FileManger
import com.example.birdsong.utils.common.function_provider.AudioProvider
import com.example.birdsong.utils.common.function_provider.FunctionRepository
import com.example.birdsong.utils.timer.Timer
import com.example.birdsong.viewmodel.NetworkViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AudioFragment : Hilt_AudioFragment(), Timer.OnTimerTickListener, PermissionListener {

    /**
     * Nullable so that onDestroyView can drop it; every call goes through ?., so with no view the
     * timer calls do nothing.
     */
    private var timer: Timer? = null
    private lateinit var binding: AudioFragmentBinding
    private lateinit var audioRecorder: AudioProvider
    /**
     * Together with isPause this makes a small state machine for the play button, traced in its
     * click listener.
     */
    private var isRecording: Boolean = false
    private var isPause = true
    private  var listResult : List<Result> = listOf()
    /**
     * Made once per fragment in onCreate, so it outlives a view that is destroyed and made again.
     */
    private var dialog : Dialog? = null

    private lateinit var requestPermissionUtility: RequestPermissionUtility

    @Inject
    lateinit var dataMemory: DataMemory

    private val networkViewModel by viewModels<NetworkViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must be MainActivity, or this cast throws.
        dialog = (requireActivity() as MainActivity).initLoadingDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AudioFragmentBinding.inflate(inflater, container, false)
        // This fragment is the listener, so permission results come back through
        // requiredShowDialog and permissionGranted.
        requestPermissionUtility = RequestPermissionUtility
            .instance(requireActivity().activityResultRegistry, this, requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again with each view; its path is the file that the back and done buttons delete or
        // upload.
        audioRecorder = FunctionRepository().createAudioRecorder(requireContext())
        // Made with each view, since onDestroyView drops it and a view can be made again.
        timer = Timer(this)
        setupUI()
        requestPermission()
        responseHandler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer = null
    }

    private fun setupUI() {

        // The integer product is taken before dividing, e.g. a 1080-pixel-wide screen gives a bar
        // 720 pixels high.
        binding.audioBar.layoutParams.height =
            resources.displayMetrics.widthPixels * 2 / 3

        // Must be set before the first timer tick, because onTimeTick and stopRecording use this
        // lateinit field.
        waveFormView = binding.waveform

        binding.backButton.setOnClickListener {
            // The take is stopped and its file deleted, so leaving the screen keeps no partial
            // recording.
            stopRecording()
            FileManger.deleteFile(audioRecorder.path)
            findNavController().navigateUp()
        }

        binding.btPlay.setOnClickListener {
            if (requestPermissionUtility.isPermissionAllow(Manifest.permission.RECORD_AUDIO)) {
                // isPause flips first and is then read as "this tap pauses". Starting from
                // false/true, tap one starts (isPause becomes false), tap two pauses (true), and
                // tap three resumes (false).
                isPause = !isPause

                if(!isRecording){
                    binding.btPlay.setImageResource(R.drawable.stop_record_button)
                    startRecording()
                    // Keep the button disabled for 3 seconds after starting
                    it.isEnabled = false
                    // The lambda holds this button and turns it back on after 3000 ms.
                    Handler(Looper.getMainLooper()).postDelayed({ it.isEnabled = true }, 3000)
                } else if(isPause){
                    (it as ImageView).setImageResource(R.drawable.record_button_normal)
                    pauseRecording()
                } else {
                    binding.btPlay.setImageResource(R.drawable.stop_record_button)
                    resumeRecording()
                }
            } else {
                requestPermissionUtility.requestPermission(AUDIO_REGISTER_KEY, Manifest.permission.RECORD_AUDIO)
            }
        }

        binding.btDone.setOnClickListener {
            stopRecording()
            // The path is posted only after stopRecording, so the recorder has stopped before the
            // upload begins.
            networkViewModel.postAudio(audioRecorder.path)
        }

        binding.btReset.setOnClickListener {
            // stopRecording sets isPause back to true, so the icon and the state both return to
            // "not recording".
            binding.btPlay.setImageResource(R.drawable.record_button_normal)
            stopRecording()
        }
    }

    private fun requestPermission() {
        // post runs the checks after the current main-thread work, once the view is set up. Each
        // missing permission gets its own request under its own key.
        binding.root.post {
            if (!requestPermissionUtility.isPermissionAllow(Manifest.permission.RECORD_AUDIO)) {
                requestPermissionUtility.requestPermission(AUDIO_REGISTER_KEY, Manifest.permission.RECORD_AUDIO)
            }

            if (!requestPermissionUtility.isPermissionAllow(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissionUtility.requestPermission(
                    WRITE_STORAGE_REGISTER_KEY,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

            if (!requestPermissionUtility.isPermissionAllow(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissionUtility.requestPermission(
                    READ_STORAGE_REGISTER_KEY,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

            if (!requestPermissionUtility.isPermissionAllow(Manifest.permission.READ_MEDIA_IMAGES)) {
                requestPermissionUtility.requestPermission(
                    READ_MEDIA_REGISTER_KEY,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            }
        }
    }

    /**
     * isRecording and the reset button change only if the recorder starts without throwing; on
     * failure the user is told and the screen closes.
     */
    private fun startRecording(){
        try {
            audioRecorder.startRecording()
            timer?.start()

            isRecording = true
            binding.btReset.visibility = View.VISIBLE
        }catch (e: Exception){
            Toast.makeText(requireContext(), "Failed to start record audio. Please try again later",Toast.LENGTH_SHORT).show()
            findNavController().navigateUp()
        }
    }

    private fun stopRecording(){
        audioRecorder.stopRecording()
        timer?.stop()

        // The label shows zero again, ready for the next take.
        binding.timeCounter.text = "00:00.00"
        isRecording = false
        // The next tap on play starts a new take, as the first tap does.
        isPause = true
        waveFormView.clearView()

        binding.btDone.visibility = View.GONE
        binding.btReset.visibility = View.GONE
    }

    private lateinit var waveFormView : WaveFormView

    private fun pauseRecording(){
        audioRecorder.pauseRecording()
        timer?.pause()
        // Done shows only while paused; resumeRecording and stopRecording hide it again.
        binding.btDone.visibility = View.VISIBLE
    }

    private fun resumeRecording(){
        audioRecorder.resumeRecording()
        timer?.start()
        binding.btDone.visibility = View.GONE
    }



    /**
     * Bound to viewLifecycleOwner, so updates reach only the live view.
     */
    private fun responseHandler(){
        networkViewModel.audioBirdResponseLiveData.observe(viewLifecycleOwner){
            when(it){
                is NetworkResult.Success -> {
                    dialog?.dismiss()

                    listResult = it.response.data

                    // Both the Success and the Error branch call removeResponse once they have
                    // read the response.
                    networkViewModel.removeResponse()

                    // An empty result list shows a message and stays on this screen.
                    if(listResult.isEmpty()){
                      Toast.makeText(requireContext(), "Sorry!! " +
                              "We cant identify bird. Please try again", Toast.LENGTH_SHORT).show()
                    }else {

                        val data = Data(listResult)

                        // Each result is marked with the audio-only category before it is stored.
                        for (item in data.results) {
                            item.type = FileCategory.AUDIO_ONLY.category
                        }

                        // The results go into the injected DataMemory before navigation, and the
                        // usage count goes up only for a successful identification.
                        dataMemory.birdResponse = data
                        UserActivityTracker.incrementAudioRenderUsageCount()

                        val action = AudioFragmentDirections.actionAudioFragmentToResultFragment()
                        findNavController().safeNavigate(action)
                    }
                    
                }
                is NetworkResult.Error ->{
                    dialog?.dismiss()
                    context?.toast(it.message?:"Failed to identify bird")
                    // Clicking reset in code runs its listener, so the icon and the recording are
                    // reset as if the user tapped it.
                    binding.btReset.performClick()
                    networkViewModel.removeResponse()
                }
                is NetworkResult.Loading -> {
                    // While a request runs, the play button ignores taps; NoRequest makes it
                    // clickable again.
                    binding.btPlay.isClickable = false
                    dialog?.show()
                }
                is NetworkResult.NoRequest -> {
                    binding.btPlay.isClickable = true
                }
            }
        }
    }

    /**
     * Called on each timer tick; it shows the formatted duration and adds the recorder's current
     * max amplitude to the waveform.
     */
    override fun onTimeTick(duration: String) {
        binding.timeCounter.text = duration
        waveFormView.addAmplitude(audioRecorder.getMaxAmpltitude().toFloat())
    }

    /**
     * Only the microphone key shows this dialog; other keys are ignored here. Setting opens this
     * app's system details page, built from a package URI.
     */
    override fun requiredShowDialog(registerKey: String) {
        if (registerKey == AUDIO_REGISTER_KEY){
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(resources.getString(R.string.camera_setting_message))

            builder.setTitle("Request Permission")
                .setCancelable(false)
                .setPositiveButton("Setting") { dialog, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", requireContext().packageName, null)
                    intent.data = uri
                    startActivity(intent)
                    dialog.dismiss()
                }.setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
            builder.show()
        }
    }

    override fun permissionGranted(registerKey: String) {
    }

    companion object{
        /**
         * These strings tell the requests apart when the permission callbacks report back.
         */
        const val AUDIO_REGISTER_KEY = "AUDIO"
        const val WRITE_STORAGE_REGISTER_KEY = "WRITE_STORAGE"
        const val READ_STORAGE_REGISTER_KEY = "READ_STORAGE"
        const val READ_MEDIA_REGISTER_KEY = "READ_MEDIA"
    }
}
