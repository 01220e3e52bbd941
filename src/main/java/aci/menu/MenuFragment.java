/*
 * Shows a menu screen with a tinted loading spinner over a nested fragment that hosts the menu.
 * The spinner is hidden straight away if MenuSdk reports it has loaded. Otherwise it is hidden
 * later through a callback stored on MenuSdk. The inner fragment is created once and reused when
 * the child fragment manager already holds it. Back presses are handed on to that inner fragment.
 */
package aci.menu;

import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class MenuFragment extends Fragment {

    private MenuFragmentInner menu;
    private ProgressBar loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        loading = view.findViewById(R.id.progress_bar);
        // The zero RGB multiply removes the drawable's own color, so the spinner shows exactly the
        // color from getLoadingColor.
        loading.getIndeterminateDrawable().setColorFilter(new LightingColorFilter(0xFF000000, getLoadingColor()));

        // After recreation the child manager restores the inner fragment itself, so adding a new
        // one would stack a second copy in the frame.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.frame);
        if (existing instanceof MenuFragmentInner) {
            menu = (MenuFragmentInner) existing;
        } else {
            menu = new MenuFragmentInner();

            getChildFragmentManager().beginTransaction().add(R.id.frame, menu).commit();
        }

        Runnable runnable = () -> loading.setVisibility(View.GONE);

        // Hide the spinner now, or on the main thread once the SDK has finished loading
        if (MenuSdk.loaded) {
            runnable.run();
        } else {
            final Handler mainHandler = new Handler(requireContext().getMainLooper());

            // Assigning replaces any earlier callback. Posting makes the hide run on the main
            // thread, whichever thread calls onLoaded.
            MenuSdk.onLoaded = () -> mainHandler.post(runnable);
        }

        return view;
    }

    /**
     * Only valid after onCreateView has set menu. It returns whatever the inner fragment reports
     * for the back press.
     */
    public boolean invokeDefaultOnBackPressed() {
        return menu.onBackPressed();
    }

    /**
     * Subclasses can override this to tint the spinner another color.
     */
    protected int getLoadingColor() {
        return Color.GREEN;
    }
}
