/*
 * A chat screen that shows a conversation with a bot, takes typed or spoken queries, and reads
 * replies aloud with text-to-speech or announces them through accessibility. onCreateView gets the
 * view model using the host ChatMainActivity's chat settings, resets it and calls initViews.
 * initViews observes three LiveData streams (send results, conversation state, received messages)
 * and starts a TTS data check. The conversation is started by initiate() in one of three places:
 * onInit, a failed data check in onActivityResult, or a missing check activity. Every new message
 * goes through the view model's addMessage, and the list then scrolls to messageList.size.
 */
package com.dornerel.chat.ui

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.obdaria.core.analytics.adobe.AdobeAnalyticsConfiguration
import com.obdaria.core.analytics.model.AdobePage
import com.obdaria.core.analytics.model.AnalyticsScreen
import com.dornerel.chat.R
import com.dornerel.chat.analytics.TrackSpeechSearch
import com.dornerel.chat.analytics.TrackTextSearch
import com.dornerel.chat.databinding.FragmentNativechat2Binding
import com.dornerel.chat.model.ChatMessage
import com.dornerel.chat.model.ChatMessage.Source
import com.dornerel.chat.model.Conversation
import com.dornerel.chat.model.SendMessageResponse
import com.dornerel.chat.repository.DataWrapper
import com.dornerel.chat.repository.DataWrapper.STATUS.FAILED
import com.dornerel.chat.viewmodel.NativeChatViewModel

import java.util.Locale

class NativeChatFragment : Fragment(), TextToSpeech.OnInitListener, AnalyticsScreen {

    lateinit var binding: FragmentNativechat2Binding
    lateinit var nativeChatViewModel: NativeChatViewModel
    /**
     * Assigned in initViews from the view model and kept only to be observed with
     * viewLifecycleOwner.
     */
    lateinit var sendMessagesLiveData: LiveData<DataWrapper<SendMessageResponse>>
    lateinit var conversationLiveData: LiveData<DataWrapper<Conversation>>
    lateinit var receiveMessagesLiveData: LiveData<DataWrapper<ChatMessage>>
    /**
     * Stays null until the voice data check passes in onActivityResult; announceResponse silently
     * speaks nothing while it is null.
     */
    var mTTS: TextToSpeech? = null

    companion object {
        /**
         * The two request codes tell apart the speech recognizer result and the TTS data check
         * result in onActivityResult.
         */
        private var VOICE_REQUEST_CODE = 100
        private var CHECK_TTS_REQUEST_CODE = 200
    }

    override fun trackState() {
        super.trackState()
    }

    override fun trackState(targeting: HashMap<String?, Any?>?) {
        super.trackState(targeting)
    }

