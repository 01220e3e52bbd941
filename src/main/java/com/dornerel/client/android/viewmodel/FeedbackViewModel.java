/*
 * Sends a feedback JSON object through a shared repository and returns its result as integer
 * LiveData.
 */
package com.dornerel.client.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.dornerel.client.android.repo.FeedBackRepository;

public class FeedbackViewModel extends ViewModel {

  private FeedBackRepository feedBackRepository;

  public FeedbackViewModel() {

  }

  public void init() {
    // Repeated init calls keep the first repository; getFeedbackResponse needs init to have run
    // first.
    if (feedBackRepository != null) {
      return;
    }

    feedBackRepository = FeedBackRepository.getInstance();

  }

  public LiveData<Integer> getFeedbackResponse(JsonObject feedbackJsonObj) {

    return feedBackRepository.getFeedBackApiResponse(feedbackJsonObj);
  }

}
