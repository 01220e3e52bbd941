/*
 * Shows caller-supplied views as pages in a ViewPager and keeps action-bar tabs in step with those
 * pages. The constructor attaches the adapter to the pager as both its adapter and its page-change
 * listener. Pages come from a list that the four view setters append to, so a page's position is
 * the order in which its setter was called. Selecting a tab moves the pager to the tab's position,
 * unless the refreshing flag is set.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.ui.BaseFragment;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter  implements
ActionBar.TabListener, ViewPager.OnPageChangeListener {
	/**
	 * Page count reported to the pager. It does not depend on how many views were set, so callers
	 * must set at least this many views: a non-empty list shorter than a requested position makes
	 * instantiateItem throw IndexOutOfBoundsException.
	 */
	private int NUM_VIEWS;
	private Offer.OfferType type;
	private BaseFragment baseFragment;
	private View categoryView = null;
	private View  purchasedView  = null;
	private View  mostRecentView  = null;
	private View  expirationView  = null;
	private boolean isRefreshing = false;
	private String [] titles = {"Category","Purchase","Most Recent","Expiration"};
	private ViewPager mViewPager;
	/**
	 * Pages in the order their setters were called. The list is never trimmed, so calling a setter
	 * twice adds the same slot as a second page.
	 */
	private final ArrayList<View> views = new ArrayList<View>();
	private Context context;

	public MyPagerAdapter(int numViews, Offer.OfferType type, BaseFragment baseFragment, ViewPager theViewPager, String[] titles, Context con){
		NUM_VIEWS = numViews;
		this.type = type;
		this.baseFragment = baseFragment;
		mViewPager = theViewPager;
		// The adapter is attached before the titles are assigned, so until the assignment below
		// runs, getPageTitle reads the default four-entry array.
		theViewPager.setAdapter(this);
		theViewPager.setOnPageChangeListener(this);
		this.titles = titles;
		this.context = con;
		views.clear();
	}
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public CharSequence getPageTitle(int position) {

		// Throws if titles holds fewer entries than the page count.
		return titles[position];
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void startUpdate(View container) {

	}

	@Override
	public void startUpdate(ViewGroup container) {
		super.startUpdate(container);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public int getCount() {
		return NUM_VIEWS;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		View view = null;
		// Replaces the stored pager with the container that is asking, which onTabSelected later
		// drives.
		mViewPager = (ViewPager) container;
		// When no views have been set this returns null, and the pager gets no page object for
		// that position.
		if (views != null && views.size() > 0) {
			view = views.get(position);
			mViewPager.addView(view, 0);
		}
		return view;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		super.finishUpdate(container);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Page objects are the views themselves, so identity comparison matches a page to its key.
		return arg0 == ((View) arg1);
	}

	/**
	 * For example, calling setCategoryView and then setPurchasedView puts the category view at
	 * position 0 and the purchased view at position 1.
	 */
	public void setCategoryView(View view) {
		categoryView  = view;
		views.add(categoryView);
	}
	public View getCategoryView() {
		return categoryView;
	}

	public void setPurchasedView(View view) {
		purchasedView  = view;
		views.add(purchasedView);
	}
	public View getPurchasedView() {
		return purchasedView;
	}

	public void setMostRecentView(View view) {
		mostRecentView  = view;
		views.add(mostRecentView);
	}
	public View getMostRecentView() {
		return mostRecentView;
	}
	public void setExpirationView(View view) {
		expirationView  = view;
		views.add(expirationView);
	}
	public View getExpirationView() {
		return expirationView;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// While refreshing is true, tab selections leave the pager where it is.
		if(isRefreshing)
			return;
		mViewPager.setCurrentItem(tab.getPosition());

	}
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}
	public void setRefreshing(boolean isRefreshing){
		this.isRefreshing = isRefreshing;

	}
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Null observers are ignored instead of being passed to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