    /**
     * The page name embeds the banner from the analytics configuration; when the configuration is
     * null, the safe call yields null and the template writes the text "null".
     */
    override fun getAdobePage(): AdobePage {
        return AdobePage(
            "appand:${AdobeAnalyticsConfiguration.configuration?.banner}:My Store:Aisle Locator",
            "My Store",
            "Aisle Locator"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns binding.root itself and the framework
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nativechat2, container, false)
        //instantiate ViewModels
        nativeChatViewModel = ViewModelProviders.of(
                this,
                NativeChatViewModel.Factory((activity as ChatMainActivity).chatSettings)
        )[NativeChatViewModel::class.java]
        trackState()
        (activity as ChatMainActivity).setSupportActionBar(binding.actionBar)
        (activity as ChatMainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as ChatMainActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as ChatMainActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
        (activity as ChatMainActivity).supportActionBar?.setTitle(
                getString(
                        R.string.com_dornerel_chat_ic_launcher_label
                )
        )
        // Resetting here pairs with the reset in onDestroyView, so each new view starts from a
        // cleared view model state.
        nativeChatViewModel.reset()
        binding.vm = nativeChatViewModel
        // initViews reads the view model's LiveData, so it must run after nativeChatViewModel is
        // assigned.
        initViews()
        binding.fragment = this
        return binding.root
    }

    fun initViews() {
        sendMessagesLiveData = nativeChatViewModel.sendMessagesLiveData
        sendMessagesLiveData.observe(viewLifecycleOwner, object :
                Observer<DataWrapper<SendMessageResponse>> {
            // With data present, only a response whose originalMessage is exactly "Start bot"
            // (case-sensitive) is used: its id becomes testMessageId so the receive observer can
            // skip the bot's reply to it. Other successful responses add nothing. A null data is
            // treated as a failure and shows status.message, or the server error text.
            override fun onChanged(status: DataWrapper<SendMessageResponse>) {
                status.data?.let {
                    if (it.originalMessage.equals("Start bot", false)) {
                        nativeChatViewModel.testMessageId = it.id
                    }
                } ?: run {
                    nativeChatViewModel.addMessage(
                            ChatMessage(
                                    Source.CHATBOT,
                                    status.message
                                            ?: getString(R.string.com_dornerel_chat_server_error),
                                    nativeChatViewModel.isSpoken
                            )
                    )
                    // The position used is the list size, one past the last index; with 5 messages
                    // it scrolls to position 5.
                    binding.recyclerView.smoothScrollToPosition(nativeChatViewModel.messageList.size)
                }
            }

        })

        conversationLiveData = nativeChatViewModel.conversationLiveData
        conversationLiveData.observe(viewLifecycleOwner, object : Observer<DataWrapper<Conversation>> {
            override fun onChanged(status: DataWrapper<Conversation>) {
                status.data?.let {
                    // An error message is shown when the conversation carries an error, or when
                    // the status is FAILED and isDirectlineConversation is exactly false; a null
                    // flag does not count. A null data shows nothing.
                    if(it.error != null
                            || ((status.status?.equals(FAILED) == true) && (it.isDirectlineConversation == false))) {
                        nativeChatViewModel.addMessage(
                                ChatMessage(
                                        Source.CHATBOT,
                                        status.message
                                                ?: getString(R.string.com_dornerel_chat_server_error),
                                        nativeChatViewModel.isSpoken
                                )
                        )
                        binding.recyclerView.smoothScrollToPosition(nativeChatViewModel.messageList.size)
                    }
                }
            }

        })
        receiveMessagesLiveData = nativeChatViewModel.receiveMessagesLiveData
        receiveMessagesLiveData.observe(viewLifecycleOwner, object :
                Observer<DataWrapper<ChatMessage>> {
            override fun onChanged(status: DataWrapper<ChatMessage>) {
                status.data?.let {
                    // Messages with a null replyToId, or with a replyToId equal to testMessageId
                    // (the reply to "Start bot"), are not added to the list.
                    if (it.replyToId != null && !it.replyToId.equals(
                                    nativeChatViewModel.testMessageId,
                                    false
                            )
                    ) {
                        nativeChatViewModel.addMessage(
                                ChatMessage(
                                        Source.CHATBOT,
                                        (it).message,
                                        nativeChatViewModel.isSpoken
                                )
                        )
                    }
                    // The scroll and the announcement run even for skipped messages, so
                    // announceResponse reads whatever message is last in the list. Nothing is
                    // announced when chatSettings.context is null.
                    binding.recyclerView.smoothScrollToPosition(nativeChatViewModel.messageList.size)
                    (activity as ChatMainActivity).chatSettings.context?.let { it1 ->
                        announceResponse(it1)
                    }
                }

            }

        })

        // The TTS data check result arrives in onActivityResult, where the engine is created.
        // nativeChatViewModel.initiate() is called from onInit, or directly when no TTS engine is usable.
        val checkTTSIntent = Intent()
        checkTTSIntent.action = TextToSpeech.Engine.ACTION_CHECK_TTS_DATA
        try {
            startActivityForResult(checkTTSIntent, CHECK_TTS_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            nativeChatViewModel.initiate()
        }

        // setup RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }

    /**
     * The two branches exclude each other. With isSpoken on and touch exploration off, the last
     * message is spoken and queued behind any current speech. With touch exploration on, a text
     * announcement is sent whatever isSpoken is. Nothing happens when both are off. messageList
     * must be non-empty, or the index becomes -1.
     */
    private fun announceResponse(context: Application) {
        if (nativeChatViewModel.isSpoken && !isAccessibilityEnabled(context)) {
            mTTS?.speak(
                    nativeChatViewModel.messageList[nativeChatViewModel.messageList.size - 1].message,
                    TextToSpeech.QUEUE_ADD,
                    null,
                    null
            )
        } else if (isAccessibilityEnabled(context)) {
            // The announcement joins the banner name, the "responded" text and the last message,
            // in that order.
            val announcement: String? = SpannableStringBuilder(
                    (activity as ChatMainActivity).chatSettings.bannerName
            )
                    .append(getString(R.string.com_dornerel_chat_text_responded))
                    .append(nativeChatViewModel.messageList[nativeChatViewModel.messageList.size - 1].message)
                    .toString()
            sendAccessibilityMessage(announcement ?: "")
        }
    }

    /**
     * A blank typed query opens the speech recognizer; any other text is sent as a typed message.
     */
    fun onSubmitTriggered() {
        if (nativeChatViewModel.typedQuery.isNullOrBlank()) {
            // start voice recognizer for speech to text
            if (activity != null) {
                val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                speechIntent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, activity?.packageName)
                // Only one result is asked for, which is why onActivityResult uses result[0]
                // alone.
                speechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                try {
                    startActivityForResult(speechIntent, VOICE_REQUEST_CODE)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                            activity, "Speech recognition is not supported",
                            Toast.LENGTH_LONG
                    ).show()
                }
            }
        } else {
            submitTypedMessage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A recognized phrase is added as a SELF message with the spoken flag set to true, unlike
        // typed messages. This relies on EXTRA_RESULTS holding at least one entry. A cancelled or
        // empty result adds nothing and reports no speech search.
        if (requestCode == VOICE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                TrackSpeechSearch().reportAction()
                nativeChatViewModel.addMessage(
                        ChatMessage(
                                Source.SELF,
                                result!![0].toString(),
                                true
                        )
                )
                binding.recyclerView.smoothScrollToPosition(nativeChatViewModel.messageList.size)
            }
        } else if (requestCode == CHECK_TTS_REQUEST_CODE) {
            // If the voice data check fails, the install screen opens and mTTS stays null, so
            // the conversation is started here without speech.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                // Passing this as the listener makes the engine call onInit once it is ready, and
                // onInit then starts the conversation.
                mTTS = TextToSpeech(activity, this)
            } else {
                nativeChatViewModel.initiate()
                installTTS()
            }
        }
    }

