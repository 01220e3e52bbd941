/*
 * Runs the add-item overlay for the shopping list: while it is shown, the action bar holds a
 * search field with clear, scan and speak buttons, and the screen below holds a Done button and a
 * recent-purchases entry. Suggestions come from an AutoCompleteAdapter that is built on a
 * background thread and then attached to the field together with its text and editor listeners.
 * Entered or chosen text becomes a text-item Offer that is saved to the list, announced with a
 * toast, tracked, and synced when the user is logged in. The action-bar setup runs again whenever
 * the fragment is resumed after ScanUtils.isCalledResumeAfterScan was set, or is un-hidden, and
 * resetView undoes part of it on stop or hide.
 */
package com.dornerel.client.android.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.AutoCompleteAdapter;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.AutoCompleteItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.UnitTestHelperSuite;

import java.util.ArrayList;

/**
 * Manages the UI of the add overlay screen.
 */
@SuppressLint("HandlerLeak")
public class AddOverlayFragment extends OfferBaseFragment implements View.OnClickListener,
    AdapterView.OnItemSelectedListener, AutoCompleteAdapter.OnActionListener {

  final private static String TAG = "AddOverlayFragment";
  private static final String mOmnitureActionForAdd = "add_item_to_list";
  private View view;
  private AutoCompleteAdapter mAutoCompleteAdapter;

  private ImageButton scanButton, clearButton;
  private View addItemHint;
  private ImageButton speakButton;
  private AutoCompleteTextView autoCompleteTextView;

  private boolean isRefreshing = false;
  /**
   * Inflated the first time makeCustomToast runs, then reused for every later toast.
   */
  private View layoutCustomToast = null;

  /**
   * Looked up in fragmentResumeTask; onTextChanged reads its top edge to size the suggestion list.
   */
  private Button keyBrdDoneButton;

  public AddOverlayFragment() {

  }

  /**
   * viewInfo is read later by onCreateView, onClick and updateMyList, so this is the constructor
   * that supplies it.
   */
  public AddOverlayFragment(ViewInfo viewInfo) {
    this.viewInfo = viewInfo;
  }


  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }



  /**
   * Hides the keyboard and takes focus off the search field before the view is torn down.
   */
  @Override public void onDestroyView() {
	  hideKeyboard();
    closeKeyBoard();
    super.onDestroyView();
    if(LogAdapter.DEVELOPING)
    LogAdapter.verbose(TAG, "---::onDestroyView AddOverlayFragment");
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if(LogAdapter.DEVELOPING)
    LogAdapter.verbose(TAG, "----::onCreate");
  }

  @Override public void onStart() {
    super.onStart();
    if(LogAdapter.DEVELOPING)
    LogAdapter.verbose(TAG, "----::onStart");
  }

  @Override public void onResume() {
    super.onResume();
    // The setup only runs while the flag is set; onCreateView and onActivityResult are the places
    // in this class that set it to true.
    if (ScanUtils.isCalledResumeAfterScan) fragmentResumeTask();
    if(LogAdapter.DEVELOPING)
    LogAdapter.verbose(TAG, "----::onResume" + ScanUtils.isCalledResumeAfterScan);
  }


  /**
   * Built once and then reused, so on later resumes or un-hides the adapter load and button
   * listeners are not attached again; only the action-bar install and focus steps repeat.
   */
  private ViewGroup addItemBar;
  /**
   * Installs the search bar as the action bar's custom view, focuses the field, hides this
   * fragment's menu items, forces the soft keyboard open and shows the Done button. Called from
   * onResume when the scan flag is set, and from onHiddenChanged whenever the fragment becomes
   * visible.
   */
  private void fragmentResumeTask() {
	  SafewayMainActivity.hideNavDrawerIcon();
	  SafewayMainActivity.showUpCaretIcon(); 


    if (addItemBar == null) {

      addItemBar = (ViewGroup) LayoutInflater.from(mainActivity).inflate(R.layout.autocomplete_actionbar, null);
      autoCompleteTextView = (AutoCompleteTextView) addItemBar.findViewById(R.id.atv_mylist_item);
      // Until this task's onPostExecute runs, the field has no adapter; Done then adds nothing,
      // because it checks mAutoCompleteAdapter for null.
      new LoadAutoCompleteData().execute();


      addClearButton();
      addScanButton();
      addSpeakButton();
      addItemHint = addItemBar.findViewById(R.id.tv_add_hint_icon);

    }
    mainActivity.getSupportActionBar().setCustomView(addItemBar);
    mainActivity.getSupportActionBar().setDisplayShowCustomEnabled(true);

    autoCompleteTextView.requestFocus();
    autoCompleteTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);


    setMenuVisibility(false);
    mainActivity.supportInvalidateOptionsMenu();
    // With adjust-resize, the window shrinks above the keyboard instead of being covered by it, so
    // the Done button stays on screen.
    mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    InputMethodManager im = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    im.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    // view is the layout inflated in onCreateView, so this lookup needs onCreateView to have
    // returned a view.
    keyBrdDoneButton = (Button) view.findViewById(R.id.btnDoneFloatting);
    InstrumentationCallbacks.setOnClickListenerCalled((View) keyBrdDoneButton, this);
    keyBrdDoneButton.setTypeface(null, Typeface.BOLD);
    keyBrdDoneButton.setVisibility(View.VISIBLE);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    // The flag is set on every view creation, before any item has been added.
    GlobalSettings.isMylistItemUpdated = true;
    super.onCreateView(inflater, container, savedInstanceState);
    if (mainActivity == null) {
      this.mainActivity = mainActivity;
    }
    // Without a parent container, no layout is inflated and the fragment has no view.
    if (container == null) {
      return null;
    }

    // Set here so that the onResume that follows runs fragmentResumeTask.
    ScanUtils.isCalledResumeAfterScan = true;
    view = inflater.inflate(R.layout.add_overlay_screen, container, false);

    InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.btnRecentPurchasesPick), this);

    // When purchase history is disabled, the recent-purchases button and its separator line are
    // both hidden; their click listener stays attached.
    if (!GlobalSettings.is_purchasehistory_enabled) {
      view.findViewById(R.id.btnRecentPurchasesPick).setVisibility(View.GONE);
      view.findViewById(R.id.aoline2).setVisibility(View.GONE);
    }

    // Publishes this overlay's ViewInfo through the main activity's static field.
    SafewayMainActivity.mViewInfo = viewInfo;

    OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.MY_LIST_ADD_OVERLAY, null, viewInfo.from_view, false);

    return view;
  }

  /**
   * The clear button starts hidden, and afterTextChanged shows it once the field holds text.
   * Emptying the field through it fires afterTextChanged again, which brings back the speak, scan
   * and hint views.
   */
  private void addClearButton() {
    clearButton = (ImageButton) addItemBar.findViewById(R.id.ib_clear);
    clearButton.setVisibility(View.GONE);
    InstrumentationCallbacks.setOnClickListenerCalled(clearButton.findViewById(R.id.ib_clear), new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (!isRefreshing)
          autoCompleteTextView.setText("");
      }
    });
  }

  /**
   * The scan button is shown only when the camera feature is available. Its click hides the
   * keyboard, resets the dropdown height and asks the main activity for its camera permission
   * dialog, passing 30000000, the same value this class uses as parent_view.
   */
  protected void addScanButton() {
    scanButton = (ImageButton) addItemBar.findViewById(R.id.ib_scan);

    if (SafewayMainActivity.isCameraFeatureAvailable) {
      scanButton.setVisibility(View.VISIBLE);
      InstrumentationCallbacks.setOnClickListenerCalled(scanButton, new View.OnClickListener() {
        @Override public void onClick(View v) {
          hideKeyBoardAndReDrawList();
          mainActivity.showCustomCameraPermissionDialog(30000000);
        }
      });
    } else {
      scanButton.setVisibility(View.GONE);
    }
  }

  private void addSpeakButton() {
    speakButton = (ImageButton) addItemBar.findViewById(R.id.ib_speak_now);
    speakButton.setVisibility(View.VISIBLE);
    InstrumentationCallbacks.setOnClickListenerCalled(speakButton, new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (!isRefreshing)
          startVoiceRecognitionActivity();
      }
    });
    speakButton.invalidate();
  }

  /**
   * Recent purchases opens only for a logged-in user; otherwise checkLoginState has already pushed
   * the login screen. Done adds the field's text when the adapter is loaded and the trimmed text
   * is non-empty, then always drops focus and removes the overlay. For example, text made only of
   * spaces adds nothing, but the overlay still closes.
   */
  @Override public void onClick(View v) {
    if (v.getId() == R.id.btnRecentPurchasesPick) {

      if (checkLoginState(36230000)) {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 30000000;
        viewInfo.child_view = 36200000;
        viewInfo.isUpCaretEnabled = true;
        viewInfo.currentScreen = this.viewInfo.currentScreen;
        viewInfo.from_view = 36000000;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
      }

    } else if (v.getId() == R.id.btnDoneFloatting) {
      // Emptiness is tested on the trimmed text, but the lookup is given the untrimmed text.
      if (mAutoCompleteAdapter != null && !TextUtils.isEmpty(autoCompleteTextView.getText().toString().trim())) {
        AutoCompleteItem item =
            mAutoCompleteAdapter.getActualAutoCompleteItem(autoCompleteTextView.getText().toString());

        makeFreeFormTextItem(item);

        AnalyticsModuleHelper.fireTag("manual_add");
      }
      closeKeyBoard();
      if(LogAdapter.DEVELOPING)
      {
      LogAdapter.verbose(TAG, "parent: " + viewInfo.parent_view);
      LogAdapter.verbose(TAG, "parent: " + viewInfo.child_view);
      }
      SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, viewInfo);
    }

  }

  /**
   * A height of -1 equals MATCH_PARENT, which undoes the height that onTextChanged ties to the
   * Done button's top edge.
   */
  public void hideKeyBoardAndReDrawList() {
    hideKeyboard();

    if (autoCompleteTextView != null) {
      autoCompleteTextView.setDropDownHeight(-1);
    }

  }

  /**
   * Only a successful result for request code 1234 changes the field; data is read only inside
   * that branch. In every case the field gets focus again and the scan flag is set, so the next
   * onResume rebuilds the action-bar state.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 1234 is the voice recognition request code
    if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
      ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

      if (matches != null && matches.size() > 0) {
        if(LogAdapter.DEVELOPING)
        LogAdapter.debug(TAG, "matches.get(0) " + matches.get(0));
        // Takes the first recognition result and discards the rest; for example, with the matches
        // "milk" and "mild", "milk" goes into the field.
        autoCompleteTextView.setText(matches.get(0));
        autoCompleteTextView.setVisibility(View.VISIBLE);
        // Opens the suggestion list 100 ms later on the UI thread rather than during this call.
        autoCompleteTextView.postDelayed(new Runnable() {

          @Override public void run() {
            autoCompleteTextView.showDropDown();

          }
        }, 100);
        if(LogAdapter.DEVELOPING)
        LogAdapter.debug(TAG, "autoCompleteTextView.getText() " + autoCompleteTextView.getText());
      }
    }
    autoCompleteTextView.requestFocus();
    autoCompleteTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    ScanUtils.isCalledResumeAfterScan = true;

  }


  /**
   * The adapter is built off the UI thread with the application context, and this fragment is
   * registered as its action listener. Attaching the adapter and listeners waits for
   * onPostExecute, which runs on the UI thread.
   */
  private class LoadAutoCompleteData extends AsyncTask<Void, Void, Void> {


    @Override protected Void doInBackground(Void... params) {

      mAutoCompleteAdapter = new AutoCompleteAdapter(GlobalSettings.getSingleton().getAppContext());
      mAutoCompleteAdapter.setOnActionListener(AddOverlayFragment.this);

      return null;
    }

    @Override protected void onPostExecute(Void result) {
      super.onPostExecute(result);

      autoCompleteTextView.setAdapter(mAutoCompleteAdapter);
      autoCompleteTextView.addTextChangedListener(new TextWatcher() {



        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Limits the suggestion list to end at the Done button's top edge. keyBrdDoneButton is
          // already set here because fragmentResumeTask assigns it on the UI thread before this
          // task's onPostExecute can run.
          autoCompleteTextView.setDropDownHeight(keyBrdDoneButton.getTop());
          autoCompleteTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        }



        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          autoCompleteTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }

        public void afterTextChanged(Editable s) {

          // When there is any text, the clear button shows and the speak button, hint and scan
          // button hide; when the field is empty, the reverse happens. The scan button is only
          // touched when the camera feature is available, so otherwise it stays hidden.
          if (s.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
            if (speakButton != null) {
              speakButton.setVisibility(View.GONE);
            }
            addItemHint.setVisibility(View.GONE);
            if (SafewayMainActivity.isCameraFeatureAvailable) {
              scanButton.setVisibility(View.GONE);
            }

          } else {
            clearButton.setVisibility(View.GONE);

            if (speakButton != null) {
              speakButton.setVisibility(View.VISIBLE);
            }
            addItemHint.setVisibility(View.VISIBLE);

            if (SafewayMainActivity.isCameraFeatureAvailable) {
              scanButton.setVisibility(View.VISIBLE);
            }

          }

        }
      });


      autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {


        @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          // Ignores key-up and any other non-down events, so one press of a hardware Enter adds
          // the item once rather than twice.
          if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
          }

          // Next, a hardware Enter and an unspecified editor action all count as submit; any other
          // action is passed on by returning false.
          if (actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
              || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            if (mAutoCompleteAdapter != null
                && !TextUtils.isEmpty(autoCompleteTextView.getText().toString().trim())) {
              AutoCompleteItem item =
                  mAutoCompleteAdapter.getActualAutoCompleteItem(autoCompleteTextView.getText().toString());
              makeFreeFormTextItem(item);

            }
            // The adapter's clearLastUp runs after every submit, even when nothing was added.
            mAutoCompleteAdapter.clearLastUp();
            return true;
          }
          return false;
        }
      });
    }
  }

  /**
   * Builds a text-item Offer from the suggestion's title and category and saves it to
   * TB_SHOPPING_LIST. It then records the title for MyListFragment, sends tracking, empties the
   * field and shows the toast. Last, it updates the category state and syncs the item only for a
   * logged-in user; a sync failure is logged and does not undo the local add. item must not be
   * null.
   */
  public void makeFreeFormTextItem(AutoCompleteItem item) {

    DBQueries queries = new DBQueries();
    Offer offer = new Offer();
    offer.setType(Offer.OfferType.TextItem);
    offer.setCategory(item.getCategory());
    offer.setTitle(item.getTitle());
    MyListFragment.ADD_OVERLAY_CATEGORY_ITEM = item.getTitle();
    queries.addEachItemToMyList(offer, "TB_SHOPPING_LIST", "", item.getTitle()
        );

    OmnitureTag.getInstance().omnitureTrackForMyList(true, "", "", "", "", 36000000,
        OmnitureTag.ADD_OVERLAY, AddOverlayFragment.mOmnitureActionForAdd, "MYLIST",
        offer.getTitle(), Offer.OfferType.TextItem.name());

    // Emptying the Editable fires afterTextChanged, which restores the empty-field buttons and
    // hint.
    TextKeyListener.clear(autoCompleteTextView.getText());

    makeCustomToast();


    updateMyList(offer.getCategory());

    // E-MJOC
    try {
      // Any exception from the login check or the sync is caught here, so the item stays added
      // locally.
      LoginPreferences loginPreferences = new LoginPreferences(mainActivity);
      loginPreferences.getIsLoggedIn();
      if (loginPreferences.getIsLoggedIn()) {
        NetUtils.syncItemToEMJOC(offer.getTagObject(), this);
      }
    } catch (Exception e) {
      Log.e(TAG, "Failed to sync added item", e);
    }
    // End E-MJOC

  }

  /**
   * Under unit testing, the helper's toast flag is false before the toast and true after it is
   * shown. The toast sits at the top of the screen, offset 300 pixels down. Focus then moves to
   * the Done button.
   */
  private void makeCustomToast() {
    if (GlobalSettings.is_unit_testing_enabled) {
      UnitTestHelperSuite.getInstance().setIsToastShown(false);
    }


    if (layoutCustomToast == null) {
      LayoutInflater inflaterInfo = mainActivity.getLayoutInflater();
      layoutCustomToast = inflaterInfo.inflate(R.layout.custom_toast_layout, (ViewGroup) view.findViewById(R.id.toast_layout_root));

    }
    TextView text = (TextView) layoutCustomToast.findViewById(R.id.text);
    text.setText(mainActivity.getResources().getString(R.string.item_added_to_myList));

    Toast toast = new Toast(GlobalSettings.getSingleton().getAppContext());
    toast.setGravity(Gravity.TOP, 0, 300);
    toast.setDuration(Toast.LENGTH_SHORT);

    toast.setView(layoutCustomToast);
    toast.show();
    if (GlobalSettings.is_unit_testing_enabled) {
      UnitTestHelperSuite.getInstance().setIsToastShown(true);
    }
    keyBrdDoneButton.requestFocus();
    keyBrdDoneButton.setFocusable(true);
    keyBrdDoneButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }

  /**
   * Always sets IS_EXPAND_COLLAPSE_NEED_TO_CALL first, and the branch depends on currentScreen.
   * With 0, the item's own category is recorded and its state updated under 30000000. With 7,
   * "Aisle Not Found" is used instead, so an item in "Dairy" still marks "Aisle Not Found". With 5
   * or 6, the category is only recorded and the flag is cleared. Any other value leaves only the
   * flag set.
   */
  public void updateMyList(String category) {
    CategoryDbManager CategoryDB = new CategoryDbManager();
    MyListFragment.IS_EXPAND_COLLAPSE_NEED_TO_CALL = true;
    if (viewInfo.currentScreen == 0) {
      MyListFragment.ADD_OVERLAY_CATEGORY = category;
      CategoryDB.updateCategoryState(30000000, 1,
          db.getSingleCategoryForMyList(category), false);
    } else if (viewInfo.currentScreen == 7) {
      MyListFragment.ADD_OVERLAY_CATEGORY = "Aisle Not Found";
      CategoryDB.updateCategoryState(30000000, 1,
          db.getSingleCategoryForMyList("Aisle Not Found"), false);
    } else if (viewInfo.currentScreen == 6 || viewInfo.currentScreen == 5) {
      MyListFragment.IS_EXPAND_COLLAPSE_NEED_TO_CALL = false;
      MyListFragment.ADD_OVERLAY_CATEGORY = category;
    }
  }

  /**
   * Called from onStop and when the fragment is hidden; it restores the home display and hides the
   * keyboard.
   */
  private void resetView() {
    mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
    hideKeyboard();
  }

  @Override public void onPause() {
    super.onPause();
    if(LogAdapter.DEVELOPING)
    LogAdapter.debug(TAG, "onPause");
  }


  @Override public void onStop() {
    resetView();
    hideKeyboard();
    super.onStop();
    if(LogAdapter.DEVELOPING)
    LogAdapter.debug(TAG, "onStop");

  }

  /**
   * Tapping a suggestion adds it at once and is tagged suggested_item, whereas Done is tagged
   * manual_add.
   */
  @Override public void onItemClick(AutoCompleteItem item) {
    makeFreeFormTextItem(item);
    AnalyticsModuleHelper.fireTag("suggested_item");
  }

  /**
   * Copies the suggestion's title into the field and moves the cursor to its end so the user can
   * keep editing; nothing is added.
   */
  @Override public void onItemUpClick(AutoCompleteItem item) {
    autoCompleteTextView.setText(item.getTitle());
    autoCompleteTextView.setSelection(autoCompleteTextView.getText().length());
    mAutoCompleteAdapter.notifyDataSetChanged();
  }

  @Override public void onItemLongClick(AutoCompleteItem item) {
    hideKeyBoardAndReDrawList();
  }

  @Override public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {}

  @Override public void onNothingSelected(AdapterView<?> arg0) {}

  /**
   * For a logged-out user, pushes the login screen onto the sub-stack with the requested
   * child_view recorded, and returns false so the caller does not navigate.
   */
  private boolean checkLoginState(int child_view) {
    LoginPreferences loginPreferenceObj = new LoginPreferences(mainActivity);
    if (!loginPreferenceObj.getIsLoggedIn()) {
      ViewInfo loginViewInfo = new ViewInfo();
      loginViewInfo.activity = mainActivity;
      loginViewInfo.parent_view = 30000000;
      loginViewInfo.child_view = child_view;
      loginViewInfo.from_view = 36000000;
      loginViewInfo.addToSubStack = true;
      SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, loginViewInfo);
      return false;
    }
    return true;
  }

  /**
   * Becoming visible reruns the full action-bar setup without checking the scan flag; being hidden
   * runs resetView.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    if(LogAdapter.DEVELOPING)
    LogAdapter.debug(TAG, "---::onHiddenChanged AddOverlayFragment" + hidden);
    if (!hidden) {
      fragmentResumeTask();
    } else {
		  resetView();
    }
  }

  /**
   * Only takes focus off the field; hiding the keyboard is left to hideKeyboard.
   */
  private void closeKeyBoard() {
	  if(autoCompleteTextView != null) {
		  autoCompleteTextView.clearFocus();
	  }
  }
}
