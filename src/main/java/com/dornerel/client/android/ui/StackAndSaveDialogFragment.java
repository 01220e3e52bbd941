/*
 * Shows a two-page onboarding dialog: a ViewPager fed by a child-fragment adapter, with a row of
 * dot indicators under it. onCreateView calls initViews, which sets up the window, attaches the
 * adapter, and then builds one dot per adapter page. The dots array and dotsCount are shared with
 * onPageSelected, which highlights the current dot, announces the page for accessibility and sends
 * page-view tracking. onResume sizes the dialog window to a fraction of the screen.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

public class StackAndSaveDialogFragment extends DialogFragment implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private LinearLayout pagerIndicator;
    private ImageView[] dots;
    private int dotsCount;
    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays null,
     * and it is passed to every tracking call.
     */
    Context mContext;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Holds one string per page, read by page index in setPageViewController. Its length must be
     * at least the adapter count, which is two.
     */
    private int[] dotButtonContentDescription = {R.string.stack_and_save_first_page, R.string.stack_and_save_second_page};

    public StackAndSaveDialogFragment() {

    }

    public StackAndSaveDialogFragment(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stack_and_save_dialog, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidthAndHeight();
    }

    private void initViews(View view) {
        // requestFeature must be called before the dialog's content is set. onCreateView runs
        // before that point, which is why it is done here.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        viewPager = view.findViewById(R.id.onboarding_satack_and_save_view_pager);
        pagerIndicator = view.findViewById(R.id.viewPagerCountDots);
        // Assigns the same view lookup to the field a second time.
        viewPager = (ViewPager) view.findViewById(R.id.onboarding_satack_and_save_view_pager);
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        // Sets page 0 before the listener is added, so onPageSelected does not fire for it.
        // setPageViewController highlights dot 0 and tracks modal 1 by hand instead.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        setPageViewController();

    }

    /**
     * Runs in onResume, so the size is applied each time the dialog resumes. On a 1080x1920
     * display the window becomes 918x1248, from 1080*0.85 and 1920*0.65.
     */
    private void setDialogWidthAndHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The current window attributes are copied, but only the computed width and height are
        // applied through setLayout.
        layoutParams.copyFrom(getDialog().getWindow().getAttributes());
        layoutParams.width = (int) (width * 0.85f);
        layoutParams.height = (int) (height * 0.65f);
        getDialog().getWindow().setLayout(layoutParams.width, layoutParams.height);
    }

    private void setPageViewController() {
        // The dot count follows the adapter, so the row always has one dot per page.
        dotsCount = myPagerAdapter.getCount();
        dots = new ImageView[dotsCount];
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(getContext());
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.non_selected_item_dot));
            // For page index 0 with 2 pages, this reads as the first-page string, then " 1 Of2".
            dots[i].setContentDescription(getString(dotButtonContentDescription[i]) + " " + (i + 1) + " Of" + dotsCount);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 12-unit horizontal margins are raw pixels, not dp.
            params.setMargins(12, 0, 12, 0);
            // The tag stores the dot's index, which its click listener unboxes to jump to that
            // page.
            dots[i].setTag(i);
            InstrumentationCallbacks.setOnClickListenerCalled(dots[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem((Integer) v.getTag());
                }
            });
            pagerIndicator.addView(dots[i], params);
        }

        // Highlights dot 0 to match the initial page. Modal 1 tracking is sent here because no
        // page-selected callback fires for it.
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selected_item_dot));
        OmnitureTag.getInstance().trackActionForOnBoardingScreen(mContext, "stackandsave_modal_1", "OnBoardingScreen Modal_1",
                ViewManager.getInstance().
                        getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager() : null));
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotsCount; i++) {
            // Redraws every dot, so exactly one, at the selected position, shows the selected
            // drawable.
            dots[i].setImageDrawable(getResources().getDrawable(i == position ? R.drawable.selected_item_dot : R.drawable.non_selected_item_dot));
        }
        // Announces a 1-based page number: for position 1 of 2, the text is the page-selected
        // string, then 2, the "of" string, then 2.
        Utils.sendAccessibilityMessage(getString(R.string.txt_page_selected) + (position + 1) + getString(R.string.txt_of) + dotsCount);
        // Page 0 reports the real previous screen name. Page 1 always reports modal 1 as its
        // previous page.
        if (position == 0) {
            OmnitureTag.getInstance().trackActionForOnBoardingScreen(mContext, "stackandsave_modal_1", "OnBoardingScreen Modal_1",
                    ViewManager.getInstance().getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager() : null));
        } else if (position == 1) {
            OmnitureTag.getInstance().trackActionForOnBoardingScreen(mContext, "stackandsave_modal_2", "OnBoardingScreen Modal_2",
                    "OnBoardingScreen Modal_1");
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Supplies the two onboarding pages as child fragments of the dialog.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private int NUM_ITEMS = 2;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for a particular page
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return OnboardingStackAndSaveOne.newInstance("OnboardingStackAndSaveOne");
                case 1:
                    return OnboardingStackAndSaveTwo.newInstance("OnboardingStackAndSaveTwo");
                default:
                    // Positions other than 0 and 1 get no fragment; getCount keeps the pager
                    // within 0 and 1.
                    return null;
            }
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are zero-based, so the first page is "Page 0".
            return "Page " + position;
        }

    }

}
