/*
 * Lets the user choose how the app's categories are ordered (most purchased, A to Z, or a custom
 * drag-and-drop order) and which categories are hidden. The chosen sort lives in
 * GalleryPreferences and each category's hidden flag lives in CategoryDbManager.
 * RefreshSortListTask reads the categories in the chosen order off the main thread, builds a
 * DistributionArrayAdapter and puts it on the drag list. Checkbox clicks write the hidden flag to
 * the database at once and record a preference change; drops switch to custom sort. On back press,
 * wrapUp reports what changed to analytics, uploads the recorded changes and refreshes the global
 * masked-category string, while onStop saves the custom order.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.DragNDropListView;
import com.dornerel.client.android.customviews.DropListener;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Category;
import com.dornerel.client.android.model.PreferenceObject;
import com.dornerel.client.android.net.GeneralRetrofitAPICalls;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.PreferenceUtils;
import com.dornerel.client.android.util.UnitTestHelperSuite;

import java.util.ArrayList;
import java.util.List;

public class CategorySettingsFragment extends BaseFragment implements View.OnClickListener, DropListener {

	/**
	 * Log tag used by the adapter's development-only position logging.
	 */
	private static final String TAG = "CategorySettingsFragment";
	/**
	 * Adapter currently on the list; replaced whenever a RefreshSortListTask finishes and null
	 * before the first load, which is why onStop checks it.
	 */
	private DistributionArrayAdapter mDataAdapter;
	private LayoutInflater mLayoutInflater;
	private Button btnMostPurchased, btnATOZ, btnCustom;
	/**
	 * Only the initial load task is kept here, so wrapUp can cancel only that one; tasks started
	 * from button clicks are not tracked.
	 */
	private RefreshSortListTask listLoader;
	private DragNDropListView dndListView;
	private ViewInfo mViewInfo;
	/**
	 * Underscore-joined IDs of the categories that were hidden when the screen opened, built by
	 * updateIds. For example, hidden IDs 12 and 40 give "12_40". updateCategories compares the
	 * current hidden set against it.
	 */
	private String Omniture_masked_data = "";
	/**
	 * Sort value read when the view is created, compared at exit to tell whether the user changed
	 * the sort; -1 until then.
	 */
	private int selectedSort = -1;
	private SafewayMainActivity mActivity;
	private Category category;
	private String[] categories;
	private String[] categoriesids;
	private ProgressDialog mProgressDialog;
	/**
	 * Sort codes stored in GalleryPreferences; doInBackground maps 1, 2 and 3 to the database
	 * column used for ordering.
	 */
	private final int MOST_PURCHASED_SORT = 1;
	private final int ALPHA_SORT = 2;
	private final int CUSTOM_SORT = 3;
	/**
	 * Category preference changes to upload at exit; replaced on each checkbox click and on reset,
	 * and sent only when non-empty.
	 */
	private List<PreferenceObject> preferenceObjectList;
	PreferenceUtils preferenceUtils;

	/**
	 * The ViewInfo given here is published to the main activity's static field in onCreateView.
	 */
	public CategorySettingsFragment(ViewInfo viewInfo) {
		this.mViewInfo = viewInfo;
	}

	/**
	 * Leaves mViewInfo null, and that null is what onCreateView then publishes.
	 */
	public CategorySettingsFragment() {
		
	}

	private View mRootView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// refresh the category area of list
		listLoader = new RefreshSortListTask();
		// First flag true runs updateIds to rewrite the masks and record the initially hidden IDs;
		// second flag false skips unmasking everything.
		listLoader.execute(new Boolean(true), new Boolean(false));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (container == null) {
			// We have different layouts, and in one of them this
			// fragment's containing frame doesn't exist.  The fragment
			// may still be created from its saved state, but there is
			// no reason to try to create its view hierarchy because it
			// isn't displayed.
			return null;
		}
		// Page view with an empty option; the exit page views in updateCategories pass "1", "2" or
		// "3".
		OmnitureTag.getInstance().sendPageViewOnly("categories", "", -1, false);
		SafewayMainActivity.mViewInfo = this.mViewInfo;
		mLayoutInflater = inflater;
		mRootView = this.mLayoutInflater.inflate(R.layout.category_settings, container, false);
		mActivity.setTitle(R.string.text_categories);
		initCustomActionBar();

		btnMostPurchased = (Button) mRootView.findViewById(R.id.buttonlayout).findViewById(R.id.btnmostpurchased);
		btnATOZ = (Button) mRootView.findViewById(R.id.buttonlayout).findViewById(R.id.btnatoz);
		btnCustom = (Button) mRootView.findViewById(R.id.buttonlayout).findViewById(R.id.btncustom);
		btnCustom.setClickable(true);
		InstrumentationCallbacks.setOnClickListenerCalled(btnCustom, this);
		btnMostPurchased.setClickable(true);
		InstrumentationCallbacks.setOnClickListenerCalled(btnMostPurchased, this);
		btnATOZ.setClickable(true);
		InstrumentationCallbacks.setOnClickListenerCalled(btnATOZ, this);
		dndListView = (DragNDropListView) mRootView.findViewById(R.id.dndlist);
		// Remembers the sort in effect on opening, so updateCategories can detect a change at
		// exit.
		selectedSort = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext())
				.getCategorySort();
		dndListView.setAllowDragging(true);
		dndListView.setDropListener(this);
		// Must run after the three buttons are found, since it sets their backgrounds and
		// clickability.
		setButtonState();
		AnalyticsModuleHelper.fireTag("customize_categories");
		preferenceUtils = new PreferenceUtils();
		// Starts empty, so leaving without toggling or resetting uploads nothing.
		preferenceObjectList = new ArrayList<PreferenceObject>();
		
		return mRootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host is kept only when it is the main activity; otherwise mActivity stays null and
		// the progress dialog is skipped.
		if (activity instanceof SafewayMainActivity) {
			mActivity = (SafewayMainActivity) activity;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof SafewayMainActivity) {
			mActivity = (SafewayMainActivity) context;
		}
	}

	/**
	 * Runs on the background thread from doInBackground. The name and ID resource arrays are
	 * parallel and matched by index. For each name it reads the mask state, writes it back with
	 * the matching ID, and appends the ID of each hidden one. For example, if the second and
	 * fourth names are hidden, with IDs "b" and "d", the string becomes "b_d".
	 */
	private void updateIds() {
		categories = getResources().getStringArray(R.array.categories);
		categoriesids = getResources().getStringArray(R.array.categoryIds);
		if (GlobalSettings.is_unit_testing_enabled) {
			ArrayList<String> cateogries = new ArrayList<String>();
			for (String category : categories) {
				cateogries.add(category);
			}
			UnitTestHelperSuite.getInstance().setCategories(cateogries);
		}
		int count = 0;
		CategoryDbManager categoryDbMgr = new CategoryDbManager();
		for (String categoy : categories) {
			// Any mask value other than 1 counts as visible.
			boolean isCategoryVisible = categoryDbMgr.getCategoryMaskState(categoy) != 1;
			final boolean isChecked = isCategoryVisible;
			int categoryMask = isChecked ? 0 : 1;
			if (isChecked == false) {
				if (TextUtils.isEmpty(Omniture_masked_data)) {
					Omniture_masked_data = categoriesids[count];
				} else {
					Omniture_masked_data = Omniture_masked_data + "_" + categoriesids[count];
				}
			}
			// Writes 0 for visible or 1 for hidden, together with the category's resource ID.
			categoryDbMgr.updateCategoryMask(categoryMask, categoy, categoriesids[count]);
			count++;
		}
	}

	/**
	 * Plain alert with a single OK button; not shown while the fragment is being removed.
	 */
	public void showDialog(String message, String title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		if (!isRemoving()) {
			builder.show();
		}
	}

	@Override
	public void onStop() {
		// Persists the dragged order; saveCustomSort itself writes only when the custom sort is
		// active.
		if (mDataAdapter != null)
			mDataAdapter.saveCustomSort();
		super.onStop();
	}

	/**
	 * Called from wrapUp. It rebuilds the hidden-ID string in the same underscore form as
	 * Omniture_masked_data. It then sends one page view: "3" when both the hidden set and the sort
	 * changed, "2" when only the hidden set changed, and "1" when only the sort changed.
	 */
	private void updateCategories() {
		

		try {
			String masked_categories = new CategoryDbManager().getHiddenCategoryIDs().toString();
			if (masked_categories != null) {
				
				// Commas become underscores and brackets and quotes are removed, so a text form
				// like ["12","40"] becomes 12_40.
				masked_categories = masked_categories.replaceAll(",", "_");
				masked_categories = masked_categories.replace("[", "").replace("]", "").replace("\"", "");
				GalleryPreferences sharedPreferences = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());

				if (!masked_categories.equals(Omniture_masked_data)
						&& selectedSort != sharedPreferences.getCategorySort()) {

					OmnitureTag.getInstance().setRxOption(masked_categories);
					OmnitureTag.getInstance().sendPageViewOnly("categories", "3", -1, true);

				} else if (!masked_categories.equals(Omniture_masked_data)) {
					OmnitureTag.getInstance().setRxOption(masked_categories);
					OmnitureTag.getInstance().sendPageViewOnly("categories", "2", -1, true);
				} else if (selectedSort != sharedPreferences.getCategorySort()) {
					OmnitureTag.getInstance().sendPageViewOnly("categories", "1", -1, true);
				}

			}

		} catch (Exception e) {

		}
		// Uploads only when a checkbox click or a reset filled the list.
		if (preferenceObjectList != null && preferenceObjectList.size() > 0)
			GeneralRetrofitAPICalls.getInstance().updateCategories(true, null, preferenceObjectList);

		
		// Refreshes the global masked-category string off the main thread, storing an empty string
		// rather than null.
		new Thread(new Runnable() {

			@Override
			public void run() {
				GlobalSettings.maskedcategories = new DBQueries().getMaskedCategoriesString();
				if (GlobalSettings.maskedcategories == null) {
					GlobalSettings.maskedcategories = "";
				}
			}
		}).start();
	}

	/**
	 * Gives the active sort's button the red background and makes it unclickable; the others get
	 * the default background and stay clickable. The custom button is visible only while the
	 * custom sort is active. An unknown sort value changes nothing but the padding.
	 */
	private void setButtonState() {
		int sort = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext()).getCategorySort();
		switch (sort) {
		case MOST_PURCHASED_SORT:
			btnCustom.setVisibility(View.INVISIBLE);
			btnMostPurchased.setClickable(false);
			btnMostPurchased.setBackgroundResource(R.drawable.addtocard_redbg);
			btnATOZ.setBackgroundResource(R.drawable.addtolistbutton_bg);
			btnATOZ.setClickable(true);

			btnCustom.setBackgroundResource(R.drawable.addtolistbutton_bg);
			btnCustom.setClickable(true);
			break;
		case ALPHA_SORT: // Alphabetical
			btnCustom.setVisibility(View.INVISIBLE);

			btnMostPurchased.setBackgroundResource(R.drawable.addtolistbutton_bg);
			btnMostPurchased.setClickable(true);

			btnATOZ.setBackgroundResource(R.drawable.addtocard_redbg);
			btnATOZ.setClickable(false);

			btnCustom.setBackgroundResource(R.drawable.addtolistbutton_bg);
			btnCustom.setClickable(true);
			break;
		case CUSTOM_SORT: // Custom
			btnCustom.setVisibility(View.VISIBLE);

			btnMostPurchased.setBackgroundResource(R.drawable.addtolistbutton_bg);
			btnMostPurchased.setClickable(true);

			btnATOZ.setBackgroundResource(R.drawable.addtolistbutton_bg);
			btnATOZ.setClickable(true);

			btnCustom.setBackgroundResource(R.drawable.addtocard_redbg);
			btnCustom.setClickable(false);
			break;
		}
		// Setting a background can replace a view's padding with the drawable's, so padding is
		// reapplied afterwards.
		btnMostPurchased.setPadding(20, 10, 20, 10);
		btnATOZ.setPadding(20, 10, 20, 10);
		btnCustom.setPadding(20, 10, 20, 10);
	}

	/**
	 * Each sort button stores its sort, reloads the list without resyncing or unmasking, then
	 * updates the buttons. The action-bar reset button returns to most-purchased if needed,
	 * unmasks every category and resets the pending preference list.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnmostpurchased) {
			new GalleryPreferences(GlobalSettings.getSingleton().getAppContext()).setCategorySort(MOST_PURCHASED_SORT);
			new RefreshSortListTask().execute(new Boolean(false), new Boolean(false));
			setButtonState();

		} else if (v.getId() == R.id.btnatoz) {
			new GalleryPreferences(GlobalSettings.getSingleton().getAppContext()).setCategorySort(ALPHA_SORT);
			new RefreshSortListTask().execute(new Boolean(false), new Boolean(false));
			setButtonState();

		} else if (v.getId() == R.id.btncustom) {
			new GalleryPreferences(GlobalSettings.getSingleton().getAppContext()).setCategorySort(CUSTOM_SORT);
			new RefreshSortListTask().execute(new Boolean(false), new Boolean(false));
			setButtonState();

		}else if (v.getId() == R.id.btn_reset) {
			GalleryPreferences galleryPreferences= new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());
			if( galleryPreferences.getCategorySort()!= MOST_PURCHASED_SORT)
			{
				galleryPreferences.setCategorySort(MOST_PURCHASED_SORT);
				setButtonState();
			}
			// Reloads the db by making visible all categories
			new RefreshSortListTask().execute(false, true);
			preferenceObjectList = preferenceUtils.resetPreferenceObjectList();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onDetach() {
		super.onDetach();

	}


	@Override
	public void onDrop(int from, int to) {
		// Applies only when the positions differ and neither is negative. For example, dropping
		// from 0 to 2 removes the first item and inserts it at index 2 of the shortened list.
		if (from!=to&&to>-1&&from>-1)
		{
		setCustomSort();
		Category item = mDataAdapter.getItem(from);
		mDataAdapter.remove(item);
		mDataAdapter.insert(item, to);
		mDataAdapter.notifyDataSetChanged();
		dndListView.invalidateViews();

		}	 
		else
		{
			//Invalid drop
			dndListView.stopDrag(to);
		}

	}

	/**
	 * Switches to custom sort and applies the same button look as the custom case of
	 * setButtonState. It does this only when another sort was active, so repeated drops don't
	 * rewrite the preference.
	 */
	private void setCustomSort() {
		GalleryPreferences sharedPreferences = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());
		int category_sort = sharedPreferences.getCategorySort();

		if (category_sort != CUSTOM_SORT) {
			sharedPreferences.setCategorySort(CUSTOM_SORT);
			
			btnCustom.setVisibility(View.VISIBLE);
			btnMostPurchased.setBackgroundResource(R.drawable.addtolistbutton_bg);
			btnMostPurchased.setClickable(true);

			btnATOZ.setBackgroundResource(R.drawable.addtolistbutton_bg);
			btnATOZ.setClickable(true);

			btnCustom.setBackgroundResource(R.drawable.addtocard_redbg);
			btnCustom.setClickable(false);
			btnCustom.setPadding(20, 10, 20, 10);
		}
	}

	// ArrayAdapter's add, insert, and remove call the appropriate notifyDataSetChanged(),
	// and notifyDataSetInvalidated() methods
	private class DistributionArrayAdapter extends ArrayAdapter<Category> implements View.OnClickListener,
			CompoundButton.OnCheckedChangeListener {
		private Context context;
		/**
		 * Copy of the rows kept in step with ArrayAdapter's own list by the insert and remove
		 * overrides; getView, onClick and saveCustomSort read this copy.
		 */
		private ArrayList<Category> mDistributionList;
		private final CategoryDbManager db;

		public DistributionArrayAdapter(Context context, int textViewResourceId, ArrayList<Category> distributionList) {
			super(context, textViewResourceId, distributionList);
			this.context = context;
			this.mDistributionList = new ArrayList<Category>();
			this.mDistributionList.addAll(distributionList);
			db = new CategoryDbManager();
		}

		private class ViewHolder {
			TextView code;
			CheckBox name;
			ImageView drag;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Position is logged only when the development flag is set.
			if(LogAdapter.DEVELOPING)
			LogAdapter.debug(TAG,String.valueOf(position));
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mLayoutInflater.inflate(R.layout.category_list, null);
				holder = new ViewHolder();
				holder.code = (TextView) convertView.findViewById(R.id.categoryid);
				holder.name = (CheckBox) convertView.findViewById(R.id.checkboxid);
				holder.drag = (ImageView) convertView.findViewById(R.id.mylist_dragImage);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// A recycled row may have been disabled by the special-offers branch below, so every
			// row is re-enabled first.
			holder.name.setEnabled(true);
			holder.code.setEnabled(true);
			convertView.setEnabled(true);
			final Category category = mDistributionList.get(position);
			category.setPosition(position);
			// The click listener drives all mask changes; the checked-change listener does
			// nothing.
			InstrumentationCallbacks.setOnClickListenerCalled(holder.name, this);
			holder.name.setOnCheckedChangeListener(this);
			holder.code.setText(category.getName());
			holder.name.setChecked(true);
			holder.name.setChecked(category.isSelected());
			// The tag carries the Category so onClick can find which row was toggled.
			holder.name.setTag(category);
			// A row named "Special Offers", in any case, is disabled so it cannot be toggled.
			if (category.getName().equalsIgnoreCase("Special Offers")) {
				holder.name.setEnabled(false);
				holder.code.setEnabled(false);
				convertView.setEnabled(false);
			}

			return convertView;
		}


		@Override
		public void insert(Category object, int index) {
			// A negative index is ignored, so neither list changes.
			if (index > -1) {
				super.insert(object, index);
				this.mDistributionList.add(index, object);
			}
		}

		@Override
		public void remove(Category object) {
			super.remove(object);
			this.mDistributionList.remove(object);
		}


		@Override
		public void onClick(View v) {
			if (v == null)
				return;
			final CheckBox cb = (CheckBox) v;
			final boolean isChecked = cb.isChecked();
			Category category = (Category) cb.getTag();
			category.setSelected(isChecked);
			preferenceObjectList = preferenceUtils.preferenceObjectList(category);

			if (this.mDistributionList == null)
				return;
			int kount = 0;
			for (Category filteredCategory : this.mDistributionList) {
				if (filteredCategory.getName().equals(category.getName())) {
					filteredCategory.setSelected(category.isSelected());
				}
				if (filteredCategory.isSelected()) {
					kount++;
				}
			}
			if(LogAdapter.DEVELOPING)
			LogAdapter.verbose("ConcatedNated Categories :- ", " kount = " + kount);
			if (kount <= 0 && !isChecked) {
				// At least one category has to stay visible: undo the uncheck
				cb.performClick();
				showDialog("You cannot hide all Categories.", "Hide Categories Problem");
				return;
			}

			// We need to update the database as the user checks each category, rather than waiting until
			// later
			db.updateCategoryMask((!cb.isChecked()) ? 1 : 0, category.getName());
		}

		public void saveCustomSort() {
			// Saving row order under another sort would overwrite the user's custom positions.
			if (new GalleryPreferences(context).getCategorySort() == CUSTOM_SORT) { // Only persist the sort if the sort is the Custom
																				// sort
				db.saveCustomSort(mDistributionList);
			}
		}

		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		}


	}

	private void refreshParentUI() {
		if (mActivity != null) {
			int parent_view = mViewInfo.parent_view;
		}
	}


	@Override
	public void onPause() {
		refreshParentUI();
		super.onPause();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		NetUtils.updateCategories(false);
		if (!hidden) {
			initCustomActionBar();
		}
	}

	/**
	 * Sets the categories title, shows the reset button and routes its clicks to this fragment's
	 * onClick.
	 */
	private void initCustomActionBar() {
		View custom = setCustomActionbarTitle(getString(R.string.text_categories));
		custom.findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);
		InstrumentationCallbacks.setOnClickListenerCalled(custom.findViewById(R.id.btn_reset), this);

	}

	/**
	 * Takes two flags: the first resyncs masks through updateIds and the second unmasks every
	 * category. It shows a progress dialog, builds the adapter in the background, then puts it on
	 * the list.
	 */
	private class RefreshSortListTask extends AsyncTask<Boolean, Void, DistributionArrayAdapter> {
		@Override
		protected void onPreExecute() {
			// mProgressDialog is shared by all tasks, so any dialog left by an earlier task is
			// dismissed before a new one is made.
			closeProgressDialog();
			if(mActivity !=null)
			{
			try{
			
				mProgressDialog = new ProgressDialog(mActivity);
				mProgressDialog.setMessage(mActivity.getApplicationContext().getString(R.string.progress_dialog_label));
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setCanceledOnTouchOutside(false);
			// Shown only while the fragment isn't being removed and the activity isn't finishing.
			if (!isRemoving() && !mActivity.isFinishing()) {
				mProgressDialog.show();
			}
			} catch (Exception e) {
			}
			}
			
			super.onPreExecute();
			
		}



		@Override
		protected void onPostExecute(DistributionArrayAdapter result) {
			super.onPostExecute(result);
			mDataAdapter = result;
			// The adapter is made in the background but attached here on the main thread.
			dndListView.setAdapter(result);
			closeProgressDialog();
		}
		
		private void closeProgressDialog(){
			if (mProgressDialog != null) {
				try{
					mProgressDialog.dismiss();
				}catch (Exception e) {
				}
			}
		
		}
		
		@Override
		protected void onCancelled(DistributionArrayAdapter result) {
			closeProgressDialog();
		}
		
		
		@Override
		protected void onCancelled() {
			closeProgressDialog();
			super.onCancelled();
		}

		@Override
		protected DistributionArrayAdapter doInBackground(Boolean... params) {
			if (params[0]) {
				updateIds();
			}
			CategoryDbManager db = new CategoryDbManager();
			
			if(params[1])
			{
				db.unmaskAllCategories();
			}
			// Read after any reset or button change has been stored; an unknown value leaves the
			// sort column null.
			int category_sort = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext()).getCategorySort();
			String Query_sort = null;
			switch (category_sort) {
				case MOST_PURCHASED_SORT:
					Query_sort = "CATEGORY_SORT_ORDER";
					break;
				case ALPHA_SORT:
					Query_sort = "CATEGORIES";
					break;
				case CUSTOM_SORT:
					Query_sort = "CATEGORY_POSITION";
					break;
			}
			ArrayList<Category> mDistributionList = new ArrayList<Category>();

			// Cursor ordered by the column matching the sort: stored order, name, or custom
			// position.
			Cursor cursor = db.getCategoriesSortedCursor(Query_sort);
			if (cursor != null) {
				Category category;
				if (cursor.moveToFirst()) {
					do {
						category = new Category();
						category.setName(cursor.getString(cursor
								.getColumnIndex("CATEGORIES")));
						category.setCategoryID(cursor.getString(cursor
								.getColumnIndex("CATEGORY_ID")));
						// A mask of 1 means the category is hidden
						category.setSelected(cursor.getInt(cursor
								.getColumnIndexOrThrow("CATEGORY_MASK")) != 1);
						mDistributionList.add(category);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}

			return new DistributionArrayAdapter(mActivity.getApplicationContext(), R.layout.category_list,
					mDistributionList);
		
		}

	}
	
	
	

	@Override
	public boolean onBackPressed() {
		wrapUp();
		return super.onBackPressed();
	}

	/**
	 * Restores the action bar's title and home display, reports and uploads the changes, then
	 * cancels the initial load task if it is still running.
	 */
	public void wrapUp(){
		((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(
				true);
		((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(
				true);
		updateCategories();
		if (listLoader != null && !listLoader.isCancelled()) {
			try {
				listLoader.cancel(true);
			} catch (Exception e) {
			}	 
		}
		refreshParentUI();
	}
}
