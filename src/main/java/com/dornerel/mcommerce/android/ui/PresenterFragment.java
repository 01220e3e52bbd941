package com.dornerel.mcommerce.android.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;

/**
 * Root of the shopping program's screens ({@link BaseFragment} extends it): the parts only a Java
 * class can declare. The Java screens of this package (HomeFragment, SearchOldFragment,
 * SelectOrderTypeFragment...) override the package-private {@link #initializePresenter()} hook,
 * which runs once, when the screen is created; and the screens read the hosting
 * {@link MainActivity} and its action bar through the {@link #activity} and {@link #actionBar}
 * fields (set on attach); the back-stack names of the screen and of its opener travel with
 * it; the Java screens register for the event bus through it. Every screen takes part in the options menu
 * (its onPrepareOptionsMenu shows or hides the bar's cart, search and scan items).
 */
public class PresenterFragment extends Fragment {

    /** The hosting MainActivity once attached (kept after detach: screens still call it when they leave). */
    protected MainActivity activity;

    /** The hosting activity's action bar while attached (null without one). */
    protected ActionBar actionBar;

    /** Back-stack name of this screen, and of the screen that opened it. */
    private String currentFragmentTag;
    private String callingFragmentTag;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        takeHost(context);
    }

    /**
     * A screen back from the back stack makes its view again without a new attach: it takes its host again here, as
     * screens clear these fields when their view goes (ProductDetailsFragment.onDestroyView).
     */
    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        takeHost(requireContext());
    }

    private void takeHost(Context context) {
        activity = context instanceof MainActivity ? (MainActivity) context : null;
        actionBar = context instanceof AppCompatActivity ? ((AppCompatActivity) context).getSupportActionBar() : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        actionBar = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        initializePresenter();
    }

    public String getCurrentFragmentTAG() {
        return currentFragmentTag;
    }

    public void setCurrentFragmentTAG(String tag) {
        currentFragmentTag = tag;
    }

    public String getCallingFragmentTAG() {
        return callingFragmentTag;
    }

    public void setCallingFragmentTAG(String tag) {
        callingFragmentTag = tag;
    }

    /** Shows the products of a promotion, with this screen as the one to return to. */
    public void showPromoCodeDetails(com.dornerel.mcommerce.android.model.PromoCode promoCode) {
        if (activity != null) activity.showPromoCodeDetails(promoCode, getTag());
    }

    /** Shows the screen's own progress indicator; screens that have one override it. */
    public void showProgressBar() {
    }

    /** Starts delivering the event bus's events to this screen's onEvent methods. */
    protected void registerBaseEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    protected void unregisterBaseEventBus() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /** Sets up the screen's presenter; screens without one leave it empty. */
    void initializePresenter() {
    }
}
