/*
 * Shows a control that swaps, through a view switcher, between an add button and a plus/minus
 * stepper with an animated quantity text, and reports quantity changes to the base class's
 * listener. addToCartFixEnabled picks one of two click flows: the newer one animates the quantity
 * view directly and schedules the update after a fixed delay, while the legacy one uses the
 * switchers' in/out animations and schedules the update only when an in-animation ends. Every
 * change goes through the quantity setter, whose updateQuantityValue call keeps the switcher, text
 * and plus button in step, and then through updateQuantity, which debounces callApi. callApi
 * disables both stepper buttons until onApiFinished re-enables them and restores focus and spoken
 * feedback.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaCoreUiStepperViewBinding

class UMAStepperView : BaseStepperView {
  /**
   * Null until setupLayout inflates the layout; every view access uses safe calls, so setters that
   * fire earlier leave the views alone, while the two !! getters below need it set.
   */
  private var binding: UmaCoreUiStepperViewBinding? = null
  /**
   * Must be assigned before readAttributes and setupLayout run, since both read it and a lateinit
   * read would throw.
   */
  private lateinit var stepperContext: Context
  /**
   * The constructor never calls updateClickListeners, so the add, plus and minus buttons get click
   * handlers only once this property is assigned, and the value picks which flow is installed.
   */
  var addToCartFixEnabled: Boolean = false
    set(value) {
      field = value
      updateClickListeners(value)
      updateQuantityValue()
    }
  /**
   * Loaded once and reused by animateDownIn and animateUpIn for every tap in the newer flow.
   */
  private lateinit var inAnimDown: Animation
  private lateinit var inAnimUp: Animation
  /**
   * Debounce in milliseconds for the newer flow; the legacy flow waits apiTime instead.
   */
  private var apiDelay: Int = 1000
  /**
   * Raised by legacy clicks and consumed by animationListener, which sends the pending update
   * once.
   */
  private var runApiAfterAnimationEnd: Boolean = false
  /**
   * True after an add-button tap and false after plus or minus; onApiFinished reads it to decide
   * whether focus moves to the plus button.
   */
  var addButtonClick: Boolean = false
  var addButtonLabel: String? = ""
    set(value) {
      field = value
      updateAddButtonLabel(value)
    }

  /** The add button's text, for screens that scale its font. */
  val addButtonTextView: android.widget.TextView
    get() = binding!!.addButton

  /** The text showing the quantity, for screens that scale its font. */
  val stepperTextView: android.widget.TextView
    get() = binding!!.umaStepperQty.currentView as android.widget.TextView

  /**
   * When this and madeToOrderProduct are both true, ctaSwitchToStepper never switches and the
   * newer add button opens the bottom sheet instead.
   */
  var mtoCartMultiLineItem: Boolean = false
    set(value) {
      field = value
      updateValues()
      updateQuantityValue()
    }

  /**
   * Three states: false dims and disables plus, true lets legacy plus go past maxQuantity, and
   * null counts as neither.
   */
  var canAddItemToMtoCart: Boolean? = null
    set(value) {
      field = value
      updateQuantityValue()
    }

  /**
   * Marks that the stepper has been shown once, so only the first positive quantity takes the
   * one-time branch of updateQuantityValue; it stays true after the quantity returns to zero.
   */
  private var isInitialized : Boolean = false

  /**
   * Every assignment, including the increments inside click handlers, re-runs updateQuantityValue,
   * so handlers must set isInitialized before changing it.
   */
  override var quantity: Int = 0
    set(value) {
      field = value
      updateValues()
      updateQuantityValue()
    }

  override var madeToOrderProduct: Boolean = false
    set(value) {
      field = value
      updateValues()
      updateQuantityValue()
    }


  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
      context,
      attrs,
      defStyleAttr
  ) {
    inAnimDown = AnimationUtils.loadAnimation(context, R.anim.uma_core_ui_slide_down_in)
    inAnimUp = AnimationUtils.loadAnimation(context, R.anim.uma_core_ui_slide_up_in)
    // Set before readAttributes and setupLayout, which both read it.
    this.stepperContext = context
    // Runs before setupLayout, so binding is still null and the setters it triggers leave the
    // views untouched; the label and quantity it read are shown once the layout exists.
    readAttributes(attrs)
    setupLayout()
    initViews()
    if (!addButtonLabel.isNullOrEmpty()) updateAddButtonLabel(addButtonLabel)
    // For example, a quantity of 3 read from XML switches straight to the stepper and shows 3
    // here.
    updateQuantityValue()
  }

  private fun setupLayout() {
    // attachToRoot is true, so the inflated views become children of this view.
    binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(stepperContext), R.layout.uma_core_ui_stepper_view, this, true
        )
  }

  private fun initViews() {
    // During construction this still holds its default false, since readAttributes does not set
    // it, so the down animations are installed here.
    if (!addToCartFixEnabled) {
      binding?.viewSwitcher?.setInAnimation(stepperContext, R.anim.uma_core_ui_slide_down_in)
      binding?.viewSwitcher?.setOutAnimation(stepperContext, R.anim.uma_core_ui_slide_down_out)
    }

    // The factory builds each text child of the quantity switcher; getStepperTextView's cast to
    // AppCompatTextView relies on it.
    binding?.umaStepperQty?.setFactory {
      val textView = AppCompatTextView(stepperContext)
      textView.textSize = 16.0F
      textView.setTextColor(
          ContextCompat.getColor(
              stepperContext,
              android.R.color.white
          )
      )
      textView.gravity = Gravity.CENTER
      textView.layoutParams = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT
      )
      return@setFactory textView
    }
  }

  private fun updateClickListeners(addToCartFixEnabled: Boolean) {
    // Consumes every touch on the quantity text so it never reacts to taps.
    binding?.umaStepperQty?.setOnTouchListener { _, _ ->  true}
    if (addToCartFixEnabled) {
      binding?.addButton?.setOnClickListener { _ ->
        addButtonClick = true
        // A multi-line made-to-order item opens the bottom sheet and leaves the quantity
        // unchanged.
        if (madeToOrderProduct && mtoCartMultiLineItem) {
          listener?.showMtoQuantityBottomSheet()
        } else {
          // A null listener or a false answer makes the tap do nothing.
          if (listener?.enableQuantityUpdate() == true) {
            binding?.viewSwitcher?.showNext()
            // Set before the increment: otherwise the setter would take the first-time branch and
            // call showNext a second time, which on a two-child switcher wraps back to the add
            // button.
            isInitialized = true
            quantity += 1
            binding?.umaStepperQty?.let { it1 -> animateUpIn(it1) }
            updateQuantity(apiDelay.toLong())
            announceForAccessibility(quantity.toString())
            binding?.umaStepperQty?.setText(quantity.toString())
          }
        }
      }

      binding?.umaStepperPlus?.setOnClickListener {
        addButtonClick = false
        if (madeToOrderProduct) {
          // This Section Handle the Click Counter for MTO Product
          handlePlusClickForMtoProductWithFFEnabled()
        } else {
          // This Section Handle the Click Counter for Regular Product
          handlePlusClickForRegularProductWithFFEnabled()
        }
      }



      binding?.umaStepperMinus?.setOnClickListener {
        addButtonClick = false
        if (quantity > 0) {
          quantity -= 1
          binding?.umaStepperQty?.let { it1 -> animateDownIn(it1) }
          // Reaching zero sends at once; for example, 3 to 2 waits apiDelay, 1000 ms, while 1 to 0
          // posts with no delay.
          updateQuantity(if (quantity == 0) 0L else apiDelay.toLong())
          announceForAccessibility(quantity.toString())
        }
        // By now the setter has switched back to the add button; the 100 ms post lets that happen
        // before focus moves there.
        if (quantity == 0) {
          binding?.addButton?.let {
            it.postDelayed(
                {
                    binding?.addButton?.requestFocus()
                    binding?.addButton?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }, 100L
            )
          }
        }
      }
    } else {
      oldClickListeners()
    }
  }

  private fun handlePlusClickForRegularProductWithFFEnabled() {
    // Taps at the maximum are ignored; with maxQuantity 10, a tap at 10 changes nothing.
    if (quantity < maxQuantity) {
      quantity += 1
      binding?.umaStepperQty?.let { it1 -> animateUpIn(it1) }
      // The delegate is replaced on every tap and reads the live quantity when the node is built,
      // so at 10 of 10 it reads "10 max".
      binding?.umaStepperPlus?.accessibilityDelegate = object : View.AccessibilityDelegate() {
          override fun onInitializeAccessibilityNodeInfo(
              host: View,
              info: AccessibilityNodeInfo,
          ) {
              super.onInitializeAccessibilityNodeInfo(host, info)
              if ((quantity == maxQuantity && !madeToOrderProduct) || canAddItemToMtoCart == false) {
                  info.text = "$quantity max"
              }
          }
      }
      updateQuantity(apiDelay.toLong())
    }
  }

  private fun handlePlusClickForMtoProductWithFFEnabled() {
    // The listener decides whether another unit fits; a null listener or false leaves the quantity
    // unchanged.
    if (listener?.getCartCount(quantity, maxQuantity) == true) {
      quantity += 1
      binding?.umaStepperQty?.let { it1 -> animateUpIn(it1) }
      updateQuantity(apiDelay.toLong())
      binding?.umaStepperPlus?.accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
          host: View,
          info: AccessibilityNodeInfo,
        ) {
          super.onInitializeAccessibilityNodeInfo(host, info)
          // Reports the bare count when a made-to-order item is at its maximum or
          // canAddItemToMtoCart is true.
          if ((quantity == maxQuantity && madeToOrderProduct) || canAddItemToMtoCart == true) {
            info.text = quantity.toString()
          }
        }
      }
    }
  }

  private fun oldClickListeners() {
    binding?.addButton?.setOnClickListener { _ ->
      addButtonClick = true
      if (listener?.enableQuantityUpdate() == true) {
        setUpAnimation()
        binding?.viewSwitcher?.showNext()
        isInitialized = true
        quantity += 1
        // The update is not scheduled here; animationListener sends it when the switch animation
        // ends.
        runApiAfterAnimationEnd = true
        announceForAccessibility(quantity.toString())
        // setCurrentText skips the text animation; the view switcher's animation is the one that
        // triggers the update.
        binding?.umaStepperQty?.setCurrentText(quantity.toString())
      }
    }
    binding?.umaStepperPlus?.setOnClickListener {
      addButtonClick = false
      // Below the maximum, or past it when canAddItemToMtoCart is true.
      if (quantity < maxQuantity || canAddItemToMtoCart == true) {
        runApiAfterAnimationEnd = true
        quantity += 1
        it.accessibilityDelegate = object : View.AccessibilityDelegate() {
          override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo,
          ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text =
              if ((quantity == maxQuantity && !madeToOrderProduct) || canAddItemToMtoCart == false) {
                "$quantity max"
              } else {
                quantity.toString()
              }
          }
        }
        // Installs fresh up animations and their listener before setText, so the text's
        // in-animation carries the listener that sends the update.
        setUpAnimation()
        binding?.umaStepperQty?.setText(quantity.toString())
      }
    }
    binding?.umaStepperMinus?.setOnClickListener {
      addButtonClick = false
      // Raised before the zero check, so it is set even when the quantity is already zero.
      runApiAfterAnimationEnd = true
      if (quantity > 0) {
        quantity -= 1
        announceForAccessibility(quantity.toString())
      }
      setDownAnimation()
      // At zero the setter has already called setDownAnimation and showPrevious, and that switch's
      // end sends the update.
      if (quantity != 0) {
        binding?.umaStepperQty?.setText(quantity.toString())
      } else {
        binding?.addButton?.let {
          it.postDelayed(
              {
                  binding?.addButton?.requestFocus()
                  binding?.addButton?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
              }, 100L
          )
        }
      }
    }
  }

  private fun animateDownIn(tv: View) {
    // Resetting the shared animation and clearing the view's current one makes a quick second tap
    // restart it instead of continuing it.
    inAnimDown.reset()
    tv.clearAnimation()
    tv.startAnimation(inAnimDown)
  }

  private fun animateUpIn(tv: View) {
    inAnimUp.reset()
    tv.clearAnimation()
    tv.startAnimation(inAnimUp)
  }

  private fun setDownAnimation() {
    binding?.viewSwitcher?.setInAnimation(stepperContext, R.anim.uma_core_ui_slide_down_in)
    binding?.viewSwitcher?.setOutAnimation(stepperContext, R.anim.uma_core_ui_slide_down_out)
    binding?.umaStepperQty?.setInAnimation(stepperContext, R.anim.uma_core_ui_slide_down_in)
    binding?.umaStepperQty?.setOutAnimation(stepperContext, R.anim.uma_core_ui_slide_down_out)
    setAnimationListener()
  }

  private fun setUpAnimation() {
    binding?.viewSwitcher?.setInAnimation(stepperContext, R.anim.uma_core_ui_slide_up_in)
    binding?.viewSwitcher?.setOutAnimation(stepperContext, R.anim.uma_core_ui_slide_up_out)
    binding?.umaStepperQty?.setInAnimation(stepperContext, R.anim.uma_core_ui_slide_up_in)
    binding?.umaStepperQty?.setOutAnimation(stepperContext, R.anim.uma_core_ui_slide_up_out)
    setAnimationListener()
  }

  /**
   * setInAnimation(Context, int) loads a new Animation on each call, so the shared listener must
   * be attached again after each animation change.
   */
  private fun setAnimationListener() {
    binding?.viewSwitcher?.inAnimation?.setAnimationListener(null)
    binding?.umaStepperQty?.inAnimation?.setAnimationListener(null)
    binding?.viewSwitcher?.inAnimation?.setAnimationListener(animationListener)
    binding?.umaStepperQty?.inAnimation?.setAnimationListener(animationListener)
  }

  // In the legacy flow the pending quantity update is sent once the switch animation ends
  private val animationListener = object : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
      if (runApiAfterAnimationEnd && !addToCartFixEnabled) {
        // Cleared first so that, when both switchers end an animation, only the first end sends
        // the update.
        runApiAfterAnimationEnd = false
        // Zero sends at once; otherwise waits apiTime, which readAttributes defaults to 0.
        updateQuantity(if (quantity == 0) 0L else apiTime.toLong())
      }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
  }

  private fun updateQuantity(time: Long) {
    // Drops any callApi still pending, so three plus taps within 1000 ms produce one call with the
    // final quantity.
    apiHandler.removeCallbacksAndMessages(null)
    apiHandler.postDelayed({ callApi() }, time)
  }

  private fun ctaSwitchToStepper() {
    // True unless madeToOrderProduct and mtoCartMultiLineItem are both true; showNext moves from
    // the add button to the stepper.
    if ((!madeToOrderProduct && !mtoCartMultiLineItem) || (madeToOrderProduct && !mtoCartMultiLineItem) || (!madeToOrderProduct && mtoCartMultiLineItem)) {
      binding?.viewSwitcher?.showNext()
    }
  }

  /**
   * Brings the switcher, quantity text and plus button in line with the current quantity, without
   * sending any update.
   */
  private fun updateQuantityValue() {
    if (addToCartFixEnabled) {
      if (quantity > 0 && !isInitialized) {
        // Turns off animation of the first view before this first switch to the stepper.
        binding?.viewSwitcher?.animateFirstView = false
        ctaSwitchToStepper()
        binding?.umaStepperQty?.setCurrentText(quantity.toString())
        isInitialized = true
        // Only an explicit false disables plus; null and true leave it enabled.
        binding?.umaStepperPlus?.isEnabled = canAddItemToMtoCart != false
        binding?.umaStepperPlus?.alpha = if (canAddItemToMtoCart == false) 0.5F else 1.0F
      } else if (quantity > 0) {
        if (binding?.viewSwitcher?.displayedChild == 0) {
          ctaSwitchToStepper()
        }
        binding?.umaStepperQty?.setCurrentText(quantity.toString())
        // Disabled and dimmed, for example, at quantity 10 with maxQuantity 10 for a regular
        // product, or whenever canAddItemToMtoCart is false.
        binding?.umaStepperPlus?.isEnabled = !((quantity == maxQuantity && !madeToOrderProduct) || canAddItemToMtoCart == false)
        binding?.umaStepperPlus?.alpha = if ((quantity == maxQuantity && !madeToOrderProduct) || canAddItemToMtoCart == false) 0.5F else 1.0F
      } else if (quantity == 0 && isInitialized) {
        // Already showing the add button, so nothing changes; otherwise showPrevious switches
        // back.
        if (binding?.viewSwitcher != null && binding?.viewSwitcher?.displayedChild == 0) {
        } else {
          binding?.viewSwitcher?.showPrevious()
        }
      }
    } else {
      if (quantity > 0 && !isInitialized) {

        binding?.viewSwitcher?.animateFirstView = false
        ctaSwitchToStepper()
        binding?.umaStepperQty?.setCurrentText(quantity.toString())
        isInitialized = true
        // The legacy flow changes only alpha here; onApiFinished sets the enabled state.
        binding?.umaStepperPlus?.alpha = if (canAddItemToMtoCart == false) 0.5F else 1.0F
      } else if (quantity > 0) {
        if (binding?.viewSwitcher?.displayedChild == 0) {
          // Installs the up animations before switching, so the switch animation's end can send
          // the pending update.
          setUpAnimation()
          ctaSwitchToStepper()
        }
        binding?.umaStepperQty?.setCurrentText(quantity.toString())
        binding?.umaStepperPlus?.alpha = if ((quantity == maxQuantity && !madeToOrderProduct) || canAddItemToMtoCart == false) 0.5F else 1.0F
      } else if (quantity == 0 && isInitialized) {
        if (binding?.viewSwitcher != null && binding?.viewSwitcher?.displayedChild == 0) {
        } else {
          setDownAnimation()
          binding?.viewSwitcher?.showPrevious()
        }
      }
    }
    // Reapplied on every call from descriptions held by the base class.
    binding?.umaStepperMinus?.contentDescription = decreaseQuantityContentDesc
    binding?.umaStepperPlus?.contentDescription = increaseQuantityContentDesc
  }

  override fun callApi() {
    // Both buttons stay disabled until onApiFinished, so no further taps arrive while an update is
    // in flight.
    binding?.umaStepperPlus?.isEnabled = false
    binding?.umaStepperMinus?.isEnabled = false
    listener?.onAmountUpdate(this@UMAStepperView, quantity, weight)
  }

  /** Sends the given amount, leaving the stepper's own quantity as it is. */
  override fun callApiWithQuantity(quantityToUpdate: Int, weightToUpdate: Float) {
    binding?.umaStepperPlus?.isEnabled = false
    binding?.umaStepperMinus?.isEnabled = false
    listener?.onAmountUpdate(this@UMAStepperView, quantityToUpdate, weightToUpdate)
  }

  override fun onApiFinished() {
    // The newer flow always re-enables plus, relying on its click handlers to stop at the maximum;
    // the legacy flow enables it below maxQuantity or when canAddItemToMtoCart is true.
    if (addToCartFixEnabled) {
      binding?.umaStepperPlus?.isEnabled = true
    } else {
      binding?.umaStepperPlus?.isEnabled = quantity < maxQuantity || canAddItemToMtoCart == true
    }
    binding?.umaStepperMinus?.isEnabled = true
    // Focus moves to plus after an add-button tap or when the quantity is 1.
    if (addButtonClick || quantity == 1) {
      binding?.umaStepperPlus?.requestFocus()
      binding?.umaStepperPlus?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    // Announces after 400 ms; at zero it first sends a focus event and then posts the removal
    // message a further 400 ms later on the view's handler, which is skipped while the view is
    // detached.
    Handler().postDelayed({
        if (quantity == 0) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            handler?.postDelayed({
                // moduleType 1 uses the cart messages with total, and any other value uses the
                // list messages.
                announceForAccessibility(if(moduleType==1) stepperContext.getString(
                    R.string.coreui_stepper_view_item_removed,
                    total.toString()
                ) else stepperContext.getString(R.string.coreui_stepper_view_item_removed_list)) }, 400L)
        } else {
            announceForAccessibility(if(moduleType==1) stepperContext.getString(
                R.string.coreui_stepper_view_quantity_in_cart,
                quantity.toString(),
                total.toString()
            ) else stepperContext.getString(R.string.coreui_stepper_view_quantity_in_list, quantity.toString())) }},
      400L)
  }

  fun getAddButtonTextView(): ButtonAnnouncingTextView {
    // Casts the inflated add button, so the layout must declare it as a ButtonAnnouncingTextView.
    return binding?.addButton as ButtonAnnouncingTextView
  }

  private fun updateAddButtonLabel(label: String?) {
    binding?.addButton?.text = label
  }

  override fun readAttributes(attrs: AttributeSet?): Unit? {
    // A null attrs returns null and reads nothing, leaving every default in place.
    return attrs?.let {
      val attributes: TypedArray = stepperContext.obtainStyledAttributes(
          it,
          R.styleable.UMAStepperView,
          0,
          0
      )
      fun readTypedArray() {
        // Defaults when the attribute is missing: apiTime 0, quantity 0, maxQuantity 10.
        apiTime = attributes.getInt(R.styleable.BaseStepperView_apiTime, 0)
        // Runs while binding is still null, so the quantity setter updates no views yet.
        quantity = attributes.getInt(R.styleable.BaseStepperView_quantity, 0)
        maxQuantity = attributes.getInt(R.styleable.BaseStepperView_maxQuantity, 10)
        addButtonLabel = attributes.getString(R.styleable.UMAStepperView_uma_add_button_label)
        // Recycled only after the last read, since the TypedArray must not be used afterwards.
        attributes.recycle()
      }
      readTypedArray()
      updateValues()
    }
  }

  fun getStepperTextView(): AppCompatTextView {
    // The cast holds because the factory in initViews builds each child as an AppCompatTextView.
    return binding?.umaStepperQty?.currentView as AppCompatTextView
  }

  /**
   * Empty body: this override changes no state.
   */
  override fun updateValues(outsideTouch: Boolean) {

  }
}
