/*
 * Adapter that shows a shop-by-aisle department tree as a flat RecyclerView list: header rows hold
 * up to two top-level aisles side by side, child rows hold one sub-aisle, and type 4 rows are
 * bottom spacers. The shared customAisleObjects list is changed in place; tapping a collapsed
 * aisle without products queries AisleDBManager for its children and inserts them right after the
 * tapped row, and tapping it again removes every row whose parent id points back to it.
 * prevAisleId and prevAisleIdChild remember the last opened top-level and second-level aisle, so
 * opening a different one first collapses the earlier branch. Aisles that have products open the
 * product view through the owning fragment instead of expanding, and each tap reports an analytics
 * state built from the names collected along the path.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.db.AisleDBManager;
import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.model.AisleObject;
import com.dornerel.mcommerce.android.model.CustomAisleObject;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Positions map one-to-one to entries of customAisleObjects and every click handler finds its row
 * through getAdapterPosition, so each list change is paired with a notify call to keep rows and
 * positions aligned.
 */
public class DeptAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; item type 4 is the spacer row and has no named
     * constant.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    static final int TYPE_ITEM_3 = 3;

    /**
     * Values stored with setCategoryExpanded and compared with getCategoryExpanded to mark an
     * aisle as open (1) or closed (0); they drive the Expanded/Collapsed descriptions, the arrow
     * icons and the header tags.
     */
    static final Integer SHOW_DATA = 1;
    static final Integer HIDE_DATA = 0;
    /**
     * Id of the top-level aisle most recently expanded from a header row; the next header
     * expansion of a different aisle removes its child rows.
     */
    String prevAisleId;
    /**
     * Id of the second-level aisle most recently expanded from a child row; a header expansion
     * removes its rows, and so does opening a child aisle outside its branch.
     */
    String prevAisleIdChild;
    private BaseFragment parent;
    private final Context context;

    /**
     * Sort clause for the child-aisle query. addItems inserts every child at the same position, so
     * rows end up in reverse query order: a query returning C, B, A inserts C at p, then B at p
     * pushing C down, then A at p, which shows A, B, C.
     */
    static final String ORDER_BY = EcommDBConstants.INSTANCE.getCOLUMN_NAME_NAME() + " DESC";

    /**
     * Names along the tapped path used as analytics levels: the header tap resets them and sets
     * adobeSub2, and the first child tap after that fills adobeSub3.
     */
    private String adobeSub2 = "";
    private String adobeSub3 = "";
    private String adobeSub4 = "";
    /**
     * True while a header aisle is expanded; onBindViewHolder then dims header rows to 0.4 alpha,
     * except the expanded column, which is put back to full opacity.
     */
    private boolean isSelected = false;
    /**
     * Typed as Object but every entry is read as a CustomAisleObject, so each access casts and any
     * other entry type would throw ClassCastException.
     */
    private ArrayList<Object> customAisleObjects = new ArrayList<>();

    /**
     * Keeps the caller's list reference, so the inserts and removals done here change that same
     * list.
     */
    DeptAdapterNew(ArrayList<Object> aisleDBObjects, Context context, BaseFragment parent) {
        customAisleObjects = aisleDBObjects;
        this.context = context;
        this.parent = parent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_ITEM and TYPE_ITEM_3 both build a ChildViewHolder and differ only in layout; type 4
        // inflates the empty bottom space.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_by_aisle_header_view, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dept_item_child_layout, parent, false);
            return new ChildViewHolder(view);
        } else if (viewType == TYPE_ITEM_3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dept_item_child1_layout, parent, false);
            return new ChildViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dept_item_bottom_space, parent, false);
            return new ViewHolderEmptySpace(view);
        }


        // getItemViewType returns only 1, 2, 3 or 4, each handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Spacer rows carry no data, so nothing is bound.
        if (holder instanceof ViewHolderEmptySpace) {
            // do nothing

        } else if (holder instanceof ViewHolder) {
            // Header row: images, the second name and both column tags are cleared first so a
            // recycled holder keeps nothing from its previous row; tags are then set to true only
            // for a column whose aisle is expanded.
            CustomAisleObject customAisleObject = (CustomAisleObject)customAisleObjects.get(position);

            AisleObject ao1 = (AisleObject)customAisleObject.getColumnOneAO();
            AisleObject ao2 = (AisleObject)customAisleObject.getColumnTwoAO();
            ViewHolder viewHolder = (ViewHolder) holder;

            ((ViewHolder) holder).imageView1.setImageDrawable(null);
            ((ViewHolder) holder).sep.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).imageView2.setImageDrawable(null);
            ((ViewHolder) holder).deptName2.setText("");
            viewHolder.child1.setTag(R.id.child1, false);
            viewHolder.child2.setTag(R.id.child2, false);
            // Dims the whole row while any header aisle is open; the expanded column below
            // overrides its own alpha back to 1.
            if(isSelected){
                enableDisableView((ViewHolder) holder, 0.4f);
            }else{
                enableDisableView((ViewHolder) holder, 1);
            }


            if ((ao1 != null && ao1.getCategoryExpanded()==SHOW_DATA) || (ao2 != null && ao2.getCategoryExpanded()==SHOW_DATA)) {
                ((ViewHolder) holder).sep.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).sep.setVisibility(View.VISIBLE);
            }


            if (ao1 != null) {
                viewHolder.deptName1.setText(ao1.getName());
                // An expanded column is forced to full opacity after the dimming, so with one
                // aisle open it stands out at 1.0 while the others sit at 0.4. The Expanded or
                // Collapsed suffix is read by accessibility services.
                if(ao1.getCategoryExpanded()==SHOW_DATA){
                    viewHolder.deptName1.setContentDescription(ao1.getName() + "\n Expanded");
                    viewHolder.deptName1.setAlpha(1f);
                    viewHolder.imageView1.setAlpha(1f);
                    viewHolder.child1.setTag(R.id.child1, true);
                }else{
                    viewHolder.deptName1.setContentDescription(ao1.getName() + "\n Collapsed");
                }
                String imagePath = ao1.getImage();
                // Pixel size from the dimension resource, truncated to int; Picasso resizes and
                // center-crops each image to a dim by dim square.
                int dim = (int) context.getResources().getDimension(R.dimen.l1aisle_image_width);
                // A non-null image URL is parsed as a Uri and loaded; otherwise the getImage path
                // string is loaded. Placeholder shows while loading and the fallback drawable on
                // failure; an exception here is only printed, leaving the image cleared.
                if (ao1.getImageUrl() != null) {
                    try {
                        Uri uri = Uri.parse(ao1.getImageUrl());
                        Picasso.with(context)
                                .load(uri)
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.not_available_and_product_card)
                                .resize(dim,dim)
                                .centerCrop()
                                .into(((ViewHolder) holder).imageView1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Picasso.with(context)
                            .load(imagePath)
                            .placeholder(R.drawable.placeholder)
                            .resize(dim, dim)
                            .centerCrop()
                            .error(R.drawable.not_available_and_product_card)
                            .into(viewHolder.imageView1);
                }
            }
            // Second column follows the same steps; since deptName2 and imageView2 were cleared
            // above, a row with only one aisle shows an empty right column.
            if (ao2 != null) {
                viewHolder.deptName2.setText(ao2.getName());
                String imagePath2 = ao2.getImage();
                int dim = (int) context.getResources().getDimension(R.dimen.l1aisle_image_width);
                if(ao2.getCategoryExpanded()==SHOW_DATA){
                    viewHolder.deptName2.setContentDescription(ao2.getName() + "\n Expanded" );
                    viewHolder.deptName2.setAlpha(1f);
                    viewHolder.imageView2.setAlpha(1f);
                    viewHolder.child2.setTag(R.id.child2, true);
                }else{
                    viewHolder.deptName2.setContentDescription(ao2.getName() + "\n Collapsed");
                }

                if (ao2.getImageUrl() != null) {
                    try {
                        Uri uri = Uri.parse(ao2.getImageUrl());
                        Picasso.with(context)
                                .load(uri)
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.not_available_and_product_card)
                                .resize(dim,dim)
                                .centerCrop()
                                .into(((ViewHolder) holder).imageView2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Picasso.with(context)
                            .load(imagePath2)
                            .placeholder(R.drawable.placeholder)
                            .resize(dim, dim)
                            .centerCrop()
                            .error(R.drawable.not_available_and_product_card)
                            .into(viewHolder.imageView2);
                }
            }

        } else if (holder instanceof ChildViewHolder) {
            // Child row: the arrow points up when the aisle is expanded, right when it has
            // products (a tap opens the product view), and down when it can be expanded into
            // further sub-aisles.
            CustomAisleObject customAisleObject = (CustomAisleObject)customAisleObjects.get(position);
            AisleObject ao1 = (AisleObject)customAisleObject.getColumnOneAO();
            ChildViewHolder vh2 = (ChildViewHolder) holder;
            vh2.childDept.setText(ao1.getName());
            String descStr =  ao1.getName() +  " list item";
            vh2.childDept.setContentDescription(descStr);
            boolean isExpanded = ao1.getCategoryExpanded()==SHOW_DATA;
            vh2.arrow.setBackgroundResource( isExpanded ? R.drawable.ic_up_arrow: ao1.getHasProducts() ? R.drawable.ic_right_arrow:R.drawable.ic_down_arrow);
        } else if (holder instanceof Child1ViewHolder) {
            CustomAisleObject customAisleObject = (CustomAisleObject)customAisleObjects.get(position);
            AisleObject ao1 = (AisleObject)customAisleObject.getColumnOneAO();
            Child1ViewHolder vh2 = (Child1ViewHolder) holder;
            vh2.childDept.setText(ao1.getName());
            vh2.childDept.setContentDescription(ao1.getName() +  " list item");
        }
    }

    /**
     * Applies one alpha to both names and both images of a header row; 1 restores full opacity.
     */
    private void enableDisableView(ViewHolder viewHolder, float alpha){
        viewHolder.deptName1.setAlpha(alpha);
        viewHolder.deptName2.setAlpha(alpha);
        viewHolder.imageView1.setAlpha(alpha);
        viewHolder.imageView2.setAlpha(alpha);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the wrapper's item type to a view type: 1 to header, 2 to TYPE_ITEM, 4 to the
        // spacer, and any other value, such as 3, to TYPE_ITEM_3.
        CustomAisleObject customAisleObject = (CustomAisleObject)customAisleObjects.get(position);
        if (customAisleObject.getItemType() == 1) {
            return TYPE_HEADER;
        } else if (customAisleObject.getItemType() == 2) {
            return TYPE_ITEM;
        } else if (customAisleObject.getItemType() == 4) {
            return 4;
        }
        return TYPE_ITEM_3;
    }


    /**
     * Wraps each aisle as item type 3 when it has products and its own item type is not 2,
     * otherwise as type 2. Aisles whose id is already in the list are skipped, so expanding an
     * open branch again adds no duplicates, and an empty list inserts nothing. Each insert at the
     * same index is notified on its own.
     */
    private void addItems(ArrayList<AisleObject> _aos, int _Position) {
        if (_aos.size() > 0) {
                for (AisleObject aisleObject : _aos) {
                int itemType = aisleObject.getHasProducts() && aisleObject.getItemType() != 2 ? 3 : 2;
                CustomAisleObject customAisleObject = new CustomAisleObject(itemType, aisleObject);
                if(itemNotFound(aisleObject.getId())){
                    customAisleObjects.add(_Position, customAisleObject);
                    notifyItemInserted(_Position);
                }
            }
        }
    }

    /**
     * Linear scan comparing only first-column ids, ignoring case; header rows' second columns are
     * not checked. Returns true when nothing matches, including for an empty list.
     */
    boolean itemNotFound(String _searchId){
        for(CustomAisleObject customAisleObject: (ArrayList<CustomAisleObject>) (ArrayList) customAisleObjects){
            CustomAisleObject lCustomAisleObject = customAisleObject;
            AisleObject ao1 = (AisleObject) lCustomAisleObject.getColumnOneAO();
            if(ao1!=null && ao1.getId().equalsIgnoreCase(_searchId)){
                return false;
            }
        }
        return true;
    }

    /**
     * One pass collects descendant rows and marks the matching aisle collapsed; a second pass
     * removes the collected rows. Removal is deferred because removing from customAisleObjects
     * inside the enhanced for loop would throw ConcurrentModificationException. Returns how many
     * rows were removed, or 0 when none matched or an exception was caught, in which case the
     * whole list is refreshed.
     */
    int removeItemFromList(String _searchId) {
        try {
            ArrayList<CustomAisleObject> childItemList = new ArrayList<>();
            for (CustomAisleObject customAisleObject : (ArrayList<CustomAisleObject>) (ArrayList) customAisleObjects) {
                CustomAisleObject lCustomAisleObject = customAisleObject;
                AisleObject ao1 = (AisleObject) lCustomAisleObject.getColumnOneAO();
                // A row is a descendant when its parent id equals the search id or contains it
                // followed by an underscore; for search id 12, parents 12 and 12_5 match while 123
                // does not.
                if (ao1!=null && ao1.getParentAisleId() != null && (ao1.getParentAisleId().equalsIgnoreCase(_searchId) ||
                        ao1.getParentAisleId().contains(_searchId + "_"))) {
                    childItemList.add(customAisleObject);
                }
                // The aisle itself may sit in either column of a header row or in a child row;
                // only its expanded flag changes and its row is redrawn in place.
                if ((customAisleObject.getColumnOneAO() != null) && ((AisleObject) customAisleObject.getColumnOneAO()).getId().equals(_searchId)) {
                    ((AisleObject) customAisleObject.getColumnOneAO()).setCategoryExpanded(HIDE_DATA);
                    notifyItemChanged(customAisleObjects.indexOf(customAisleObject));

                } else if ((customAisleObject.getColumnTwoAO() != null) && ((AisleObject) customAisleObject.getColumnTwoAO()).getId().equals(_searchId)) {
                    ((AisleObject) customAisleObject.getColumnTwoAO()).setCategoryExpanded(HIDE_DATA);
                    notifyItemChanged(customAisleObjects.indexOf(customAisleObject));
                }
            }

            if (childItemList.size() > 0) {
                for (CustomAisleObject customAisleObject : childItemList) {
                    // Index is looked up just before each removal, since earlier removals shift
                    // later rows up by one.
                    int position = customAisleObjects.indexOf(customAisleObject);
                    customAisleObjects.remove(customAisleObject);
                    notifyItemRemoved(position);
                }

                return childItemList.size();
            }

        } catch (Exception e) {
            e.printStackTrace();
            notifyDataSetChanged();
        }
        return 0;
    }


    @Override
    public int getItemCount() {
        return customAisleObjects.size();
    }


    /**
     * Bottom spacer row with nothing to bind.
     */
    class ViewHolderEmptySpace extends RecyclerView.ViewHolder {
        ViewHolderEmptySpace(View itemView) {
            super(itemView);
        }
    }

    /**
     * Header row holding two aisle columns; child1 and child2 keep a Boolean tag under their own
     * id that records whether that column's branch is open.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView deptName1;
        TextView deptName2;
        ImageView imageView1;
        ImageView imageView2;
        View child1;
        View child2;
        View sep;

        ViewHolder(final View itemView) {
            super(itemView);
            deptName1 = itemView.findViewById(R.id.deptName);
            imageView1 = itemView.findViewById(R.id.imgDept);

            deptName2 = itemView.findViewById(R.id.deptName1);
            imageView2 = itemView.findViewById(R.id.imgDept1);
            child1 = itemView.findViewById(R.id.child1);
            child2 = itemView.findViewById(R.id.child2);
            sep = itemView.findViewById(R.id.separator);
            sep.setVisibility(View.VISIBLE);
            child1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Clearing the other column's tag makes its next tap count as an expand,
                        // since only one branch stays open at a time.
                        child2.setTag(R.id.child2, false);
                        CustomAisleObject customAisleObject = (CustomAisleObject)customAisleObjects.get(getAdapterPosition());
                        AisleObject aisleObject = (AisleObject) customAisleObject.getColumnOneAO();

                        // Starts a new analytics path at this aisle; the child-row handler reads
                        // adobeSub2 and adobeSub3 from here on.
                        adobeSub2 = "";
                        adobeSub3 = "";
                        adobeSub4 = "";
                        if(aisleObject==null){
                            return;
                        }
                        adobeSub2 = aisleObject.getName();
                        HashMap<DataKeys, Object> data = new HashMap<>();
                        data.put(DataKeys.DEPT_ID, aisleObject.getId());
                        AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, data, aisleObject.getName());

                        // Aisles with products open the product view and return before any
                        // expansion state changes.
                        if (aisleObject.getHasProducts()) {
                            parent.launchProductView(aisleObject, null, false, null);
                            return;
                        }

                        AisleDBManager aisleDBManager = new AisleDBManager();
                        // Loads the direct children of the tapped aisle by binding its id to the
                        // parent-aisle-id placeholder.
                        ArrayList<AisleObject> childAisles = aisleDBManager.getAllDepartmentsForChildAisles(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PARENT_AISLE_ID() + " = ? ", new String[]{aisleObject.getId()}, ORDER_BY);
                        // A missing or false tag means the column is closed, so the tap expands
                        // it.
                        if(v.getTag(R.id.child1)==null || !(boolean) v.getTag(R.id.child1)) {
                            v.setTag(R.id.child1, true);
                            isSelected = true;
                            // Children go in directly below this row before older branches are
                            // removed.
                            addItems(childAisles, getAdapterPosition() + 1);

                            // Collapses the header aisle opened earlier unless it is this same
                            // one.
                            if (prevAisleId != null && !prevAisleId.equalsIgnoreCase(aisleObject.getId())) {
                                try {
                                    removeItemFromList(prevAisleId);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Also removes any open second-level branch so only the new branch
                            // shows.
                            if (!TextUtils.isEmpty(prevAisleIdChild)) {
                                try {
                                    removeItemFromList(prevAisleIdChild);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The row is fetched again because the removals above may have shifted
                            // this header's position.
                            CustomAisleObject lCustomAisleObject   = (CustomAisleObject)customAisleObjects.get(getAdapterPosition());
                            AisleObject ao1 = (AisleObject) lCustomAisleObject.getColumnOneAO();
                            ao1.setCategoryExpanded(SHOW_DATA);

                            // Recorded so the next header expansion can collapse this branch.
                            prevAisleId = aisleObject.getId();
                            sep.setVisibility(View.VISIBLE);
                            deptName1.setContentDescription(ao1.getName() + "\n Expanded");
                        }else if((boolean) v.getTag(R.id.child1)) {
                            isSelected = false;
                            CustomAisleObject lCustomAisleObject   = (CustomAisleObject)customAisleObjects.get(getAdapterPosition());
                            AisleObject ao1 = (AisleObject) lCustomAisleObject.getColumnOneAO();
                            ao1.setCategoryExpanded(HIDE_DATA);
                            removeItemFromList(aisleObject.getId());
                            v.setTag(R.id.child1, false);
                            sep.setVisibility(View.VISIBLE);

                        }

                        // A full refresh follows so every header row rebinds with the new
                        // isSelected dimming and tags.
                        parent.scrollToPosition(getAdapterPosition());
                        notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
            });

            // Same flow as the first column but for getColumnTwoAO and the child2 tag; here the
            // null check runs before the analytics fields are reset.
            child2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        child1.setTag(R.id.child1, false);
                        CustomAisleObject customAisleObject = (CustomAisleObject)customAisleObjects.get(getAdapterPosition());
                        AisleObject aisleObject = (AisleObject) customAisleObject.getColumnTwoAO();

                        if(aisleObject==null){
                            return;
                        }

                        adobeSub2 = "";
                        adobeSub3 = "";
                        adobeSub4 = "";
                        adobeSub2 = aisleObject.getName();
                        HashMap<DataKeys, Object> data = new HashMap<>();
                        data.put(DataKeys.DEPT_ID, aisleObject.getId());

                        AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, data, aisleObject.getName());
                        if (aisleObject.getHasProducts()) {
                            parent.launchProductView(aisleObject, null, false, null);
                            return;
                        }

                        AisleDBManager aisleDBManager = new AisleDBManager();
                        ArrayList<AisleObject> childAisles = aisleDBManager.getAllDepartmentsForChildAisles(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PARENT_AISLE_ID() + " = ? ", new String[]{aisleObject.getId()}, ORDER_BY);
                        if(v.getTag(R.id.child2)==null || !(boolean) v.getTag(R.id.child2)) {
                            v.setTag(R.id.child2, true);
                            addItems(childAisles, getAdapterPosition() + 1);
                            isSelected = true;
                            if (prevAisleId != null && !prevAisleId.equalsIgnoreCase(aisleObject.getId())) {
                                try {
                                    removeItemFromList(prevAisleId);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!TextUtils.isEmpty(prevAisleIdChild)) {
                                try {
                                    removeItemFromList(prevAisleIdChild);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            CustomAisleObject lCustomAisleObject   = (CustomAisleObject)customAisleObjects.get(getAdapterPosition());

                            AisleObject ao1 = (AisleObject) lCustomAisleObject.getColumnTwoAO();
                            ao1.setCategoryExpanded(SHOW_DATA);

                            prevAisleId = aisleObject.getId();
                            sep.setVisibility(View.VISIBLE);
                            deptName2.setContentDescription(ao1.getName() + "\n Expanded");
                        }else if((boolean) v.getTag(R.id.child2)) {
                            isSelected = false;
                            CustomAisleObject lCustomAisleObject   = (CustomAisleObject)customAisleObjects.get(getAdapterPosition());
                            AisleObject ao1 = (AisleObject) lCustomAisleObject.getColumnTwoAO();
                            ao1.setCategoryExpanded(HIDE_DATA);
                            removeItemFromList(aisleObject.getId());
                            v.setTag(R.id.child2, false);


                        }

                        parent.scrollToPosition(getAdapterPosition());
                        notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
            });
        }
    }


    /**
     * Row for one sub-aisle; the whole row reacts to taps and expands, collapses or opens
     * products.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView childDept;
        ImageView arrow;
        View sep1;
        View sep2;

        ChildViewHolder(final View itemView) {
            super(itemView);
            childDept = itemView.findViewById(R.id.childDeptName);
            sep1 = itemView.findViewById(R.id.sep1);
            sep2 = itemView.findViewById(R.id.sep2);
            arrow = itemView.findViewById(R.id.childArrowImageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomAisleObject customAisleObject = (CustomAisleObject)customAisleObjects.get(getAdapterPosition());
                    final AisleObject clickedAisleObject = (AisleObject)customAisleObject.getColumnOneAO();

                    if (clickedAisleObject != null) {
                        HashMap<DataKeys, Object> data = new HashMap<>();
                        data.put(DataKeys.DEPT_ID, clickedAisleObject.getId());
                        // The first child tap after a header tap reports the header name plus this
                        // name and stores this name as adobeSub3; later taps report three levels.
                        // After header Bakery, tapping Bread reports Bakery, Bread, and tapping
                        // Rolls next reports Bakery, Bread, Rolls.
                        if (TextUtils.isEmpty(adobeSub3)) {
                            AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, data, adobeSub2, clickedAisleObject.getName());
                            adobeSub3 = clickedAisleObject.getName();
                        } else {
                            AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, data, adobeSub2, adobeSub3, clickedAisleObject.getName());
                        }
                        if (clickedAisleObject.getHasProducts()) {
                            parent.launchProductView(clickedAisleObject, null, false, null);

                        } else if (clickedAisleObject.getCategoryExpanded()==HIDE_DATA) {
                            v.setTag(SHOW_DATA);
                            AisleDBManager aisleDBManager = new AisleDBManager();
                            ArrayList<AisleObject> childAisles = aisleDBManager.getAllDepartmentsForChildAisles(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PARENT_AISLE_ID() + " = ? ", new String[]{clickedAisleObject.getId()}, ORDER_BY);
                            addItems(childAisles, getAdapterPosition() + 1);
                            // The previously open second-level aisle is collapsed only when it is
                            // a different aisle and not an ancestor of the tapped one.
                            String clickedParentId = clickedAisleObject.getParentAisleId();
                            // True when the tapped aisle's parent id equals or contains the open
                            // branch id plus an underscore. With prevAisleIdChild 7, a tapped
                            // aisle under parent 7 keeps branch 7 open and 7 stays recorded; one
                            // under parent 9 removes branch 7 and becomes the recorded branch.
                            boolean isSubAisle = !TextUtils.isEmpty(prevAisleIdChild) && clickedParentId != null
                                    && (clickedParentId.equalsIgnoreCase(prevAisleIdChild) || clickedParentId.contains(prevAisleIdChild + "_"));
                            if (!TextUtils.isEmpty(prevAisleIdChild) && !isSubAisle && !prevAisleIdChild.equalsIgnoreCase(clickedAisleObject.getId())) {
                                try {
                                    removeItemFromList(prevAisleIdChild);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            arrow.setBackgroundResource(R.drawable.ic_up_arrow);
                            clickedAisleObject.setCategoryExpanded(SHOW_DATA);
                            if (!isSubAisle) {
                                prevAisleIdChild = clickedAisleObject.getId();
                            }
                            parent.scrollToPosition(getAdapterPosition());
                        } else {
                            arrow.setBackgroundResource(R.drawable.ic_down_arrow);
                            v.setTag(HIDE_DATA);
                            clickedAisleObject.setCategoryExpanded(HIDE_DATA);
                            removeItemFromList(clickedAisleObject.getId());
                        }
                    }
                }
            });
        }
    }

    /**
     * Name-only row; a tap reports the full analytics path and opens the product view when the
     * aisle has products, and does nothing else.
     */
    class Child1ViewHolder extends RecyclerView.ViewHolder {
        TextView childDept;

        public Child1ViewHolder(View itemView) {
            super(itemView);
            childDept = itemView.findViewById(R.id.childDeptName);
            childDept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomAisleObject customAisleObject = (CustomAisleObject) customAisleObjects.get(getAdapterPosition());
                    AisleObject clickedAisleObject = (AisleObject)customAisleObject.getColumnOneAO();
                    if(clickedAisleObject!=null) {
                        HashMap<DataKeys, Object> data = new HashMap<>();
                        data.put(DataKeys.DEPT_ID, clickedAisleObject.getId());
                        AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, data, adobeSub2, adobeSub3, clickedAisleObject.getName());
                        if (clickedAisleObject.getHasProducts()) {
                            parent.launchProductView(clickedAisleObject, null, false, null);
                        }
                    }
                }
            });
        }
    }


}
