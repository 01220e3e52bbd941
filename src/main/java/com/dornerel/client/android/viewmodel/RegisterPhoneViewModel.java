/*
 * Asks the shared register-phone repository for a response for the given verification service
 * string, looking up the repository again on every call and returning its LiveData directly.
 */
package com.dornerel.client.android.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.repo.RegisterPhoneRepository;

public class RegisterPhoneViewModel extends ViewModel {

  private RegisterPhoneRepository registerPhoneRepository;

  public MutableLiveData<ResponseDataWrapper> fetchRegisterPhoneApiResponse(String mfaVerificationService) {
    registerPhoneRepository = RegisterPhoneRepository.getInstance();
    return registerPhoneRepository.fetchRegisterPhoneApiResponse(mfaVerificationService);
  }
}
