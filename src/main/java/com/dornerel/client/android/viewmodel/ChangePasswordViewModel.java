package com.dornerel.client.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.repo.ChangePasswordRepository;

public class ChangePasswordViewModel extends ViewModel {
  private ChangePasswordRepository changePasswordRepository;

  private MutableLiveData<ResponseDataWrapper> mutableLiveData;

  private String passwordService;

  public ChangePasswordViewModel() {

  }

  /**
   * Must run before renewToken or getChangePasswordResponse. Until then the repository is null.
   */
  public void init(String passwordService) {
    changePasswordRepository = ChangePasswordRepository.getInstance();
    this.passwordService = passwordService;
    mutableLiveData = null;
  }

  /** Sends the change once per init, with the token held then (after a renewal, the renewed one). */
  public LiveData<ResponseDataWrapper> getChangePasswordResponse() {
    if (mutableLiveData == null) {
      mutableLiveData = changePasswordRepository.getChangePasswordApiResponse(passwordService);
    }
    return mutableLiveData;
  }

  public LiveData<ResponseDataWrapper> renewToken() {
    return changePasswordRepository.renewToken();
  }
}
