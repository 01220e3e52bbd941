/*
 * Caches reward data in the REWARDS_TIME_STAMP_PREF file. It keeps three fetch timestamps, a
 * current and a previous snapshot of MyRewardPoints under separate key sets, a first-access flag
 * and a counter of failed reward API calls. setMyRewardPoints and getMyRewardPoints pair up
 * through the REWARD_PTS_* keys, and the previous-snapshot methods use the REWARD_PTS_PREVIOUS_*
 * keys the same way. Only the current snapshot carries the REWARDS_AVAILABLE flag, which is set on
 * save and removed by clearRewardPoints.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dornerel.client.android.model.MyRewardPoints;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.Utils;

public class RewardsInfoPreferences {

	private SharedPreferences preferences;

	private final String FILENAME = "REWARDS_TIME_STAMP_PREF";
	private final String REW_TIME_STAMP = "rewtimestamp";
    private final String GROCERY_GALLERY_TIME_STAMP = "grocerygallerytimestamp";
	private final String MY_GROCERY_REWARD_TIME_STAMP = "mygroceryrewardtimestamp";
	private final String REWARD_PTS_CLUBID = "rewardptsclubid";
	private final String REWARD_PTS_EARNED = "rewardptsearned";
	private final String REWARD_PTS_EXPIRED = "rewardptexpired";
	private final String REWARD_PTS_REWARDPTS = "rewardptsrewardpts";
	private final String REWARD_PTS_ASOFDATE = "rewardptsasofdate";
    private String GR_REWARDS_FIRST_ACCESS_AFTER_LOGIN = "grRewardsFirstAccessAfterLogin";


	private static final String REWARDS_AVAILABLE="rewards_available";
	private static final String REWARD_PTS_PREVIOUS_CLUBID="reward_pts_prev_club_id";
	private static final String REWARD_PTS_PREVIOUS_EARNED="reward_pts_prev_earned";
	private static final String REWARD_PTS_PREVIOUS_EXPIRED="reward_pts_prev_expired";
	private static final String REWARD_PTS_PREVIOUS_REWARDPTS="reward_pts_prev_reward_balance";
	private static final String REWARD_PTS_PREVIOUS_ASOFDATE="reward_pts_prev_asofdate";
	private static final String GET_REWARDS_API_ERROR_COUNT = "get_rewards_api_error_count";

	public RewardsInfoPreferences(Context context){

		// A null context falls back to the application context from GlobalSettings.
		if(context == null){
			context = GlobalSettings.getSingleton().getAppContext();
		}
		preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	/**
	 * The Long is unboxed by putLong, so the argument must be non-null.
	 */
	public void setRewardPointsTs(Long rewTimeStamp) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(REW_TIME_STAMP, rewTimeStamp);
		editor.commit();
	}

	public Long getRewardPointsTs()
	{
		// Returns 0 when nothing has been stored. The primitive is autoboxed, so the result is
		// never null.
		return preferences.getLong(REW_TIME_STAMP, 0);
	}

    /**
     * A voidFunction to save a timeStamp for GroceryGalleryDetails
     *
     * @param groceryGalleryTimeStamp
	 */
    public void setGroceryGalleryTs(Long groceryGalleryTimeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(GROCERY_GALLERY_TIME_STAMP, groceryGalleryTimeStamp);
        editor.commit();
    }

    /**
     * A function to get the timestamp for the GroceryGalleryDetails
     *
     * @return a Long with GroceryGalleryDetails timestamp
     */
    public Long getGroceryGalleryTS() {
		return preferences.getLong(GROCERY_GALLERY_TIME_STAMP, 0);
	}


	/**
	 *
	 * A void Function to save a MyGroceryReward GetOffers Api timeStamp
	 *
	 * @param myGroceryTS
	 */
	public void setMyGroceryRewardTs(Long myGroceryTS) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(MY_GROCERY_REWARD_TIME_STAMP, myGroceryTS);
		editor.commit();
	}

	public Long getMyGroceryRewardTs()
	{
		return preferences.getLong(MY_GROCERY_REWARD_TIME_STAMP, 0);
	}

	public void setMyRewardPoints(MyRewardPoints myRewardPoints){
		SharedPreferences.Editor editor = preferences.edit();
		// An empty or null club ID is skipped, so the earlier stored ID survives. The three point
		// counts below are always overwritten.
		if(!TextUtils.isEmpty(myRewardPoints.getClubId())){
			editor.putString(REWARD_PTS_CLUBID, myRewardPoints.getClubId());
		}
		// Marks that a snapshot exists. getMyRewardPoints reports this flag, and it stays true
		// until clearRewardPoints or clear.
		editor.putBoolean(REWARDS_AVAILABLE, true);
		editor.putInt(REWARD_PTS_EARNED, myRewardPoints.getEarnedReward());
		editor.putInt(REWARD_PTS_EXPIRED, myRewardPoints.getExpireReward());
		editor.putInt(REWARD_PTS_REWARDPTS, myRewardPoints.getRewardPoints());
		// An empty as-of date is skipped, keeping whichever date was stored before.
		if(!TextUtils.isEmpty(myRewardPoints.getAsOfDate())){
			editor.putString(REWARD_PTS_ASOFDATE, myRewardPoints.getAsOfDate());
		}
		editor.commit();
	}

	/**
	 * Mirrors setMyRewardPoints into the previous-snapshot keys but writes no availability flag.
	 */
	public void setMyPreviousRewardPoints(MyRewardPoints myRewardPoints){
		SharedPreferences.Editor editor = preferences.edit();
		if(!TextUtils.isEmpty(myRewardPoints.getClubId())){
			editor.putString(REWARD_PTS_PREVIOUS_CLUBID, myRewardPoints.getClubId());
		}
		editor.putInt(REWARD_PTS_PREVIOUS_EARNED, myRewardPoints.getEarnedReward());
		editor.putInt(REWARD_PTS_PREVIOUS_EXPIRED, myRewardPoints.getExpireReward());
		editor.putInt(REWARD_PTS_PREVIOUS_REWARDPTS, myRewardPoints.getRewardPoints());
		if(!TextUtils.isEmpty(myRewardPoints.getAsOfDate())){
			editor.putString(REWARD_PTS_PREVIOUS_ASOFDATE, myRewardPoints.getAsOfDate());
		}
		editor.commit();
	}

	public MyRewardPoints getMyRewardPoints(){
		MyRewardPoints myRewardPoints = new MyRewardPoints();
		// Club ID is null when none was stored, and each count defaults to 0.
		myRewardPoints.setClubId(preferences.getString(REWARD_PTS_CLUBID, null));
		myRewardPoints.setEarnedReward(preferences.getInt(REWARD_PTS_EARNED, 0));
		myRewardPoints.setExpireReward(preferences.getInt(REWARD_PTS_EXPIRED, 0));
		myRewardPoints.setRewardPoints(preferences.getInt(REWARD_PTS_REWARDPTS, 0));
		// The default is computed by Utils.processAsOfDate("") on every call, even when a stored
		// date exists.
		myRewardPoints.setAsOfDate(preferences.getString(REWARD_PTS_ASOFDATE, Utils.processAsOfDate("")));
		// False unless setMyRewardPoints has run since the last clear.
		myRewardPoints.setRewardsAvailable(preferences.getBoolean(REWARDS_AVAILABLE,false));
		return myRewardPoints;
	}

	/**
	 * The previous snapshot has no availability flag, so rewardsAvailable is left at the new
	 * object's own default.
	 */
	public MyRewardPoints getMyPreviousRewardPoints(){
		MyRewardPoints myRewardPoints = new MyRewardPoints();
		myRewardPoints.setClubId(preferences.getString(REWARD_PTS_PREVIOUS_CLUBID, null));
		myRewardPoints.setEarnedReward(preferences.getInt(REWARD_PTS_PREVIOUS_EARNED, 0));
		myRewardPoints.setExpireReward(preferences.getInt(REWARD_PTS_PREVIOUS_EXPIRED, 0));
		myRewardPoints.setRewardPoints(preferences.getInt(REWARD_PTS_PREVIOUS_REWARDPTS, 0));
		myRewardPoints.setAsOfDate(preferences.getString(REWARD_PTS_PREVIOUS_ASOFDATE, Utils.processAsOfDate("")));
		return myRewardPoints;
	}

	/**
	 * Removes exactly the six keys written by setMyRewardPoints, leaving timestamps, the previous
	 * snapshot and the error count in place.
	 */
	public void clearRewardPoints(){
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(REWARD_PTS_CLUBID);
		editor.remove(REWARD_PTS_EARNED);
		editor.remove(REWARD_PTS_EXPIRED);
		editor.remove(REWARD_PTS_REWARDPTS);
		editor.remove(REWARD_PTS_ASOFDATE);
		editor.remove(REWARDS_AVAILABLE);
		editor.commit();
	}

	/**
	 * Removes the five previous-snapshot keys; the current snapshot is untouched.
	 */
	public void clearPreviousRewardPoints(){
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(REWARD_PTS_PREVIOUS_CLUBID);
		editor.remove(REWARD_PTS_PREVIOUS_EARNED);
		editor.remove(REWARD_PTS_PREVIOUS_EXPIRED);
		editor.remove(REWARD_PTS_PREVIOUS_REWARDPTS);
		editor.remove(REWARD_PTS_PREVIOUS_ASOFDATE);
		editor.commit();
	}


	public void setGrRewardsFirstAccessAfterLogin(boolean isFirstAccess) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(GR_REWARDS_FIRST_ACCESS_AFTER_LOGIN, isFirstAccess);
		editor.commit();
	}

	public boolean getGrRewardsFirstAccessAfterLogin() {
		// Defaults to true until a value is stored.
		return preferences.getBoolean(GR_REWARDS_FIRST_ACCESS_AFTER_LOGIN, true);
	}


	public void addGetRewardsApiErrorCount() {
		// Read-then-write increment; for example, a stored 2 becomes 3, and a missing value counts
		// as 0, so it becomes 1. Because apply updates memory at once, a following call reads the
		// new count.
		int count = getRewardApiErrorCount() + 1;
		setGetRewardsApiErrorCount(count);
	}

	public void setGetRewardsApiErrorCount(int count) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(GET_REWARDS_API_ERROR_COUNT,count);
		// apply writes to disk in the background, unlike the commit used by most other setters
		// here.
		editor.apply();
	}

	public int getRewardApiErrorCount() {
		return preferences.getInt(GET_REWARDS_API_ERROR_COUNT,0);
	}

	public void clearGetRewardsApiErrorCount() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(GET_REWARDS_API_ERROR_COUNT);
		editor.apply();
	}

	/**
	 * Exposes the underlying preferences file, so callers can read or edit any key directly,
	 * bypassing these methods.
	 */
	public SharedPreferences getPref() {
		return preferences;
	}


	/**
	 * Removes every key in this file, including timestamps, both snapshots and the error count.
	 */
	public void clear() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}


}
