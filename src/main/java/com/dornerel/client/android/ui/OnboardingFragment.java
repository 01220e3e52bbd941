/*
 * Shows a three-page image pager with a row of tappable indicator dots, and leaves onboarding
 * through the skip button or by dragging past the last page. Leaving first asks
 * OnboardingViewModel for SSO accounts. A successful, non-empty list opens a screen carrying those
 * accounts; anything else opens a fixed next screen. onCreateView inflates the layout and hides
 * the action bar, onViewCreated builds the pager and dots, and onDestroyView restores the action
 * bar and removes the page listener.
 */
package com.dornerel.client.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.authenticator.sso.model.AppsAccount;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.OnboardingViewPagerAdapter;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.OnboardingViewModel;
import com.dornerel.core.component.data.DataWrapper;

import java.util.List;

public class OnboardingFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private static final String TAG = "com.dornerel.client.android.ui.OnboardingFragment";
    private ViewPager viewPager;
    /**
     * Position from the previous onPageScrolled call; onPageScrolled uses it to tell a further
     * drag on the last page from arriving on it.
     */
    private int prevPosition = 0;
    /**
     * Set once a drag past the last page has been acted on; cleared when a new drag begins.
     */
    private boolean dragPastEndHandled = false;

    /**
     * Parallel to dotButtonContentDescription: entry i of each belongs to page i. Both arrays are
     * indexed by page position, so each needs at least as many entries as the adapter has pages.
     */
    private int[] mImageResources = {
            R.drawable.onboarding1,
            R.drawable.onboarding2,
            R.drawable.onboarding3
    };

    private int dotButtonContentDescription[] = {
            R.string.just_for_you, R.string.cardview_rewards_2, R.string.nav_mylist
    };

    private OnboardingViewPagerAdapter onboardingViewPagerAdapter;
    private LinearLayout pagerIndicator;
    private static final int MAX_COUNT = 3;
    private ImageView[] dots;
    private int dotsCount;
    private OnboardingViewModel viewModel;
    private View parentView;
    private LiveData<DataWrapper<List<AppsAccount>>> ssoLiveData;

    public OnboardingFragment() {
        super();
        viewInfo = new ViewInfo();
        // Both parent and child codes are 96000000, the same parent code that
        // launchNextScreen(int) uses.
        this.viewInfo.child_view = this.viewInfo.parent_view = 96000000;
    }

    public OnboardingFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.onboarding_fragment, container, false);
        if (parentView != null)
            parentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        viewModel = ViewModelProviders.of(this, new OnboardingViewModel.Factory(getActivity())).get(OnboardingViewModel.class);
        mainActivity.setStatusBarBgColor(android.R.color.white);
        mainActivity.getSupportActionBar().hide();
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        addClickListeners();
    }

    @Override
    public void onDestroyView() {
        mainActivity.getSupportActionBar().show();
        if (parentView != null)
            parentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        viewPager.removeOnPageChangeListener(this);
        super.onDestroyView();
    }

    private void initViews() {
        viewPager = parentView.findViewById(R.id.onboarding_view_pager);
        pagerIndicator = parentView.findViewById(R.id.viewPagerCountDots);
        // When the flag is disabled, the first two images and the first description are swapped.
        // This happens before the adapter is created so that the adapter receives the swapped
        // images.
        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
            mImageResources[0] = R.drawable.onboarding1_jo;
            mImageResources[1] = R.drawable.onboarding2_jo;
            mImageResources[2] = R.drawable.onboarding3;
            dotButtonContentDescription = new int[]{
                    R.string.just_for_you_jo, R.string.cardview_rewards_2, R.string.nav_mylist
            };
        }
        onboardingViewPagerAdapter = new OnboardingViewPagerAdapter(getContext(), mImageResources);
        viewPager.setAdapter(onboardingViewPagerAdapter);
        // The page listener is added after selecting page 0, so no onPageSelected call marks the
        // first dot; setPageViewController does that itself.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        setPageViewController();
    }

    private void addClickListeners() {
        InstrumentationCallbacks.setOnClickListenerCalled(parentView.findViewById(R.id.btn_skip), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchChooseWiselyScreen();
            }
        });
    }

    private void setPageViewController() {
        // One dot per adapter page. For page 0 of 3, the description is the first description
        // string followed by "1", the txt_of string and "3".
        dotsCount = onboardingViewPagerAdapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(getContext());
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.non_selected_item_dot));
            dots[i].setContentDescription(getString(dotButtonContentDescription[i])+(i + 1) + getString(R.string.txt_of) + dotsCount);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so the 12 px gaps are not scaled by screen density.
            params.setMargins(12, 0, 12, 0);
            // The tag carries the page index, so the click listener below can jump to that page.
            dots[i].setTag(i);

            InstrumentationCallbacks.setOnClickListenerCalled(dots[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem((Integer) v.getTag());
                }
            });
            pagerIndicator.addView(dots[i], params);
        }

        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selected_item_dot));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Page index 2 is the last of the three. Arriving from page 1 reports position 1 before 2,
        // so no launch happens; a later callback that reports 2 again while prevPosition is
        // already 2 counts as a drag past the end. The flag limits this to one launch per drag.
        if (prevPosition == 2 && position == 2 && !dragPastEndHandled) {
            dragPastEndHandled = true;
            launchChooseWiselyScreen();
        }

        // A page view is reported only when the pager rests exactly on a page, with that page's
        // position.
        if (positionOffset == 0 && positionOffsetPixels == 0) {
            OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.ON_BOARDING, null, position, false);
        }

        prevPosition = position;
    }

    @Override
    public void onPageSelected(int position) {
        // Marks only the selected dot and announces, for example, the description string, "2",
        // txt_of, "3" and the selected string when page 1 is reached.
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(i == position ? R.drawable.selected_item_dot : R.drawable.non_selected_item_dot));
        }
        String selected = GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.txt_selected);
        Utils.sendAccessibilityMessage(getString(dotButtonContentDescription[position])+(position + 1) + getString(R.string.txt_of) + dotsCount + selected);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Starting a new drag re-arms the drag-past-end launch in onPageScrolled.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            dragPastEndHandled = false;
        }
    }

    private void launchChooseWiselyScreen() {
        // Only the first call starts the SSO lookup, behind a progress dialog; every later call
        // goes straight to screen 98000000. The observer is tied to this fragment's lifecycle and
        // navigates again on each value the LiveData emits.
        if (ssoLiveData == null) {
            startProgressDialog("Please wait...");
            ssoLiveData = viewModel.getSsoLiveData();
            ssoLiveData.observe(this, new Observer<DataWrapper<List<AppsAccount>>>() {
                @Override
                public void onChanged(DataWrapper<List<AppsAccount>> listDataWrapper) {
                    endProgressDialog();
                    // Only a SUCCESS status with a non-null, non-empty list leads to the account
                    // screen. Failure, a missing status or an empty list all fall back to
                    // 98000000.
                    if (listDataWrapper.getStatus() != null && listDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS &&
                            listDataWrapper.getData() != null && !listDataWrapper.getData().isEmpty()) {
                        launchNextScreen(listDataWrapper.getData());
                    } else {
                        launchNextScreen(98000000);
                    }
                }
            });
        } else {
            launchNextScreen(98000000);
        }
    }

    /**
     * Opens the given child screen under the same parent code as this fragment, pushed onto the
     * sub stack.
     */
    private void launchNextScreen(int view) {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 96000000;
        viewInfo.child_view = view;
        viewInfo.isUpCaretEnabled = true;
        viewInfo.addToSubStack = true;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    /**
     * Opens screen 98100000 under parent 97000000 without the sub stack, handing over the SSO
     * accounts through ViewInfo.
     */
    private void launchNextScreen(List<AppsAccount> appsAccounts) {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 97000000;
        viewInfo.child_view = 98100000;
        viewInfo.isUpCaretEnabled = true;
        viewInfo.addToSubStack = false;
        viewInfo.ssoAccounts = appsAccounts;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    @Override
    protected boolean onBackPressed() {
        // Back from onboarding finishes the host activity instead of returning to a previous
        // fragment.
        mainActivity.finish();
        return true;
    }
}
