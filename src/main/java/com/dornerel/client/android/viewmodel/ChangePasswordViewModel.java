package com.dornerel.client.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.repo.ChangePasswordRepository;

public class ChangePasswordViewModel extends ViewModel {
  private ChangePasswordRepository changePasswordRepository;

  private MutableLiveData<ResponseDataWrapper> mutableLiveData;

  public ChangePasswordViewModel() {

  }

  /**
   * Must run before renewToken or getChangePasswordResponse. Until then the repository and
   * LiveData are null.
   */
  public void init(String passwordService) {
    changePasswordRepository = ChangePasswordRepository.getInstance();
    mutableLiveData = changePasswordRepository.getChangePasswordApiResponse(passwordService);
  }

  public LiveData<ResponseDataWrapper> getChangePasswordResponse() {
    return mutableLiveData;
  }

  public LiveData<ResponseDataWrapper> renewToken() {

    // Replaces the stored LiveData, so later getChangePasswordResponse calls return the renewal
    // stream.
    mutableLiveData = changePasswordRepository.renewToken();

    return mutableLiveData;
  }
}
