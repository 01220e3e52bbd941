/*
 * Builds the second stack-and-save onboarding page, whose cancel icon dismisses the dialog
 * fragment registered under the tag "StackAndSaveDialogFragment".
 */
package com.dornerel.client.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;

public class OnboardingStackAndSaveTwo extends Fragment {
    /**
     * The value is stored under "msg" in the arguments, and this class never reads it.
     */
    public static OnboardingStackAndSaveTwo newInstance(String count) {
        OnboardingStackAndSaveTwo onboardingStackAndSaveOneFragment = new OnboardingStackAndSaveTwo();
        Bundle args = new Bundle();
        args.putString("msg", count);
        onboardingStackAndSaveOneFragment.setArguments(args);
        return onboardingStackAndSaveOneFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stack_and_save_onboarding_screen_two, container, false);

        ImageView imgCancel = (ImageView) view.findViewById(R.id.img_cancel);
        InstrumentationCallbacks.setOnClickListenerCalled(imgCancel,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the dialog up by tag in the activity's fragment manager. When none is
                // found the click does nothing, and a match is cast to StackAndSaveDialogFragment.
                Fragment dialogFragment = getActivity().getSupportFragmentManager().findFragmentByTag("StackAndSaveDialogFragment");
                if(dialogFragment!=null){
                    ((StackAndSaveDialogFragment)dialogFragment).dismiss();
                }
            }
        });

        return view;
    }
}
