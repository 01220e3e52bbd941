package com.dornerel.mcommerce.android.ui;



import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent;
import com.dornerel.mcommerce.android.model.FilterObject;
import com.dornerel.mcommerce.android.model.FilterType;
import com.dornerel.mcommerce.android.model.searchentities.Brand;
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName;
import com.dornerel.mcommerce.android.model.searchentities.Nutrition;
import com.dornerel.mcommerce.android.model.searchentities.PriceRange;
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the Java gallery screens (HomeFragment, SearchOldFragment): they load their content in
 * {@link #fetchData()}, follow cart changes (the event bus's {@link CartItemUpdateEvent}, a finished
 * cart request), re-layout on rotation, and sort or filter their product list. The sort options are
 * the screen's ({@link #setOptions}); the chosen one is MainActivity's selected sort position.
 */
public abstract class BaseGalleryFragment extends BaseFragment {

    private String[] sortOptions = new String[0];

    /** Loads the screen's content. */
    protected abstract void fetchData();

    /** Sorts the list by sort option {@code position}; screens without a sortable list ignore it. */
    public void sortByOption(int position) {
    }

    /**
     * Sorts by option {@code position}; {@code changedMethod} is what the user changed, null when the
     * sort is only set for the screen (first layout, reset), which sends no request.
     */
    public void sortByOption(int position, FilterSortDialogFragment.CHANGED_METHOD changedMethod) {
        if (changedMethod != null) {
            sortByOption(position);
        }
    }

    /** A cart request of this screen finished. */
    public void onNetworkResultModifyCart() {
        refreshAdapter();
    }

    protected void setOptions(String[] options) {
        sortOptions = options != null ? options : new String[0];
    }

    /** The text of the sort option chosen on MainActivity's sort sheet, or "" without one. */
    protected String getSelectedSortOption() {
        int position = activity != null ? activity.getSelectedSortPosition() : -1;
        return position >= 0 && position < sortOptions.length ? sortOptions[position] : "";
    }

    /** Whether the drive-up arrival (check-in) flow is on. */
    protected boolean isDugArrivalEnabled() {
        return new FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).dugArrivalEnabled();
    }

    /** Whether the user is changing an order placed earlier. */
    protected boolean isInModifyOrderMode() {
        return MainActivity.isInModifyOrderMode();
    }

    /** Opens the links of the screen's message banner the way MainActivity opens deep links. */
    protected MessageExperience.LinkHandler getMessageExperienceHandler() {
        return activity != null ? activity.getMessageExperienceHandler() : null;
    }

    /**
     * The filter entries of a search answer's facets: aisles, brands, nutrition and price ranges,
     * each with its result count; none is selected.
     */
    protected ArrayList<FilterObject> getFilterList(List<DepartmentName> departmentNames, List<Brand> brands,
                                                    List<Nutrition> nutritions, List<PriceRange> priceRanges) {
        ArrayList<FilterObject> list = new ArrayList<>();
        if (departmentNames != null) {
            for (DepartmentName d : departmentNames) {
                if (d.getName() != null) list.add(new FilterObject.FilterObjectBuilder(d.getName(), FilterType.FILTER_AISLE_NAME, false).count(d.getCount()).build());
            }
        }
        if (brands != null) {
            for (Brand b : brands) {
                if (b.getName() != null) list.add(new FilterObject.FilterObjectBuilder(b.getName(), FilterType.FILTER_BRAND_NAME, false).count(b.getCount()).build());
            }
        }
        if (nutritions != null) {
            for (Nutrition n : nutritions) {
                if (n.getName() != null) list.add(new FilterObject.FilterObjectBuilder(n.getName(), FilterType.FILTER_NUTRITION_NAME, false).count(n.getCount()).build());
            }
        }
        if (priceRanges != null) {
            for (PriceRange p : priceRanges) {
                String label = p.getLabel() != null ? p.getLabel() : p.getStart() + " - " + p.getEnd();
                list.add(new FilterObject.FilterObjectBuilder(label, FilterType.FILTER_PRICE_NAME, false).count(p.getCount()).range(p.getStart(), p.getEnd()).build());
            }
        }
        return list;
    }
}
