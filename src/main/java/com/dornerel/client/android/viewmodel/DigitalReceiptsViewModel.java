/*
 * Loads the user's list of digital receipts, filtered by a start date and ordered by a sort field
 * and direction taken from GlobalSettings. The dates 30, 60 and 90 days back are computed once,
 * when the view model is created. getDigitalReceiptsData rereads the filter and sort settings on
 * each call before asking the repository, and renewToken replaces the same LiveData field.
 */
package com.dornerel.client.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.repo.DigitalReceiptsRepository;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.Constants;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DigitalReceiptsViewModel extends ViewModel {
  private DigitalReceiptsRepository mReceiptsRepository = DigitalReceiptsRepository.getInstance();
  private MutableLiveData<ResponseDataWrapper> mDigitalReceiptLiveData;
  /**
   * These three dates are fixed at construction, so a long-lived instance keeps filtering from the
   * day it was created.
   */
  private Date mLast30days = getSortingDates(30);
  private Date mLast60days = getSortingDates(60);
  private Date mLast90days = getSortingDates(90);
  /**
   * Field initializers run in textual order, so mLast90days and the other dates must be declared
   * above this line; otherwise getDate would format a null date.
   */
  private String mDate = getDate();
  private String mSortBy = getOrderByOrSortBy(true);
  private String mOrderBy = getOrderByOrSortBy(false);

  /**
   * Maps receiptSortingSetting to a sort field (isSortBy true) or a direction (false). For
   * example, setting 3 gives "total" and "desc", and any value outside 0 to 5 gives an empty
   * string for both.
   */
  public String getOrderByOrSortBy(boolean isSortBy) {
    String val = "";
    final short defaultSorting = GlobalSettings.receiptSortingSetting;
    switch (defaultSorting) {
      case 0: // date descending
        val = isSortBy ? "date" : "desc";
        break;
      case 1: // date ascending
        val = isSortBy ? "date" : "asc";
        break;
      case 5: // savings descending
        val = isSortBy ? "savings" : "desc";
        break;
      case 4: // savings ascending
        val = isSortBy ? "savings" : "asc";
        break;
      case 3: // total descending
        val = isSortBy ? "total" : "desc";
        break;
      case 2: // total ascending
        val = isSortBy ? "total" : "asc";
        break;
      default:
        break;
    }
    return val;
  }

  public String getDate() {
    String val = "";
    final short defaultDate = GlobalSettings.receiptFilterSetting;
    // Filter setting 0 picks the 90-day date, 1 the 60-day date and 2 the 30-day date; any other
    // value leaves the date empty.
    switch (defaultDate) {
      case 0:
        val = Constants.RECEIPT_DATE_FORMAT_SORT.format(mLast90days);
        break;
      case 1:
        val = Constants.RECEIPT_DATE_FORMAT_SORT.format(mLast60days);
        break;
      case 2:
        val = Constants.RECEIPT_DATE_FORMAT_SORT.format(mLast30days);
        break;
      default:
        break;
    }
    return val;
  }

  public LiveData<ResponseDataWrapper> getDigitalReceiptsData() {
    mDate = getDate();
    mSortBy = getOrderByOrSortBy(true);
    mOrderBy = getOrderByOrSortBy(false);

    UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());

    mDigitalReceiptLiveData = mReceiptsRepository.getDigitalReceipts(
            RetrofitNetworkUtils.getUCAHeaders(), userProfilePreferences.getHHIDPreference(),
            userProfilePreferences.getCormaClubCard() == null ? "" : userProfilePreferences.getCormaClubCard(),
            mDate, mSortBy,
            mOrderBy);

    return mDigitalReceiptLiveData;
  }

  public Date getSortingDates(int dayVal) {
    Date currentDate = new Date();
    Calendar cal = new GregorianCalendar();
    cal.setTime(currentDate);
    // Only 30, 60 and 90 are handled; any other day count returns null.
    switch (dayVal) {
      case 30:
        cal.add(Calendar.DAY_OF_YEAR, -30);
        return cal.getTime();
      case 60:
        cal.add(Calendar.DAY_OF_YEAR, -60);
        return cal.getTime();
      case 90:
        cal.add(Calendar.DAY_OF_YEAR, -90);
        return cal.getTime();
      default:
        break;
    }
    return null;
  }

  public LiveData<ResponseDataWrapper> renewToken() {

    mDigitalReceiptLiveData = mReceiptsRepository.renewToken();

    return mDigitalReceiptLiveData;
  }
}