    private fun installTTS() {
        val installTTSIntent = Intent()
        installTTSIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
        startActivity(installTTSIntent)
    }

    /**
     * Both branches call initiate(), so the conversation starts whether or not TTS works. If US
     * English is missing or unsupported, a toast is shown and pitch and rate stay untouched.
     * Otherwise pitch stays normal and the rate is 0.85, a bit slower than the normal 1.0.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            if (mTTS != null) {
                val result = mTTS?.setLanguage(Locale.US)
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(
                            activity, "TTS language is not supported",
                            Toast.LENGTH_LONG
                    ).show()
                } else {
                    mTTS?.setPitch(1F)
                    mTTS?.setSpeechRate(0.85f)
                }
            }
            // text to speech is ready
            nativeChatViewModel.initiate()
        } else {
            Toast.makeText(
                    activity, "TTS initialization failed",
                    Toast.LENGTH_LONG
            ).show()
            nativeChatViewModel.initiate()
        }
    }

    /**
     * Adds the typed query as a SELF message with the spoken flag false, announces "you searched"
     * plus the query, then clears the input. Both reads of typedQuery happen before the field is
     * cleared. A null query is sent as an empty string.
     */
    private fun submitTypedMessage() {
        TrackTextSearch().reportAction()
        nativeChatViewModel.addMessage(
                ChatMessage(
                        Source.SELF,
                        nativeChatViewModel.typedQuery ?: "",
                        false
                )
        )
        val announcement: String? = SpannableStringBuilder(getString(R.string.com_dornerel_chat_text_you_searched_item))
                .append(nativeChatViewModel.typedQuery ?: "")
                .toString()

        sendAccessibilityMessage(announcement ?: "")
        // Clearing the text last keeps the query available for the message and the announcement
        // above.
        binding.editQuery.editTextView.setText("")
        if (activity != null) {
            binding.recyclerView.smoothScrollToPosition(nativeChatViewModel.messageList.size)
        }
    }

    /**
     * Only the IME send action with non-blank text submits. Returning false leaves the action
     * unconsumed, so the keyboard's default handling still runs.
     */
    fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // we should send the message typed by the user
            if (!nativeChatViewModel.typedQuery.isNullOrBlank()) {
                submitTypedMessage()
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the view model when the view goes away, matching the reset in onCreateView.
        nativeChatViewModel.reset()
    }

    private fun isAccessibilityEnabled(context: Context): Boolean {
        val accessibilityManager =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Counts as enabled only when touch exploration is also on, so an accessibility service
        // without touch exploration sends replies down the spoken path instead.
        return accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
    }

    private fun sendAccessibilityMessage(accessibilityMessage: String) {
        val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Here any enabled accessibility service is enough; touch exploration is not needed, a
        // looser check than isAccessibilityEnabled.
        if (accessibilityManager.isEnabled) {
            val accessibilityEvent = AccessibilityEvent.obtain()
            // TYPE_ANNOUNCEMENT asks the accessibility service to read the text aloud without
            // moving focus.
            accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            accessibilityEvent.packageName = context?.packageName
            accessibilityEvent.text.add(accessibilityMessage)
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
        }
    }

    /**
     * Stops any current or queued speech, then shuts down and frees the engine; after shutdown
     * this instance cannot speak again.
     */
    fun stopTTS() {
        if (mTTS != null) {
            mTTS!!.stop()
            mTTS!!.shutdown()
        }
    }
}
