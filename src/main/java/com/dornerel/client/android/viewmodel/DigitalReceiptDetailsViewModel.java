/*
 * Fetches the details of one digital receipt for the current user and exposes the result as
 * LiveData held in a single field. getDigitalReceiptDetailsData and renewToken both overwrite that
 * field with the repository's LiveData, so the getter returns whichever call ran last.
 */
package com.dornerel.client.android.viewmodel;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.repo.DigitalReceiptDetailsRepository;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;

public class DigitalReceiptDetailsViewModel extends ViewModel implements Observable {
  private String receiptDetails;
  private MutableLiveData<ResponseDataWrapper> mDigitalReceiptDetailLiveData;
  private DigitalReceiptDetailsRepository mReceiptDetailRepository = DigitalReceiptDetailsRepository.getInstance();

  public MutableLiveData<ResponseDataWrapper> getmDigitalReceiptDetailLiveData() {
    return mDigitalReceiptDetailLiveData;
  }

  public void setmDigitalReceiptDetailLiveData(MutableLiveData<ResponseDataWrapper> mDigitalReceiptDetailLiveData) {
    this.mDigitalReceiptDetailLiveData = mDigitalReceiptDetailLiveData;
  }

  public LiveData<ResponseDataWrapper> getDigitalReceiptDetailsData() {
    UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());

    // The receipt ID comes from the static GlobalSettings.selectedReceiptID, so it must be set
    // before this call; a null club card is sent as an empty string.
    mDigitalReceiptDetailLiveData = mReceiptDetailRepository.getDigitalReceiptDetails(
            GlobalSettings.selectedReceiptID,
            RetrofitNetworkUtils.getUCAHeaders(),
            userProfilePreferences.getHHIDPreference(),
            userProfilePreferences.getCormaClubCard() == null ? "" : userProfilePreferences.getCormaClubCard());
    return mDigitalReceiptDetailLiveData;
  }

  public LiveData<ResponseDataWrapper> renewToken() {

    mDigitalReceiptDetailLiveData = mReceiptDetailRepository.renewToken();

    return mDigitalReceiptDetailLiveData;
  }

  /**
   * Both callback methods are empty, so no listener is kept and the Bindable receipt details never
   * notify data binding of changes.
   */
  @Override
  public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {

  }

  @Override
  public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {

  }

  @Bindable
  public String getReceiptDetails() {
    return receiptDetails;
  }

  @Bindable
  public void setReceiptDetails(String item) {
    this.receiptDetails = item;
  }
}
