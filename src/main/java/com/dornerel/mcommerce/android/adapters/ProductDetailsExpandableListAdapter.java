/*
 * Builds an expandable list of product detail groups. Each group shows a header, and each child
 * shows one of these: a title and content row, a link that opens a web page fragment, a Prop 65
 * warning row, or a nutrition facts table. The constructor builds the table once from rows of
 * nutrition facts, and the same view is returned for every child titled Nutrition. Group header
 * views are cached by position so callers can look them up later. The most recently rendered Prop
 * 65 child is kept so that prop65AccessibilityFocus can announce it after a delay; that call does
 * nothing until the list has rendered such a child.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductDetail;
import com.dornerel.mcommerce.android.model.ProductDetailGroup;
import com.dornerel.mcommerce.android.model.catalog.NutritionFact;
import com.dornerel.mcommerce.android.ui.StaticWebViewFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ProductDetailsExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The nutrition table built once by parseNutrition and shared by every Nutrition child; it
     * stays null when no facts were given.
     */
    private View nutritionView;
    /**
     * Maps a group position, as a decimal string such as "3", to the header view currently bound
     * to it; each view is stored under at most one key.
     */
    private HashMap<String, View> storedViews;
    private List<ProductDetailGroup> dataSet;
    /**
     * Each inner list is one table row of nutrition facts, laid out over four cells.
     */
    private List<List<NutritionFact>> nutritionFacts;
    /**
     * The last child view inflated for a Prop 65 detail, whether or not its icon is shown; each
     * new rendering overwrites it.
     */
    private View prop65View;

    public ProductDetailsExpandableListAdapter(Context context, List<ProductDetailGroup> data, List<List<NutritionFact>> nutritionFacts) {
        this.context = context;
        this.dataSet = data;
        this.nutritionFacts = nutritionFacts;
        this.storedViews = new HashMap<>();
        // nutritionView is always null at this point, so the table is built exactly once per
        // adapter when facts are given. With null facts it stays null, and getChildView then
        // returns null for a Nutrition child.
        if (nutritionFacts != null && nutritionView == null) {
            nutritionView = parseNutrition(nutritionFacts);
        }
    }

    @Override
    public ProductDetail getChild(int listPosition, int expandedListPosition) {
        return dataSet.get(listPosition).getDetails().get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // The id is the child's position inside its group, so the same id repeats across groups.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ProductDetail productDetail = getChild(listPosition, expandedListPosition);
        // The title is matched case-insensitively. The shared table view is returned as-is, and
        // any recycled convertView is dropped.
        if (productDetail.getTitle().equalsIgnoreCase("Nutrition")) {
            convertView = nutritionView;
        } else {
            // A new row is inflated on every call, so convertView is never reused. Because the
            // root is null, the layout parameters of the layout's root element are not applied
            // here.
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.product_detail_layout, null);
            TextView detailTitle = (TextView) convertView.findViewById(R.id.detailTitle);
            detailTitle.setText(productDetail.getTitle());

            TextView detailContent = (TextView) convertView.findViewById(R.id.detailContent);
            ImageView ivWarning = (ImageView) convertView.findViewById(R.id.ivWarning);

            TextView hhcLink = (TextView) convertView.findViewById(R.id.hhcLink);
            // For link details the title holds the URL. The plain title is hidden, and the link
            // view takes its place.
            if (productDetail.isUrlLink()) {
                detailTitle.setVisibility(View.GONE);
                hhcLink.setVisibility(View.VISIBLE);
                hhcLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticWebViewFragment fragment = new StaticWebViewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", productDetail.getTitle());
                        fragment.setArguments(bundle);
                        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment,
                                "productdetailspagedetaillink")
                                .addToBackStack("productdetailspagedetaillink")
                                .commit();
                    }
                });

            } else {
                hhcLink.setVisibility(View.GONE);
            }

            // The icon is shown only when the title matches and the detail enables it; in that
            // case the content is prefixed with three tab characters.
            if (productDetail.getTitle().equalsIgnoreCase("Prop 65 WARNING") && productDetail.isWarningIconEnabled()) {
                ivWarning.setVisibility(View.VISIBLE);
                detailContent.setText("\t\t\t" + productDetail.getContent());
            } else {
                ivWarning.setVisibility(View.GONE);
                detailContent.setText(productDetail.getContent());
            }

            // The view is kept even when the icon is hidden, so prop65AccessibilityFocus can still
            // announce the warning text.
            if (productDetail.getTitle().equalsIgnoreCase("Prop 65 WARNING")) {
                prop65View = convertView;
            }
        }
        return convertView;

    }

    public void prop65AccessibilityFocus() {
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. prop65View is read when the runnable runs, one
        // second later, not at call time.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (prop65View != null) {
                    // A focus event is sent for the whole row, then each text view gets its
                    // current text as content description and is announced, title first and then
                    // content.
                    prop65View.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    TextView detailTitle = (TextView) prop65View.findViewById(R.id.detailTitle);
                    detailTitle.setContentDescription(detailTitle.getText().toString());
                    detailTitle.announceForAccessibility(detailTitle.getText().toString());
                    TextView detailContent = (TextView) prop65View.findViewById(R.id.detailContent);
                    detailContent.setContentDescription(detailContent.getText().toString());
                    detailContent.announceForAccessibility(detailContent.getText().toString());
                }
            }

        }, 1000);
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // The child count is the number of details in the group, including any Nutrition or Prop
        // 65 entries.
        return dataSet.get(listPosition).getDetails().size();
    }

    @Override
    public ProductDetailGroup getGroup(int listPosition) {
        return dataSet.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return dataSet.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        // Group ids are plain positions, matching the scheme used by getChildId.
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        ProductDetailGroup group = getGroup(listPosition);

        // A new header is inflated only when the list supplies no recycled view.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.product_detail_group_layout, parent, false);
        }
        // Views are cached by group position. A recycled convertView is first removed from any
        // position it was stored under before.
        storedViews.values().removeAll(Collections.singleton(convertView));
        // Example: view V was stored under "0", and the list recycles V for position 5. The
        // removal above drops the "0" entry, and this line maps "5" to V, so position 0 now finds
        // nothing.
        storedViews.put(String.valueOf(listPosition), convertView);

        TextView listTitleTextView = (TextView) convertView.findViewById(com.dornerel.client.android.safeway.R.id.sectionTitle);
        listTitleTextView.setText(group.getGroupName());
        // The expanded state is appended for screen readers, e.g. a group named "Ingredients"
        // reads "Ingredients Expanded".
        listTitleTextView.setContentDescription(group.getGroupName() + " " + (isExpanded ? "Expanded" : "Collapsed"));
        return convertView;
    }

    public View getGroupViewByPosition(int groupPosition) {
        // Returns null for a position whose header has not been bound yet or whose view has since
        // been recycled to another position.
        return storedViews.get(String.valueOf(groupPosition));
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // No child reacts to selection; the link row handles its own clicks.
        return false;
    }

    /**
     * A row marked as a line shows exactly one separator and hides its text row: sep1 when not
     * black, sep2 when black with height 1, and sep3 when black with height 2. A black line with
     * any other height changes nothing, so the row stays visible with empty cells. Nothing changes
     * when line is false.
     */
    private void drawLine(View linearNutritionItem, View sep1, View sep2, View sep3, boolean line, boolean lineBlack, int lineHeight) {
        if (line && !lineBlack) {
            sep1.setVisibility(View.VISIBLE);
            linearNutritionItem.setVisibility(View.GONE);
        }
        if (line && lineBlack && lineHeight == 1) {
            sep2.setVisibility(View.VISIBLE);
            linearNutritionItem.setVisibility(View.GONE);
        }
        if (line && lineBlack && lineHeight == 2) {
            sep3.setVisibility(View.VISIBLE);
            linearNutritionItem.setVisibility(View.GONE);
        }
    }

    private void addView(ViewGroup parentView, View view) {
        // A View can have only one parent, and adding one that still has a parent throws.
        // Detaching first lets the same row be added more than once without error.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Index -1 appends the row at the end, so rows appear in list order at full width and
        // their own height.
        parentView.addView(view, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // Builds the nutrition facts table; each inner list is one row of up to four cells.
    private View parseNutrition(List<List<NutritionFact>> nutritionFacts) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The container is inflated without a parent; it is attached only when getChildView
        // returns it.
        View view = inflater.inflate(R.layout.product_detail_item, null);

        LinearLayout llLayoutForNutritionValue = view.findViewById(R.id.llLayoutForNutritionValue);
        TextView tvNutritionValue = view.findViewById(R.id.tvNutritionValue);
        tvNutritionValue.setText(context.getResources().getString(R.string.label_nutrition_facts));
        // getDimension already returns pixels, so the size is applied in pixel units to avoid
        // scaling it a second time.
        tvNutritionValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.bottom_bar_text_size));
        tvNutritionValue.setTypeface(null, Typeface.BOLD);

        // One row view is built per inner list, in order.
        for (int n = 0; n < nutritionFacts.size(); n++) {
            try {
                View convertView;
                convertView = inflater.inflate(R.layout.nutrition_detail_item, null, false);
                View linearNutritionItem = convertView.findViewById(R.id.linearNutritionItem);
                TextView tvValue0 = convertView.findViewById(R.id.tvValue0);
                TextView tvValue1 = convertView.findViewById(R.id.tvValue1);
                TextView tvValue2 = convertView.findViewById(R.id.tvValue2);
                TextView tvValue3 = convertView.findViewById(R.id.tvValue3);
                View sep1 = convertView.findViewById(R.id.sep1);
                View sep2 = convertView.findViewById(R.id.sep2);
                View sep3 = convertView.findViewById(R.id.sep3);

                // All four cells start empty, so any cell that no fact fills stays blank.
                tvValue0.setText("");
                tvValue1.setText("");
                tvValue2.setText("");
                tvValue3.setText("");
                for (int i = 0; i < nutritionFacts.get(n).size(); i++) {

                    NutritionFact nutritionFact = nutritionFacts.get(n).get(i);
                    String value;
                    // Missing values become empty strings, and the literal text "null" is checked
                    // separately below.
                    if (nutritionFact.getValue() == null) {
                        value = "";
                    } else {
                        value = nutritionFact.getValue();
                    }
                    // Null attributes fall back to defaults: span 0, no line, height 0, not black.
                    // Span 0 matches no span case below, so that fact's value is not shown.
                    int colSpan = nutritionFact.getColSpan() == null ? 0 : nutritionFact.getColSpan();
                    String align = nutritionFact.getAlign();
                    boolean line = nutritionFact.isLine() == null ? false : nutritionFact.isLine();
                    int lineHeight = nutritionFact.getLineHeight() == null ? 0 : nutritionFact.getLineHeight();
                    boolean lineBlack = nutritionFact.isLineBlack() == null ? false : nutritionFact.isLineBlack();
                    // Cell placement depends on how many facts the row has. A row with no facts
                    // never enters this loop, and a row with more than four matches no case, so
                    // both stay blank.
                    switch (nutritionFacts.get(n).size()) {
                        case 1:
                            // A lone fact is shown only when it spans all four columns and is not
                            // a line. Its text goes in the first cell, and the other three cells
                            // are hidden.
                            if (!value.equalsIgnoreCase("null") && colSpan == 4 && !line) {
                                tvValue0.setText(value);
                                // "right" aligns right, any other given value aligns left, and a
                                // missing align leaves the gravity unset.
                                if (align != null) {
                                    if (align.equalsIgnoreCase("right"))
                                        tvValue0.setGravity(Gravity.RIGHT);
                                    else
                                        tvValue0.setGravity(Gravity.LEFT);
                                } else {
                                    tvValue0.setGravity(Gravity.NO_GRAVITY);
                                }
                                tvValue1.setVisibility(View.GONE);
                                tvValue2.setVisibility(View.GONE);
                                tvValue3.setVisibility(View.GONE);
                                // The row is also added after the loop; because addView detaches
                                // first, it appears only once.
                                addView(llLayoutForNutritionValue, convertView);
                            }
                            // A line fact shows the other cells again and clears the text before
                            // drawLine picks the separator.
                            if (line) {
                                tvValue1.setVisibility(View.VISIBLE);
                                tvValue2.setVisibility(View.VISIBLE);
                                tvValue3.setVisibility(View.VISIBLE);
                                tvValue0.setText("");
                                tvValue1.setText("");
                                tvValue2.setText("");
                                tvValue3.setText("");
                                drawLine(linearNutritionItem, sep1, sep2, sep3, line, lineBlack, lineHeight);
                            }
                            break;
                        // For two facts, the placement follows each fact's own span. For example,
                        // "Calories" with span 2 goes to cell 0, and "200" with span 2 goes to
                        // cell 3, leaving cells 1 and 2 empty. With span 1 the facts fill cells 0
                        // and 1.
                        case 2:
                            if (!value.equalsIgnoreCase("null") && !line)
                                switch (colSpan) {
                                    case 1:
                                        if (i == 0) {
                                            tvValue0.setText(value);
                                        }
                                        if (i == 1) {
                                            tvValue1.setText(value);
                                        }
                                        break;
                                    case 2:
                                        if (i == 0) {
                                            tvValue0.setText(value);
                                            tvValue1.setText("");
                                        }
                                        if (i == 1) {
                                            tvValue2.setText("");
                                            tvValue3.setText(value);
                                        }
                                        break;
                                    case 3:
                                        if (i == 0) {
                                            tvValue0.setText(value);
                                            tvValue1.setText("");
                                            tvValue2.setText("");
                                        }
                                        if (i == 1) {
                                            tvValue1.setText("");
                                            tvValue2.setText("");
                                            tvValue3.setText(value);
                                        }
                                        break;
                                    // With span 4 the first fact's value is dropped and only the
                                    // second fact shows, in the last cell.
                                    case 4:
                                        if (i == 0) {
                                            tvValue0.setText("");
                                            tvValue1.setText("");
                                            tvValue2.setText("");
                                        }
                                        if (i == 1) {
                                            tvValue3.setText(value);
                                        }
                                        break;
                                }

                            // A line on either fact wipes every cell, including text placed by the
                            // other fact.
                            if (line) {
                                tvValue0.setText("");
                                tvValue1.setText("");
                                tvValue2.setText("");
                                tvValue3.setText("");
                                drawLine(linearNutritionItem, sep1, sep2, sep3, line, lineBlack, lineHeight);
                            }
                            break;
                        // For three facts, span 4 matches no case, so such a fact's value is not
                        // shown.
                        case 3:
                            if (!value.equalsIgnoreCase("null") && !line)
                                switch (colSpan) {
                                    case 1:
                                        if (i == 0) {
                                            tvValue0.setText(value);
                                        }
                                        if (i == 1) {
                                            tvValue1.setText(value);
                                        }
                                        if (i == 2) {
                                            tvValue2.setText(value);
                                        }
                                        break;
                                    // Span 2 places the facts in cells 0, 1 and 3, leaving cell 2
                                    // empty.
                                    case 2:
                                        if (i == 0) {
                                            tvValue0.setText(value);
                                            tvValue1.setText("");
                                        }
                                        if (i == 1) {
                                            tvValue1.setText(value);
                                            tvValue2.setText("");
                                        }
                                        if (i == 2) {
                                            tvValue2.setText("");
                                            tvValue3.setText(value);
                                        }
                                        break;
                                    case 3:
                                        if (i == 0) {
                                            tvValue0.setText(value);
                                            tvValue1.setText("");
                                            tvValue2.setText("");
                                        }
                                        if (i == 1) {
                                            tvValue1.setText(value);
                                            tvValue2.setText("");
                                            tvValue3.setText("");
                                        }
                                        if (i == 2) {
                                            tvValue2.setText("");
                                            tvValue3.setText(value);
                                        }
                                        break;
                                }
                            else if (line) {
                                tvValue0.setText("");
                                tvValue1.setText("");
                                tvValue2.setText("");
                                tvValue3.setText("");
                                drawLine(linearNutritionItem, sep1, sep2, sep3, line, lineBlack, lineHeight);
                            }
                            break;
                        // For four facts, span 1 fills each cell in order.
                        case 4:
                            if (!value.equalsIgnoreCase("null") && !line)
                                switch (colSpan) {
                                    case 1:
                                        if (i == 0) {
                                            tvValue0.setText(value);
                                        }
                                        if (i == 1) {
                                            tvValue1.setText(value);
                                        }
                                        if (i == 2) {
                                            tvValue2.setText(value);
                                        }
                                        if (i == 3) {
                                            tvValue3.setText(value);
                                        }
                                        break;
                                    case 2:
                                        if (i == 0) {
                                            tvValue0.setText(value);
                                            tvValue1.setText("");
                                        }
                                        if (i == 1) {
                                            tvValue1.setText(value);
                                            tvValue2.setText("");
                                        }
                                        if (i == 2) {
                                            tvValue2.setText("");
                                            tvValue3.setText(value);
                                        }
                                        // With span 2 the third and fourth facts both write cell
                                        // 3, so the fourth value replaces the third.
                                        if (i == 3) {
                                            tvValue2.setText("");
                                            tvValue3.setText(value);
                                        }
                                        break;
                                    case 3:
                                        if (i == 0) {
                                            tvValue0.setText(value);
                                            tvValue1.setText("");
                                            tvValue2.setText("");
                                        }
                                        if (i == 1) {
                                            tvValue1.setText(value);
                                            tvValue2.setText("");
                                            tvValue3.setText("");
                                        }
                                        if (i == 2) {
                                            tvValue2.setText(value);
                                            tvValue3.setText("");
                                        }
                                        // If all four facts use span 3, the fourth clears cells 1
                                        // and 2, so only the first and last values remain: cell 0
                                        // and cell 3.
                                        if (i == 3) {
                                            tvValue1.setText("");
                                            tvValue2.setText("");
                                            tvValue3.setText(value);
                                        }
                                        break;
                                    case 4:
                                        // Span 4 ignores the fact's position: its value goes in
                                        // cell 0 and the other cells are cleared, so the last such
                                        // fact in the row wins.
                                        tvValue0.setText(value);
                                        tvValue1.setText("");
                                        tvValue2.setText("");
                                        tvValue3.setText("");
                                        break;
                                }
                            if (line) {
                                tvValue0.setText("");
                                tvValue1.setText("");
                                tvValue2.setText("");
                                tvValue3.setText("");
                                drawLine(linearNutritionItem, sep1, sep2, sep3, line, lineBlack, lineHeight);
                            }
                            break;
                    }
                }
                // Screen readers read the row as the four cell texts joined with no separator;
                // "Calories" and "200" read as "Calories200".
                convertView.findViewById(R.id.linearNutritionItem).setContentDescription(tvValue0.getText() + "" + tvValue1.getText() + "" + tvValue2.getText() + "" + tvValue3.getText());
                convertView.findViewById(R.id.linearNutritionItem).setFocusable(true);

                addView(llLayoutForNutritionValue, convertView);
                // Rows with no text, such as separator lines or skipped facts, lose focus and
                // description so screen readers pass over them.
                if (TextUtils.isEmpty(tvValue0.getText()) && TextUtils.isEmpty(tvValue1.getText())
                        && TextUtils.isEmpty(tvValue2.getText()) && TextUtils.isEmpty(tvValue3.getText())) {
                    convertView.findViewById(R.id.linearNutritionItem).setFocusable(false);
                    convertView.findViewById(R.id.linearNutritionItem).setContentDescription("");
                }
            } catch (Exception e) {
                // A failure in one row is printed and the loop moves on to the next row; that row
                // may be missing or only partly filled.
                e.printStackTrace();
            }
        }
        // The caller stores this container as the shared nutrition view.
        return view;
    }

}
