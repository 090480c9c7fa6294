/*
 * Lets the user take a photo with CameraX or pick one with the system photo picker, copies it into
 * the cache directory, sends that copy through a square uCrop crop, stores the cropped result in
 * dataMemory.cropImagePath and navigates to the loading screen. The camera provider future is
 * started in onCreate, and the lazy cameraProvider blocks on it when first read. Camera binding
 * happens only once CAMERA permission is held, and it is reached from the posted requestPermission
 * check, from onResume or from the permissionGranted callback. Capture callbacks run on a
 * single-thread executor and switch back to the main thread for UI work. btLibrary is disabled
 * while a capture is in progress and is re-enabled on each outcome that still finds an activity.
 */
package com.example.birdsong.ui.fragment.camera

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bf.rockid.utility.PermissionListener
import com.bf.rockid.utility.RequestPermissionUtility
import com.example.birdsong.R
import com.example.birdsong.common.rotate
import com.example.birdsong.common.setSafeOnClickListener
import com.example.birdsong.common.toBitmap
import com.example.birdsong.common.toast
import com.example.birdsong.databinding.CameraFragmentBinding
import com.example.birdsong.localdatabase.DataMemory
import com.example.birdsong.utils.common.file_manger.FileUtility
import com.google.common.util.concurrent.ListenableFuture
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CameraFragment : Hilt_CameraFragment(), PermissionListener {

    /**
     * Set in onCreateView; reading binding before then throws a NullPointerException.
     */
    private var _binding: CameraFragmentBinding? = null
    @Inject
    lateinit var dataMemory: DataMemory
    /**
     * The photo-picker uri whose persistable read grant is currently held, or null before the
     * first pick.
     */
    private var uri : Uri? = null
    val binding get() = _binding!!
    private var camera: Camera? = null
    private var preview: Preview? = null
    private val navigation by lazy { findNavController() }
    /**
     * The first read calls get() on the future and blocks until it completes, so
     * cameraProviderFuture must already have been assigned in onCreate.
     */
    private val cameraProvider: ProcessCameraProvider by lazy { cameraProviderFuture.get() }
    /**
     * Chosen in setUpCamera; it also tells rotate whether the frame came from the back lens.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private var imageCapture: ImageCapture? = null
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Read only when ImageCapture is built; nothing in this class assigns it, so the flash stays
     * off.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    private lateinit var requestPermissionUtility : RequestPermissionUtility
    /**
     * These keys are passed to requestPermission and come back in the PermissionListener
     * callbacks; only CAMERA_REGISTER_KEY leads to any action.
     */
    companion object {
        const val CAMERA_REGISTER_KEY = "CAMERA"
        const val READ_STORAGE_REGISTER_KEY = "READ_STORAGE"
        const val WRITE_STORAGE_REGISTER_KEY = "WRITE_STORAGE"
        const val READ_MEDIA_REGISTER_KEY = "READ_MEDIA"
    }
    /**
     * Registered as a property initializer, so the registration is made while the fragment is
     * being constructed, before it is created.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                // A new pick releases the grant of the previous one; onDestroyView releases the
                // latest.
                this.uri?.let { context?.contentResolver?.releasePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
                this.uri = uri
                context?.contentResolver?.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                val contentResolver = context?.contentResolver

                try {
                    // If the fragment is detached, contentResolver is null and the !! throws; the
                    // catch below absorbs that, and its toast is skipped because context is null
                    // too.
                    val source = ImageDecoder.createSource(contentResolver!! ,uri)
                    val bitmap = ImageDecoder.decodeBitmap(source)
                    // An empty filename means the save failed, which is why it is checked before
                    // use.
                    val filename = FileUtility.saveImageToCache(bitmap,requireContext())
                    if (filename == "") {
                        requireContext().toast("Failed to save image")
                        return@registerForActivityResult
                    }
                    // This local uri shadows both the lambda parameter and the field: the crop
                    // reads the cached copy, not the picked item.
                    val uri = Uri.fromFile(File(requireContext().cacheDir, filename))

                    // The pattern gives day, month, year, then hours, minutes and seconds, so two
                    // crops started within the same second get the same destination file.
                    val currentDate = SimpleDateFormat("dd_MM_yyyy_HHmmss", Locale.getDefault()).format(
                        Date()
                    )

                    val destinationUri =
                        Uri.fromFile(File(requireContext().cacheDir, "CROP_$currentDate.jpg"))

                    // The order matters: uCropContract reads input[0] as the source and input[1]
                    // as the destination.
                    cropImageResult.launch(listOf(uri, destinationUri))
                } catch (e: Exception) {
                    e.printStackTrace()
                    context?.toast("Failed to get image")
                }
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }
    /**
     * Turns a two-element list into a uCrop intent, and turns the activity result into the output
     * uri.
     */
    private val uCropContract = object : ActivityResultContract<List<Uri>, Uri>() {
        override fun createIntent(context: Context, input: List<Uri>): Intent {
            // A 5:5 ratio is a square, and the result is scaled down so that neither side exceeds
            // 800 pixels.
            return UCrop.of(input[0], input[1])
                .withAspectRatio(5f, 5f)
                .withMaxResultSize(800, 800)
                .getIntent(context)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri {
            // A cancelled crop or a missing output becomes Uri.EMPTY, which cropImageResult treats
            // as "do nothing".
            return intent?.let { UCrop.getOutput(it) } ?: Uri.EMPTY
        }
    }

    private val cropImageResult =
        registerForActivityResult(uCropContract) { uri ->
            // Finally, this is the code for handling
            // cropped image
            if (uri == Uri.EMPTY) return@registerForActivityResult
            uri?.let {
                // The loading screen reached by the next navigation gets the cropped image through
                // this shared DataMemory value.
                dataMemory.cropImagePath = uri
                val destination =
                    CameraFragmentDirections.actionCameraFragmentToLoadingFragment()
                navigation.navigate(destination)
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts obtaining the provider asynchronously; setUpCamera later waits on this future
        // through a listener.
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
         savedInstanceState: Bundle?
    ): View {
        _binding = CameraFragmentBinding.inflate(inflater, container, false)
        // The utility registers with the activity's result registry and reports grants or required
        // dialogs back to this fragment through PermissionListener.
        requestPermissionUtility = RequestPermissionUtility.instance(
            requireActivity().activityResultRegistry,
            this@CameraFragment,
            requireActivity()
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new executor is made for each view, matching the shutdown in onDestroyView; capture
        // callbacks run on this thread, not the main thread.
        cameraExecutor = Executors.newSingleThreadExecutor()
        setupUI()
        setupListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading cameraProvider here can block if the provider future has not completed yet.
        cameraProvider.unbindAll()
        cameraExecutor.shutdown()
        uri?.let {
            try {
                context?.contentResolver?.releasePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Rechecks on every resume, so a permission granted from the settings screen binds the camera,
     * and one revoked meanwhile unbinds it.
     */
    override fun onResume() {
        super.onResume()
        if(!requestPermissionUtility.isPermissionAllow(Manifest.permission.CAMERA ) ){
            cameraProvider.unbindAll()
        }else{
            lifecycleScope.launch {
                updateCameraUi()
                setUpCamera()
            }
        }
    }

    /**
     * Only the camera grant triggers work; storage and media grants need no follow-up here.
     */
    override fun permissionGranted(registerKey: String) {
        when(registerKey) {
            CAMERA_REGISTER_KEY -> {
                updateCameraUi()
                lifecycleScope.launch {
                    setUpCamera()
                }
            }

        }
    }

    /**
     * For the camera key, shows a non-cancellable dialog whose positive button opens this app's
     * system details page, built from a "package" uri of the package name.
     */
    override fun requiredShowDialog(registerKey: String) {
        when(registerKey) {
            CAMERA_REGISTER_KEY -> {
                val builder = AlertDialog.Builder(requireContext())
                builder.setMessage(resources.getString(R.string.camera_setting_message))
                builder.setTitle("Request Permission").setCancelable(false)
                    .setPositiveButton("Setting"){
                            di, _ ->
                        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", requireContext().packageName, null)
                        intent.data = uri
                        startActivity(intent)
                        di.dismiss()
                    }.setNegativeButton("Cancel"){dialog, _ ->
                        dialog.dismiss()
                    }
                builder.show()

            }
        }
    }

    private fun setupUI() {
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        // The bar height is a quarter of the screen width, for example 1080 pixels wide gives 270
        // pixels tall.
        val height =  width/4
        binding.cameraBar.layoutParams.height = height
    }

    private fun setupListener() {
        binding.btHint.setOnClickListener {
            val direction = CameraFragmentDirections.actionCameraFragmentToHintFragment()
            findNavController().navigate(direction)
        }
        binding.backButton.setOnClickListener {
            navigation.navigateUp()
        }
        binding.btLibrary.setOnClickListener {
            // ImageOnly restricts the picker to images, whose result arrives in pickMedia.
            pickMedia.launch(PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        requestPermission()
    }
    private fun requestPermission() {
        // Posting to the root view defers the checks until the current main-thread work, including
        // this view setup, has finished.
        binding.root.post {
            if(requestPermissionUtility.isPermissionAllow(Manifest.permission.CAMERA)) {
                updateCameraUi()
                lifecycleScope.launch {
                    setUpCamera()
                }

            }else{
                requestPermissionUtility.requestPermission(CAMERA_REGISTER_KEY , Manifest.permission.CAMERA)
            }

            // The storage and media permissions are requested in sequence, each only if not
            // already held, and their outcome does not affect the camera path.
            if(! requestPermissionUtility.isPermissionAllow(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                requestPermissionUtility.requestPermission(WRITE_STORAGE_REGISTER_KEY ,Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if(! requestPermissionUtility.isPermissionAllow(Manifest.permission.READ_EXTERNAL_STORAGE)){
                requestPermissionUtility.requestPermission(READ_STORAGE_REGISTER_KEY ,Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if(! requestPermissionUtility.isPermissionAllow(Manifest.permission.READ_MEDIA_IMAGES)){
                requestPermissionUtility.requestPermission(READ_MEDIA_REGISTER_KEY ,Manifest.permission.READ_MEDIA_IMAGES)
            }
        }
    }


    /**
     * Only installs the capture listener; it is called again on each grant or resume, and each
     * call replaces the previous listener.
     */
    private fun updateCameraUi() {
        binding.btCapture.setSafeOnClickListener {
            // Disabling the library button keeps a picker launch from overlapping a capture that
            // is running.
            binding.btLibrary.isEnabled = false
            captureImage()
        }

    }

    private fun captureImage() {
        // Returns with no feedback when no camera is bound yet, and btLibrary is enabled again.
        val imageCapture =
            imageCapture ?: run { binding.btLibrary.isEnabled = true; return }


        imageCapture.takePicture(cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                super.onCaptureSuccess(image)

                // The frame is turned by the rotation reported for it, for example 90 degrees for
                // a portrait shot, and the lens flag is passed along; closing the ImageProxy right
                // after frees its buffer for CameraX.
                val bitmap = image.image?.toBitmap()?.rotate(image.imageInfo.rotationDegrees.toFloat(), lensFacing == CameraSelector.LENS_FACING_BACK)
                image.close()
                // The screen may have been left while the frame was processed: then nothing goes on.
                val activity = activity ?: return

                if (bitmap == null) {
                    activity.runOnUiThread {
                        activity.toast("Failed to take image")
                        binding.btLibrary.isEnabled = true
                    }
                    return
                }
                // The file is written on the executor thread, so the main thread is not held up by
                // the save.
                val filename = FileUtility.saveImageToCache(bitmap,activity)

                if (filename == "") {
                    activity.runOnUiThread {
                        activity.toast("Failed to save image")
                        binding.btLibrary.isEnabled = true
                    }
                    return
                }
                // The cached file name is joined with cacheDir to form a file uri that the crop
                // screen can read.
                val uri = Uri.fromFile(File(activity.cacheDir, filename))

                val currentDate = SimpleDateFormat("dd_MM_yyyy_HHmmss", Locale.getDefault()).format(
                    Date()
                )

                val destinationUri =
                    Uri.fromFile(File(activity.cacheDir, "CROP_$currentDate.jpg"))


                activity.runOnUiThread {
                    binding.btLibrary.isEnabled = true
                    // Launched on the main thread, and only while this screen is still attached.
                    if (isAdded) cropImageResult.launch(listOf(uri, destinationUri))
                }
            }

            override fun onError(exception: ImageCaptureException) {
                super.onError(exception)
                val activity = activity ?: return
                activity.runOnUiThread {
                    binding.btLibrary.isEnabled = true
                    activity.toast("Failed to take image")
                }
            }
        })
    }

    /**
     * Prefers the back lens and falls back to the front one; if neither exists, a toast is shown
     * and lensFacing keeps its earlier value, yet binding is still attempted.
     */
    fun setUpCamera() {
        try {
            lensFacing = if (hasBackCamera()) {
                CameraSelector.LENS_FACING_BACK
            } else if (hasFrontCamera()) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                throw IllegalStateException("Back and front camera are unavailable")
            }
        } catch (e: IllegalStateException) {
            context?.toast(e.message ?: "Camera unavailable")
        }

        // The listener runs on the main thread once the future is done, or soon after registration
        // if it already is.
        cameraProviderFuture.addListener({
            bindCameraUseCases(cameraProvider)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun hasBackCamera(): Boolean {
        return cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
    }
    private fun hasFrontCamera(): Boolean {
        return cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
    }

    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
        // With no view or display attached, the rotation is null and both use cases fall back to
        // ROTATION_0.
        val rotation = view?.display?.rotation
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        preview = Preview.Builder().setTargetRotation(rotation ?: Surface.ROTATION_0).build()
        imageCapture =
            ImageCapture.Builder().setTargetRotation(rotation ?: Surface.ROTATION_0)
                .setFlashMode(flashMode)
                .build()
        // Unbinding first lets repeated setUpCamera calls replace the previous use cases instead
        // of stacking them.
        cameraProvider.unbindAll()
        bindCamera(cameraProvider, cameraSelector, imageCapture!!, preview)
    }

    private fun bindCamera(
        cameraProvider: ProcessCameraProvider,
        cameraSelector: CameraSelector,
        imageCapture: ImageCapture,
        preview: Preview?
    ) {
        try {
            // The preview needs the PreviewView's surface provider before binding, or frames have
            // nowhere to be drawn.
            preview?.let {
                it.setSurfaceProvider(binding.preView.surfaceProvider)
            }
            // Bound to the fragment itself as lifecycle owner, so CameraX starts and stops the
            // camera with the fragment's lifecycle; a binding failure is only logged.
            camera =
                cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture, preview)
        } catch (exc: Exception) {
            Log.e(ContentValues.TAG, "Use case binding failed", exc)
        }
    }


}
