package com.dornerel.client.android.customviews;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.ETInboxAdapter;
import com.dornerel.client.android.settings.GlobalSettings;

/**
 * Is used to add Extension for all Recycler Views.
 * Adds view to remove some items
 */
public class RecyclerViewTouchHelper<T extends ETInboxAdapter> extends ItemTouchHelper.SimpleCallback implements View.OnTouchListener {

    private T mRecyclerAdapter;
    private Drawable trashCan;
    private Drawable itemBackground;
    private int trashCanMargin;
    private RecyclerView mRecyclerView;
    private boolean initiated;

    /**
     * Swipe-to-delete for an ETInboxAdapter list. Only left swipes are allowed and dragging is
     * off. The adapter is read once here, so it must be set on the RecyclerView before this is
     * built. setOnTouchListener replaces any touch listener already on the list.
     */
    public RecyclerViewTouchHelper(RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT);
        mRecyclerView = recyclerView;
        mRecyclerView.setOnTouchListener(this);
        mRecyclerAdapter = (T) mRecyclerView.getAdapter();
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // Returning 0 blocks the swipe for items already pending removal and, when bDrawFooter is
        // set, for the last position. With 10 rows and a footer, position 9 cannot be swiped.
        if (mRecyclerAdapter.isItemInPendingList(position) || (mRecyclerAdapter.bDrawFooter && position >= mRecyclerAdapter.getItemCount() - 1)) {
            return 0;
        }

        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Drag flags are 0, so no move is ever accepted.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        int position = viewHolder.getAdapterPosition();
        if (mRecyclerAdapter.bDrawFooter && position >= mRecyclerAdapter.getItemCount()) {
            return;
        }

        // Once the position is pending, getSwipeDirs refuses further swipes on it.
        mRecyclerAdapter.addToPendingList(position);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getBottom() - itemView.getTop();
        if (viewHolder.getAdapterPosition() == -1) {
            // not interested in those
            return;
        }
        // The background and icon are resolved lazily on the first draw, through the main
        // activity's resources.
        if (!initiated) {
            initialize();
        }
        // draw background
        itemBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        // dX is negative on a left swipe, so the strip runs from the uncovered point to the item's
        // right edge. For example, right 1080 and dX -300 give left 780.
        itemBackground.draw(c);

        // draw trash can icon
        int intrinsicWidth = trashCan.getIntrinsicWidth();
        int intrinsicHeight = trashCan.getIntrinsicWidth();
        // The icon sits trashCanMargin in from the right edge and is centered vertically. For
        // example, a row height of 200 and an icon of 48 give a top offset of 76.
        int xMarkLeft = itemView.getRight() - trashCanMargin - intrinsicWidth;
        int xMarkRight = itemView.getRight() - trashCanMargin;
        int xMarkTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
        int xMarkBottom = xMarkTop + intrinsicHeight;
        trashCan.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom);

        trashCan.draw(c);

        // The base call applies the dX translation to the item view itself.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    private void initialize() {
        itemBackground = new ColorDrawable(GlobalSettings.getSingleton().getMainActivity().getResources().getColor(R.color.actionbar_item_highlight));
        trashCan = GlobalSettings.getSingleton().getMainActivity().getResources().getDrawable(R.drawable.ic_inbox_trash);
        trashCanMargin = 24;

        initiated = true;
    }

    /**
     * Sets up an ItemDecorator that will draw a background for each View that will
     * be added/removed from the RecyclerView. The background will slide in/out with
     * its corresponding View
     */
    public void setupAnimationDecoratorHelper() {

        if (mRecyclerView == null)
            return;

        // Keeps track of animations currently run, so we can know what space adjustments
        // need to be made. We're only tracking movement on the y-axis
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // This is a separate, lazily created copy of the swipe background. It is drawn into
            // the gap left while neighbours animate after a removal.
            Drawable background;
            boolean initiated;

            private void initialize() {
                // resolved once, on the first draw
                background = new ColorDrawable(GlobalSettings.getSingleton().getMainActivity().getResources().getColor(R.color.actionbar_item_highlight));
                initiated = true;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                if (!initiated) {
                    initialize();
                }

                // only if animation is in progress
                if (parent.getItemAnimator().isRunning()) {

                    // some items might be animating down and some items might be animating up to close the gap left by the removed item
                    // this is not exclusive, both movement can be happening at the same time
                    // to reproduce this leave just enough items so the first one and the last one would be just a little off screen
                    // then remove one from the middle

                    // find first child with translationY > 0
                    // and last one with translationY < 0
                    // we're after a rect that is not covered in recycler-view views at this point in time
                    View lastViewComingDown = null;
                    View firstViewComingUp = null;

                    // this is fixed
                    int left = 0;
                    int right = parent.getWidth();

                    // this we need to find out
                    int top = 0;
                    int bottom = 0;

                    // find relevant translating views
                    int childCount = parent.getLayoutManager().getChildCount();
                    // Children are scanned in layout order. The last view with a negative
                    // translation and the first with a positive one bound the gap.
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getLayoutManager().getChildAt(i);
                        if (child.getTranslationY() < 0) {
                            // view is coming down
                            lastViewComingDown = child;
                        } else if (child.getTranslationY() > 0) {
                            // view is coming up
                            if (firstViewComingUp == null) {
                                firstViewComingUp = child;
                            }
                        }
                    }

                    // Edges combine layout position with current translation. For example, a
                    // bottom of 500 with translationY -120 gives a top of 380.
                    if (lastViewComingDown != null && firstViewComingUp != null) {
                        // views are coming down AND going up to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    } else if (lastViewComingDown != null) {
                        // views are going down to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = lastViewComingDown.getBottom();
                    } else if (firstViewComingUp != null) {
                        // views are coming up to fill the void
                        top = firstViewComingUp.getTop();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    }

                    // If no child is translating, top and bottom stay 0 and the rect is empty.
                    background.setBounds(left, top, right, bottom);
                    background.draw(c);

                }
                super.onDraw(c, parent, state);
            }

        });
    }


    /**
     * Every touch event calls deleteItemFromAdapter(-1) before the list handles it. Returning
     * false leaves the event to the RecyclerView and ItemTouchHelper.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mRecyclerAdapter != null) {
            mRecyclerAdapter.deleteItemFromAdapter(-1);
        }
        return false;
    }

}
