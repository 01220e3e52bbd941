/*
 * Builds the first of two stack-and-save onboarding pages. Its cancel icon dismisses the dialog
 * fragment registered under the tag "StackAndSaveDialogFragment", and each resume announces the
 * page as 1 of 2 to screen readers.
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
import com.dornerel.client.android.util.Utils;

public class OnboardingStackAndSaveOne extends Fragment {

    private ImageView imgCancel;

    /**
     * The value is stored under "msg" in the arguments; this class never reads it back.
     */
    public static OnboardingStackAndSaveOne newInstance(String count) {
        OnboardingStackAndSaveOne onboardingStackAndSaveOneFragment = new OnboardingStackAndSaveOne();
        Bundle args = new Bundle();
        args.putString("msg", count);
        onboardingStackAndSaveOneFragment.setArguments(args);
        return onboardingStackAndSaveOneFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stack_and_save_onboarding_screen_one, container, false);
        imgCancel = (ImageView) view.findViewById(R.id.img_cancel);

        InstrumentationCallbacks.setOnClickListenerCalled(imgCancel,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches the activity's fragment manager by tag. If nothing is found the click
                // does nothing, and a match is assumed to be a StackAndSaveDialogFragment.
                Fragment dialogFragment = getActivity().getSupportFragmentManager().findFragmentByTag("StackAndSaveDialogFragment");
                if(dialogFragment!=null){
                    ((StackAndSaveDialogFragment)dialogFragment).dismiss();
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page numbers are fixed. The announcement is the txt_page_selected string, "1", the
        // txt_of string and "2", and it repeats each time the page resumes.
        Utils.sendAccessibilityMessage(getString(R.string.txt_page_selected) + "1" + getString(R.string.txt_of) + "2");
        imgCancel.setContentDescription(getString(R.string.cancel));
    }
}
