/*
 * Builds the sheet's views in code: a title, a terms text, one button and a status line. The
 * button records agreement once when the terms are visible, then opens the system content picker
 * for images. The chosen Uri is read fully into memory and posted as a multipart image, with a
 * JSON string holding the active list id. Network callbacks switch to the UI thread. Success
 * clears the keep-open flag in MyListScanOCRUtils and dismisses; an error shows its text and
 * enables the button again.
 */
package com.gg.uma.feature.mylist.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.gg.uma.feature.mylist.model.ocr.MyListOCRUploadResponse
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.UserUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The sheet that starts scanning a paper shopping list: the customer agrees to the scan's terms
 * (asked once), chooses a photo of the list and the photo is uploaded for text recognition for the
 * active list. While the upload runs the sheet shows so; an error is shown in the sheet. Once the
 * photo is sent the sheet closes and stays closed on the list screen's next start.
 */
class ScanOCREntryBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Held only between onCreateView and onDestroyView. Callbacks use safe calls, so a result that
     * arrives after the view is gone changes nothing visible.
     */
    private var statusView: TextView? = null
    private var choosePhotoButton: Button? = null

    /**
     * Registered at construction, as the Activity Result API needs it before the fragment is
     * created. A cancelled pick gives null, and nothing happens.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { upload(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(PADDING, PADDING, PADDING, PADDING)
        }
        root.addView(TextView(context).apply { text = TITLE })
        // Read once per view creation; both the terms visibility and the button text follow it.
        val needsTerms = UserUtils.shouldShowTermsConditionsBottomSheet(context)
        val termsView = TextView(context).apply {
            text = TERMS
            visibility = if (needsTerms) View.VISIBLE else View.GONE
        }
        root.addView(termsView)
        choosePhotoButton = Button(context).apply {
            text = if (needsTerms) AGREE_AND_CHOOSE else CHOOSE_PHOTO
            setOnClickListener {
                // Checks the view rather than needsTerms, so agreement is saved only on the first
                // tap of this view.
                if (termsView.visibility == View.VISIBLE) {
                    UserUtils.disableTermsConditionsBottomSheet(context)
                    termsView.visibility = View.GONE
                }
                pickPhoto.launch(IMAGE_TYPE)
            }
        }
        root.addView(choosePhotoButton)
        statusView = TextView(context).also { root.addView(it) }
        return root
    }

    override fun onDestroyView() {
        statusView = null
        choosePhotoButton = null
        super.onDestroyView()
    }

    /** Uploads the photo at [uri] for the active list. */
    private fun upload(uri: Uri) {
        val context = context ?: return
        // A missing stream gives null and an empty file gives zero bytes. Either case shows the
        // read error and uploads nothing.
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        if (bytes == null || bytes.isEmpty()) {
            statusView?.text = READ_ERROR
            return
        }
        // An unknown content type falls back to JPEG. A type that cannot be parsed leaves the
        // media type null.
        val mediaType = (context.contentResolver.getType(uri) ?: IMAGE_JPEG).toMediaTypeOrNull()
        val part = MultipartBody.Part.createFormData(IMAGE_PART, IMAGE_FILE_NAME, bytes.toRequestBody(mediaType))
        // The JSON is sent as a string. Without an active list id, orEmpty makes listId an empty
        // string.
        val data = JSONObject().put(LIST_ID, ShoppingListUtils.getActiveShoppingListId().orEmpty()).toString()
        statusView?.text = UPLOADING
        // Disabled so a second photo cannot start a parallel upload; only onError enables it
        // again.
        choosePhotoButton?.isEnabled = false
        val factory = NetworkFactory.getGenericFactoryInstance()
        factory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<MyListOCRUploadResponse> {
            override fun onSuccess(response: MyListOCRUploadResponse) {
                // Posted to the UI thread before touching views; with no activity the result is
                // dropped.
                activity?.runOnUiThread {
                    // Cleared before dismissing so the list screen does not reopen the sheet on
                    // its next start.
                    MyListScanOCRUtils.setKeepScanOCRBottomSheetOpen(false)
                    // isAdded stops a dismiss on a sheet that has already left its activity.
                    if (isAdded) dismissAllowingStateLoss()
                }
            }

            override fun onError(error: NetworkError) {
                activity?.runOnUiThread {
                    // A null error text falls back to the fixed upload message.
                    statusView?.text = error.errorString ?: UPLOAD_ERROR
                    choosePhotoButton?.isEnabled = true
                }
            }
        })
        // The callback is set on the factory before the connection starts.
        factory.uploadOCRImageMyList(data, listOf(part)).startNwConnection()
    }

    companion object {
        const val TAG = "ScanOCREntryBottomSheetFragment"
        /**
         * In pixels, not dp, and applied to all four sides.
         */
        private const val PADDING = 32
        private const val IMAGE_TYPE = "image/*"
        private const val IMAGE_JPEG = "image/jpeg"
        private const val IMAGE_PART = "image"
        private const val IMAGE_FILE_NAME = "list.jpg"
        private const val LIST_ID = "listId"
        private const val TITLE = "Scan your paper list"
        private const val TERMS = "The photo of your list is sent to read the items on it."
        private const val AGREE_AND_CHOOSE = "Agree and choose a photo"
        private const val CHOOSE_PHOTO = "Choose a photo"
        private const val UPLOADING = "Sending your photo..."
        private const val READ_ERROR = "The photo could not be read."
        private const val UPLOAD_ERROR = "The photo could not be sent."

        /** A new sheet shown over the main screen ([mainActivityViewModel]'s activity). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(mainActivityViewModel: MainActivityViewModel): ScanOCREntryBottomSheetFragment =
            ScanOCREntryBottomSheetFragment()
    }
}
