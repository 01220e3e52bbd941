/*
 * Keeps one ordered stack of ViewInfo entries per integer fragment ID, with the base view at index
 * 0 and the current view last; several IDs share one Vector. Callers push with addView, read the
 * top with getCurrentView or getTopView, step back with removeView or getView, and reset with the
 * clear methods. Removals through removeView(int, Vector) or removeAllViews also drop each entry's
 * fragment from ViewManager's back stack, while popView only trims the Vector. Most methods lock
 * one static monitor, and entries flagged addToSubStack go to a separate static sub-stack instead
 * of their normal stack.
 */
package com.dornerel.client.android.ui;

import android.text.TextUtils;

import java.util.Vector;

public class ViewStack {

    /**
     * Lazily created shared instance; clearAllQueues sets it back to null so that the next
     * getInstance call builds a fresh object with empty stacks.
     */
    private static ViewStack myInstance;
    /**
     * Sentinel index that checkView returns when no entry matches; updateView and popView compare
     * against it before they touch a Vector.
     */
    private int VIEW_NOT_FOUND = -1;
    /**
     * Static monitor locked by every synchronized block here. Java monitors are reentrant, so
     * methods that call each other while holding it, such as popView calling checkView or
     * removeView calling removeView(int, Vector), do not block themselves.
     */
    private static Object safety = new Object();
    /**
     * Each Vector below holds ViewInfo entries in push order, base at index 0 and current view
     * last; the switch statements in the methods decide which ID reaches which Vector.
     */
    private Vector<ViewInfo> wsStack = new Vector<ViewInfo>();
    private Vector<ViewInfo> ccStack = new Vector<ViewInfo>();
    private Vector<ViewInfo> pdStack = new Vector<ViewInfo>();
    private Vector<ViewInfo> allStack = new Vector<ViewInfo>();

    private Vector<ViewInfo> j4uStack = new Vector<ViewInfo>();

    private Vector<ViewInfo> mystoreStack = new Vector<ViewInfo>();

    private Vector<ViewInfo> mylistStack = new Vector<ViewInfo>();


    private Vector<ViewInfo> locatorStack = new Vector<ViewInfo>();
    private Vector<ViewInfo> moreStack = new Vector<ViewInfo>();
    /**
     * Public static sub-stack shared by every instance; it starts null, is created on the first
     * addViewToSubStack, survives clearAllQueues, and is set back to null only by clearSubStack.
     */
    public static  Vector<ViewInfo> viewsSubStack;
    private Vector<ViewInfo> homeStack = new Vector<ViewInfo>();
    private Vector<ViewInfo> pharmStack = new Vector<ViewInfo>();
    private Vector<ViewInfo> scanStack = new Vector<ViewInfo>();
    private Vector<ViewInfo> rewardsStack = new Vector<ViewInfo>();
    private Vector<ViewInfo> etDeepLinkStack = new Vector<ViewInfo>();
    private Vector<ViewInfo> grStack = new Vector<ViewInfo>();

    /**
     * Locks both the class, through the synchronized modifier, and the safety monitor, so creation
     * cannot interleave with any other locked method; the first call creates the instance and
     * later calls return that same one until clearAllQueues resets it.
     */
    public static synchronized ViewStack getInstance() {
        synchronized (safety) {
            if (myInstance == null) {
                myInstance = new ViewStack();
            }
            return myInstance;
        }
    }

    /**
     * Empties every per-ID stack through removeAllViews, which also passes each entry to
     * ViewManager so its fragment leaves the back stack, then drops the singleton. The static
     * viewsSubStack is left as it is.
     */
    public void clearAllQueues() {
        if (wsStack != null) {
            removeAllViews(wsStack);
        }
        if (ccStack != null) {
            removeAllViews(ccStack);
        }
        if (pdStack != null) {
            removeAllViews(pdStack);
        }
        if (allStack != null) {
            removeAllViews(allStack);
        }
        if (j4uStack != null) {
            removeAllViews(j4uStack);
        }
        if (mystoreStack != null) {
            removeAllViews(mystoreStack);
        }
        if (mylistStack != null) {
            removeAllViews(mylistStack);
        }
        if (locatorStack != null) {
            removeAllViews(locatorStack);
        }
        if (moreStack != null) {
            removeAllViews(moreStack);
        }
        if (homeStack != null) {
            removeAllViews(homeStack);
        }
        if (pharmStack != null) {
            removeAllViews(pharmStack);
        }
        if (scanStack != null) {
            removeAllViews(scanStack);
        }
        if (rewardsStack != null) {
            removeAllViews(rewardsStack);
        }

        if (etDeepLinkStack != null) {
            removeAllViews(etDeepLinkStack);
        }

        if (grStack != null) {
            removeAllViews(grStack);
        }

        // From here on getInstance returns a new object; a caller that kept the old reference
        // still holds this instance, whose stacks are now empty.
        myInstance = null;
    }


    /**
     * Empties every stack except the one tied to fragmentID, so only that section's history
     * survives; an ID with no case clears nothing. The method takes no lock itself, but each
     * removeAllViews call locks on its own, so another thread may act between two clears. No case
     * here clears grStack.
     */
    public void clearAllQueuesExcept(int fragmentID) {
        switch (fragmentID) {
            // ID 12 keeps nothing but grStack: this list also clears mystoreStack, which is the
            // stack addView uses for 12.
            case 12:
                removeAllViews(wsStack);
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(allStack);
                removeAllViews(mystoreStack);
                removeAllViews(mylistStack);
                removeAllViews(locatorStack);
                removeAllViews(moreStack);
                removeAllViews(homeStack);
                removeAllViews(pharmStack);
                removeAllViews(scanStack);
                removeAllViews(rewardsStack);
                removeAllViews(etDeepLinkStack);
                if (j4uStack != null)
                    removeAllViews(j4uStack);
                break;

            // ID 14 keeps etDeepLinkStack, plus grStack, and clears the rest.
            case 14:
                removeAllViews(wsStack);
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(allStack);
                removeAllViews(mystoreStack);
                removeAllViews(mylistStack);
                removeAllViews(locatorStack);
                removeAllViews(moreStack);
                removeAllViews(homeStack);
                removeAllViews(pharmStack);
                removeAllViews(scanStack);
                removeAllViews(rewardsStack);
                if (j4uStack != null)
                    removeAllViews(j4uStack);
                break;

            // IDs 28 and 20000000 both push to mystoreStack in addView, and both keep it here.
            case 28:
            case 20000000:
                removeAllViews(wsStack);
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(allStack);
                removeAllViews(mylistStack);
                removeAllViews(locatorStack);
                removeAllViews(moreStack);
                removeAllViews(homeStack);
                removeAllViews(pharmStack);
                removeAllViews(scanStack);
                removeAllViews(rewardsStack);
                removeAllViews(etDeepLinkStack);
                if (j4uStack != null)
                    removeAllViews(j4uStack);
                break;

            // ID 10000000 keeps homeStack.
            case 10000000:
                removeAllViews(wsStack);
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(allStack);
                removeAllViews(mystoreStack);
                removeAllViews(mylistStack);
                removeAllViews(locatorStack);
                removeAllViews(moreStack);
                removeAllViews(pharmStack);
                removeAllViews(scanStack);
                removeAllViews(rewardsStack);
                removeAllViews(etDeepLinkStack);
                if (j4uStack != null)
                    removeAllViews(j4uStack);
                break;

            // ID 11000000 keeps wsStack.
            case 11000000:
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(allStack);
                removeAllViews(mystoreStack);
                removeAllViews(mylistStack);
                removeAllViews(locatorStack);
                removeAllViews(moreStack);
                removeAllViews(homeStack);
                removeAllViews(pharmStack);
                removeAllViews(scanStack);
                removeAllViews(rewardsStack);
                removeAllViews(etDeepLinkStack);
                if (j4uStack != null)
                    removeAllViews(j4uStack);
                break;

            // ID 15000000 keeps allStack.
            case 15000000:
                removeAllViews(wsStack);
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(mystoreStack);
                removeAllViews(mylistStack);
                removeAllViews(locatorStack);
                removeAllViews(moreStack);
                removeAllViews(homeStack);
                removeAllViews(pharmStack);
                removeAllViews(scanStack);
                removeAllViews(rewardsStack);
                removeAllViews(etDeepLinkStack);
                if (j4uStack != null)
                    removeAllViews(j4uStack);
                break;

            // ID 22200000 keeps rewardsStack.
            case 22200000:
                removeAllViews(wsStack);
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(allStack);
                removeAllViews(mystoreStack);
                removeAllViews(mylistStack);
                removeAllViews(locatorStack);
                removeAllViews(moreStack);
                removeAllViews(homeStack);
                removeAllViews(pharmStack);
                removeAllViews(scanStack);
                removeAllViews(etDeepLinkStack);
                if (j4uStack != null)
                    removeAllViews(j4uStack);
                break;

            // ID 30000000 keeps mylistStack.
            case 30000000:
                removeAllViews(wsStack);
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(allStack);
                removeAllViews(mystoreStack);
                removeAllViews(locatorStack);
                removeAllViews(moreStack);
                removeAllViews(homeStack);
                removeAllViews(pharmStack);
                removeAllViews(scanStack);
                removeAllViews(rewardsStack);
                removeAllViews(etDeepLinkStack);
                if (j4uStack != null)
                    removeAllViews(j4uStack);
                break;

            // ID 40000000 keeps locatorStack.
            case 40000000:
                removeAllViews(wsStack);
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(allStack);
                removeAllViews(mystoreStack);
                removeAllViews(mylistStack);
                removeAllViews(moreStack);
                removeAllViews(homeStack);
                removeAllViews(pharmStack);
                removeAllViews(scanStack);
                removeAllViews(rewardsStack);
                removeAllViews(etDeepLinkStack);
                if (j4uStack != null)
                    removeAllViews(j4uStack);
                break;

            // ID 44400000 shares wsStack with 11000000 in addView, so wsStack is the stack left in
            // place; rewardsStack is cleared first instead.
            case 44400000:
                removeAllViews(rewardsStack);
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(allStack);
                removeAllViews(mystoreStack);
                removeAllViews(mylistStack);
                removeAllViews(locatorStack);
                removeAllViews(moreStack);
                removeAllViews(homeStack);
                removeAllViews(pharmStack);
                removeAllViews(scanStack);
                removeAllViews(etDeepLinkStack);
                if (j4uStack != null)
                    removeAllViews(j4uStack);
                break;

            // ID 50000000 keeps moreStack.
            case 50000000:
                removeAllViews(wsStack);
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(allStack);
                removeAllViews(mystoreStack);
                removeAllViews(mylistStack);
                removeAllViews(locatorStack);
                removeAllViews(homeStack);
                removeAllViews(pharmStack);
                removeAllViews(scanStack);
                removeAllViews(rewardsStack);
                removeAllViews(etDeepLinkStack);
                if (j4uStack != null)
                    removeAllViews(j4uStack);
                break;

            // ID 60000000 keeps pharmStack.
            case 60000000:
                removeAllViews(wsStack);
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(allStack);
                removeAllViews(mystoreStack);
                removeAllViews(mylistStack);
                removeAllViews(locatorStack);
                removeAllViews(moreStack);
                removeAllViews(homeStack);
                removeAllViews(scanStack);
                removeAllViews(rewardsStack);
                removeAllViews(etDeepLinkStack);
                if (j4uStack != null)
                    removeAllViews(j4uStack);
                break;

            // ID 70000000 leaves j4uStack, allStack, locatorStack and grStack in place; it is the
            // only case that never touches j4uStack.
            case 70000000:
                removeAllViews(wsStack);
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(mystoreStack);
                removeAllViews(mylistStack);
                removeAllViews(moreStack);
                removeAllViews(homeStack);
                removeAllViews(pharmStack);
                removeAllViews(scanStack);
                removeAllViews(rewardsStack);
                removeAllViews(etDeepLinkStack);
                break;

            // ID 80000000 keeps scanStack.
            case 80000000:
                removeAllViews(wsStack);
                removeAllViews(ccStack);
                removeAllViews(pdStack);
                removeAllViews(allStack);
                removeAllViews(mystoreStack);
                removeAllViews(mylistStack);
                removeAllViews(locatorStack);
                removeAllViews(moreStack);
                removeAllViews(homeStack);
                removeAllViews(pharmStack);
                removeAllViews(rewardsStack);
                removeAllViews(etDeepLinkStack);
                if (j4uStack != null)
                    removeAllViews(j4uStack);
                break;
        }
    }


    /**
     * Empties only the stack tied to fragmentID, removing each entry's fragment from ViewManager's
     * back stack, and leaves the others alone; IDs with no case, such as 12, 17 and 18, do
     * nothing.
     */
    public void clearViewStack(int fragmentID) {
        synchronized (safety) {
            switch (fragmentID) {
                case 14:
                    removeAllViews(etDeepLinkStack);
                    break;
                case 28:
                case 20000000:
                    removeAllViews(mystoreStack);
                    break;
                case 10000000:
                    removeAllViews(homeStack);
                    break;
                case 11000000:
                    removeAllViews(wsStack);
                    break;
                case 15000000:
                    removeAllViews(allStack);
                    break;
                case 22200000:
                    removeAllViews(rewardsStack);
                    break;
                case 30000000:
                    removeAllViews(mylistStack);
                    break;
                case 40000000:
                    removeAllViews(locatorStack);
                    break;
                // 44400000 clears the same wsStack as 11000000, matching the way addView routes
                // both IDs.
                case 44400000:
                    removeAllViews(wsStack);
                    break;
                case 50000000:
                    removeAllViews(moreStack);
                    break;
                case 60000000:
                    removeAllViews(pharmStack);
                    break;
                case 70000000:
                    removeAllViews(j4uStack);
                    break;
                case 80000000:
                    removeAllViews(scanStack);
                    break;
            }
        }
    }

    /*
     * Removes all views from ViewStack except base view.
     */
    public ViewInfo getBaseView_ClearRest(int viewType) {

        // Trims the stack for viewType down to its bottom entry and returns that entry; only
        // 70000000 (j4uStack) and 11000000 (wsStack) are handled, and any other ID or an empty
        // stack gives null. Unlike the other mutators here, it does not lock on safety.
        ViewInfo baseView = null;

        if (viewType == 70000000) {
            if ((j4uStack != null) && (j4uStack.size() > 0)) {
                // Walks from the top down to index 1, never index 0, telling ViewManager to drop
                // each fragment before the entry leaves the Vector; with [A, B, C] it removes C,
                // then B, and returns A.
                for (int i = j4uStack.size() - 1; i > 0; i--) {
                    ViewInfo droppedView = j4uStack.get(i);
                    ViewManager.getInstance().removeFragment_FromBackStack(droppedView);
                    j4uStack.remove(droppedView);
                }
                baseView = j4uStack.elementAt(0);
            }
        } else if (viewType == 11000000) {
            if ((wsStack != null) && (wsStack.size() > 0)) {
                // Same trimming for wsStack; a stack holding a single entry skips the loop and
                // returns that entry unchanged.
                for (int i = wsStack.size() - 1; i > 0; i--) {
                    ViewInfo droppedView = wsStack.get(i);
                    ViewManager.getInstance().removeFragment_FromBackStack(droppedView);
                    wsStack.remove(droppedView);
                }
                baseView = wsStack.elementAt(0);
            }
        }
        return baseView;
    }


    /**
     * Pushes viewInfo onto the stack chosen by stack_index. viewInfo must be non-null, because its
     * addToSubStack flag is read before anything else; an ID with no case is silently ignored.
     */
    public void addView(int stack_index, ViewInfo viewInfo) {
        synchronized (safety) {

            // A flagged entry goes to the static sub-stack whatever stack_index says, and is not
            // also pushed onto a per-ID stack.
            if (viewInfo.addToSubStack) {
                addViewToSubStack(viewInfo);
                return;
            }


            switch (stack_index) {
                // IDs 12, 28 and 20000000 all push to mystoreStack, 17 and 18 both to grStack, and
                // 11000000 and 44400000 both to wsStack, so each of those groups shares one
                // history.
                case 12:
                    mystoreStack.add(viewInfo);
                    break;
                case 14:
                    etDeepLinkStack.add(viewInfo);
                    break;
                case 17:
                    grStack.add(viewInfo);
                    break;
                case 18:
                    grStack.add(viewInfo);
                    break;
                case 28:
                case 20000000:
                    mystoreStack.add(viewInfo);
                    break;
                case 10000000:
                    homeStack.add(viewInfo);
                    break;
                case 11000000:
                    wsStack.add(viewInfo);
                    break;
                case 15000000:
                    allStack.add(viewInfo);
                    break;
                case 22200000:
                    rewardsStack.add(viewInfo);
                    break;
                case 30000000:
                    mylistStack.add(viewInfo);
                    break;
                case 40000000:
                    locatorStack.add(viewInfo);
                    break;
                case 44400000:
                    wsStack.add(viewInfo);
                    break;
                case 50000000:
                    moreStack.add(viewInfo);
                    break;
                case 60000000:
                    pharmStack.add(viewInfo);
                    break;
                case 70000000:
                    j4uStack.add(viewInfo);
                    break;
                case 80000000:
                    scanStack.add(viewInfo);
                    break;
            }
        }
    }

    /**
     * Removes the most recent entry whose child_view equals viewInfo.child_view from the stack for
     * stack_index, dropping its fragment from ViewManager's back stack, and returns the entry now
     * on top, or null when that stack is empty or the ID has no case. If nothing matches, the
     * stack is unchanged and its current top is still returned.
     */
    public ViewInfo removeView(int stack_index, ViewInfo viewInfo) {
        synchronized (safety) {

            ViewInfo info;
            switch (stack_index) {
                // ID 12 breaks out to the final return null when the stack is empty, which gives
                // the same result as the other cases.
                case 12:
                    removeView(viewInfo.child_view, mystoreStack);
                    if (mystoreStack.size() > 0) {
                        info = mystoreStack.lastElement();
                        return info;
                    }
                    break;

                case 14:
                    removeView(viewInfo.child_view, etDeepLinkStack);
                    if (etDeepLinkStack.size() > 0) {
                        info = etDeepLinkStack.lastElement();
                        return info;
                    }
                    info = null;
                    return info;

                // Only 18 is matched for grStack; ID 17, which addView also routes there, falls
                // through to the final return null without removing anything.
                case 18:
                    removeView(viewInfo.child_view, grStack);
                    if (grStack.size() > 0) {
                        info = grStack.lastElement();
                        return info;
                    }
                    info = null;
                    return info;

                case 28:
                case 20000000:
                    removeView(viewInfo.child_view, mystoreStack);
                    if (mystoreStack.size() > 0) {
                        info = mystoreStack.lastElement();
                        return info;
                    }
                    info = null;
                    return info;

                // Three IDs share homeStack for removal, although addView pushes to it only under
                // 10000000.
                case 10000000:
                case 10600000:
                case 10800000:

                    removeView(viewInfo.child_view, homeStack);
                    if (homeStack.size() > 0) {
                        // Removal has already happened, so lastElement below is the view being
                        // returned to. When the view being left has child_view 10400000, its
                        // search and position state is copied onto that view. Each value is copied
                        // only when set, so an empty or zero field never overwrites what the
                        // earlier view already held; for example categoryPosition 3 with
                        // item_position 0 copies 3 and keeps the top's own item_position.
                        if (10400000 == viewInfo.child_view) {
                            // check if back press is because of search or not
                            if (viewInfo.isHomeSearch) {
                                homeStack.lastElement().isHomeSearch = viewInfo.isHomeSearch;
                            }
                            // carry the search term back to the previous view
                            if (!TextUtils.isEmpty(viewInfo.searchTerm)) {
                                homeStack.lastElement().searchTerm = viewInfo.searchTerm;
                            }

                            // store category position, only when positive
                            if (viewInfo.categoryPosition > 0) {
                                homeStack.lastElement().categoryPosition = viewInfo.categoryPosition;
                            }

                            // store category item position, only when positive
                            if (viewInfo.item_position > 0) {
                                homeStack.lastElement().item_position = viewInfo.item_position;
                            }
                        }
                        info = homeStack.lastElement();
                        return info;
                    }

                    info = null;
                    return info;

                case 11000000:
                    removeView(viewInfo.child_view, wsStack);
                    if (wsStack.size() > 0) {
                        info = wsStack.lastElement();
                        return info;
                    }
                    info = null;
                    return info;

                case 15000000:
                    removeView(viewInfo.child_view, allStack);
                    if (allStack.size() > 0) {
                        info = allStack.lastElement();
                        return info;
                    }
                    info = null;
                    return info;

                case 22200000:
                    removeView(viewInfo.child_view, rewardsStack);
                    if (rewardsStack.size() > 0) {
                        info = rewardsStack.lastElement();
                        return info;
                    }
                    info = null;
                    return info;

                case 30000000:
                    removeView(viewInfo.child_view, mylistStack);
                    if (mylistStack.size() > 0) {
                        info = mylistStack.lastElement();
                        return info;
                    }
                    info = null;
                    return info;

                case 40000000:
                    removeView(viewInfo.child_view, locatorStack);
                    if (locatorStack.size() > 0) {
                        info = locatorStack.lastElement();
                        return info;
                    }
                    info = null;
                    return info;

                case 44400000:
                    removeView(viewInfo.child_view, wsStack);
                    if (wsStack.size() > 0) {
                        info = wsStack.lastElement();
                        return info;
                    }
                    info = null;
                    return info;

                case 50000000:
                    removeView(viewInfo.child_view, moreStack);
                    if (moreStack.size() > 0) {
                        info = moreStack.lastElement();
                        return info;
                    }
                    info = null;
                    return info;

                case 60000000:
                    removeView(viewInfo.child_view, pharmStack);
                    if (pharmStack.size() > 0) {
                        info = pharmStack.lastElement();
                        return info;
                    }
                    info = null;
                    return info;

                case 70000000:
                    removeView(viewInfo.child_view, j4uStack);
                    if (j4uStack.size() > 0) {
                        info = j4uStack.lastElement();
                        return info;
                    }
                    info = null;
                    return info;

                case 80000000:
                    removeView(viewInfo.child_view, scanStack);
                    if (scanStack.size() > 0) {
                        info = scanStack.lastElement();
                        return info;
                    }
                    info = null;
                    return info;
            }
        }

        return null;
    }

    /**
     * Only ID 20000000 is checked: viewInfo is compared against the bottom entry at index 0 of
     * mystoreStack, not the last one, and both child_view and parent_view must match. An empty
     * stack or any other ID, including 28, gives false.
     */
    public boolean checkIfViewExistsInStack(int stack_index, ViewInfo viewInfo) {
        synchronized (safety) {

            switch (stack_index) {
                case 20000000:
                    if (mystoreStack.isEmpty()) {
                        return false;
                    }
                    ViewInfo topView = mystoreStack.firstElement();
                    if (topView.child_view == viewInfo.child_view && topView.parent_view == viewInfo.parent_view) {
                        return true;
                    } else {
                        return false;
                    }
            }
        }

        return false;
    }

    /**
     * Returns the last entry of the stack for fragmentId without removing it, or null when that
     * stack is empty or the ID has no case. IDs 17 and 28 are not listed here, though
     * getCurrentView covers them.
     */
    public ViewInfo getTopView(int fragmentId) {
        synchronized (safety) {

            ViewInfo viewInfo;
            switch (fragmentId) {
                case 12:
                    if (!mystoreStack.isEmpty()) {
                        viewInfo = mystoreStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 14:
                    if (!etDeepLinkStack.isEmpty()) {
                        viewInfo = etDeepLinkStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 18:
                    if (!grStack.isEmpty()) {
                        viewInfo = grStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 10000000:
                    if (!homeStack.isEmpty()) {
                        viewInfo = homeStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 11000000:
                    if (!wsStack.isEmpty()) {
                        viewInfo = wsStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 15000000:
                    if (!allStack.isEmpty()) {
                        viewInfo = allStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 20000000:
                    if (!mystoreStack.isEmpty()) {
                        viewInfo = mystoreStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 22200000:
                    if (!rewardsStack.isEmpty()) {
                        viewInfo = rewardsStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 30000000:
                    if (!mylistStack.isEmpty()) {
                        viewInfo = mylistStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 40000000:
                    if (!locatorStack.isEmpty()) {
                        viewInfo = locatorStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 44400000:
                    if (!wsStack.isEmpty()) {
                        viewInfo = wsStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 50000000:
                    if (!moreStack.isEmpty()) {
                        viewInfo = moreStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 60000000:
                    if (!pharmStack.isEmpty()) {
                        viewInfo = pharmStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 70000000:
                    if (!j4uStack.isEmpty()) {
                        viewInfo = j4uStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 80000000:
                    if (!scanStack.isEmpty()) {
                        viewInfo = scanStack.lastElement();
                        return viewInfo;
                    }
                    break;
            }
        }

        return null;
    }

    /**
     * Pops the views above the given child view and returns the new top of the stack.
     */
    public ViewInfo getView(int fragmentId, int viewOfFragment) {
        // Chooses the stack with the same mapping as addView, minus ID 17, and delegates to
        // popView; an unknown ID returns null.
        synchronized (safety) {

            switch (fragmentId) {
                case 12:
                    return popView(viewOfFragment, mystoreStack);

                case 14:
                    return popView(viewOfFragment, etDeepLinkStack);

                case 18:
                    return popView(viewOfFragment, grStack);

                case 28:
                case 20000000:
                    return popView(viewOfFragment, mystoreStack);

                case 10000000:
                    return popView(viewOfFragment, homeStack);

                case 11000000:
                    return popView(viewOfFragment, wsStack);

                case 15000000:
                    return popView(viewOfFragment, allStack);

                case 22200000:
                    return popView(viewOfFragment, rewardsStack);

                case 30000000:
                    return popView(viewOfFragment, mylistStack);

                case 40000000:
                    return popView(viewOfFragment, locatorStack);

                case 44400000:
                    return popView(viewOfFragment, wsStack);

                case 50000000:
                    return popView(viewOfFragment, moreStack);

                case 60000000:
                    return popView(viewOfFragment, pharmStack);

                case 70000000:
                    return popView(viewOfFragment, j4uStack);

                case 80000000:
                    return popView(viewOfFragment, scanStack);

            }
        }

        return null;
    }

    /**
     * Replaces, at the same index, the lowest entry whose child_view equals view.child_view with
     * view itself; if nothing matches, or the ID has no case (such as 17, 18 or 28), nothing
     * changes. The replaced entry is swapped out with no ViewManager call.
     */
    public void updateView(int fragId, ViewInfo view) {
        synchronized (safety) {

            switch (fragId) {
                case 12:
                    int c = checkView(view.child_view, mystoreStack);
                    if (c != VIEW_NOT_FOUND)
                        mystoreStack.setElementAt(view, c);

                    break;
                case 14:
                    int c1 = checkView(view.child_view, etDeepLinkStack);
                    if (c1 != VIEW_NOT_FOUND)
                        etDeepLinkStack.setElementAt(view, c1);

                    break;
                case 10000000:
                    int c2 = checkView(view.child_view, homeStack);
                    if (c2 != VIEW_NOT_FOUND)
                        homeStack.setElementAt(view, c2);

                    break;
                case 11000000:
                    int c3 = checkView(view.child_view, wsStack);
                    if (c3 != VIEW_NOT_FOUND)
                        wsStack.setElementAt(view, c3);

                    break;
                case 15000000:
                    int c4 = checkView(view.child_view, allStack);
                    if (c4 != VIEW_NOT_FOUND)
                        allStack.setElementAt(view, c4);

                    break;
                case 20000000:
                    int c11 = checkView(view.child_view, mystoreStack);
                    if (c11 != VIEW_NOT_FOUND)
                        mystoreStack.setElementAt(view, c11);

                    break;
                case 22200000:
                    int c114 = checkView(view.child_view, rewardsStack);
                    if (c114 != VIEW_NOT_FOUND)
                        rewardsStack.setElementAt(view, c114);

                    break;
                case 30000000:
                    int c12 = checkView(view.child_view, mylistStack);
                    if (c12 != VIEW_NOT_FOUND)
                        mylistStack.setElementAt(view, c12);

                    break;
                case 40000000:
                    int c14 = checkView(view.child_view, locatorStack);
                    if (c14 != VIEW_NOT_FOUND)
                        locatorStack.setElementAt(view, c14);

                    break;
                case 44400000:
                    int c15 = checkView(view.child_view, wsStack);
                    if (c15 != VIEW_NOT_FOUND)
                        wsStack.setElementAt(view, c15);

                    break;
                case 50000000:
                    int c111 = checkView(view.child_view, moreStack);
                    if (c111 != VIEW_NOT_FOUND)
                        moreStack.setElementAt(view, c111);

                    break;
                case 60000000:
                    int c112 = checkView(view.child_view, pharmStack);
                    if (c112 != VIEW_NOT_FOUND)
                        pharmStack.setElementAt(view, c112);

                    break;
                case 80000000:
                    int c113 = checkView(view.child_view, scanStack);
                    if (c113 != VIEW_NOT_FOUND)
                        scanStack.setElementAt(view, c113);

                    break;
                case 70000000:
                    int c115 = checkView(view.child_view, j4uStack);
                    if (c115 != VIEW_NOT_FOUND)
                        j4uStack.setElementAt(view, c115);

                    break;
            }

        }
    }


    /**
     * Same lookup as getTopView but over a slightly different ID set: 17 and 28 are handled here,
     * while 18 is not. Returns the last entry of the chosen stack, or null.
     */
    public ViewInfo getCurrentView(int fragmentId) {
        synchronized (safety) {
            ViewInfo viewInfo;

            switch (fragmentId) {
                case 12:
                    viewInfo = null;
                    if (mystoreStack.size() > 0) {
                        viewInfo = mystoreStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 14:
                    viewInfo = null;
                    if (etDeepLinkStack.size() > 0) {
                        viewInfo = etDeepLinkStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 17:
                    viewInfo = null;
                    if (grStack.size() > 0) {
                        viewInfo = grStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 28:
                case 20000000:
                    viewInfo = null;
                    if (mystoreStack.size() > 0) {
                        viewInfo = mystoreStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 10000000:
                    viewInfo = null;
                    if (homeStack.size() > 0) {
                        viewInfo = homeStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 11000000:
                    viewInfo = null;
                    if (wsStack.size() > 0) {
                        viewInfo = wsStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 15000000:
                    viewInfo = null;
                    if (allStack.size() > 0) {
                        viewInfo = allStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 22200000:
                    viewInfo = null;
                    if (rewardsStack.size() > 0) {
                        viewInfo = rewardsStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 30000000:
                    viewInfo = null;
                    if (mylistStack.size() > 0) {
                        viewInfo = mylistStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 40000000:
                    viewInfo = null;
                    if (locatorStack.size() > 0) {
                        viewInfo = locatorStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 44400000:
                    viewInfo = null;
                    if (wsStack.size() > 0) {
                        viewInfo = wsStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 50000000:
                    viewInfo = null;
                    if (moreStack.size() > 0) {
                        viewInfo = moreStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 60000000:
                    viewInfo = null;
                    if (pharmStack.size() > 0) {
                        viewInfo = pharmStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 70000000:
                    viewInfo = null;
                    if (j4uStack.size() > 0) {
                        viewInfo = j4uStack.lastElement();
                        return viewInfo;
                    }
                    break;
                case 80000000:
                    viewInfo = null;
                    if (scanStack.size() > 0) {
                        viewInfo = scanStack.lastElement();
                        return viewInfo;
                    }
                    break;
            }
        }


        return null;
    }


    /**
     * Linear scan from index 0 for the first entry with the given child_view, returning its index
     * or VIEW_NOT_FOUND; with duplicates the lowest index wins, and an empty stack returns
     * VIEW_NOT_FOUND at once. stack must be non-null.
     */
    public int checkView(int child_view, Vector<ViewInfo> stack) {
        synchronized (safety) {
            int c = 0;
            while (c < stack.size()) {
                if (stack.elementAt(c).child_view == child_view) {
                    break;
                } else {
                    c++;
                }
            }

            // When nothing matched, the loop ends with c equal to the size, which is turned into
            // the sentinel here.
            if (c >= stack.size()) {
                c = VIEW_NOT_FOUND;
            }

            return c;
        }
    }

    /**
     * Scans from the top down and removes only the first match it meets, the most recent entry
     * with that child_view; with [A(5), B(7), C(5)] and child_view 5, only C goes. No match leaves
     * the stack untouched.
     */
    public void removeView(int child_view, Vector<ViewInfo> stack) {
        synchronized (safety) {

            int c = stack.size() - 1;
            while (c >= 0) {
                ViewInfo v = stack.elementAt(c);
                if (v.child_view == child_view) {
                    // The fragment is dropped from ViewManager's back stack first, while v is
                    // still held, and only then does the entry leave the Vector.
                    ViewManager.getInstance().removeFragment_FromBackStack(v);
                    stack.removeElementAt(c);
                    break;
                }
                c--;
            }
        }
    }

/**
 * Clears the stack, removing each view's fragment from the back stack.
 */
    public void removeAllViews(final Vector<ViewInfo> stack) {
        // A null stack is accepted and skipped. Fragments are handed to ViewManager in push order,
        // bottom first, and the Vector is cleared only after every entry has been passed on.
        synchronized (safety) {
        	if(stack != null){
            for (ViewInfo viewInfo : stack) {
                ViewManager.getInstance().removeFragment_FromBackStack(viewInfo);
            }
            stack.clear();
            }

        }
    }

    /**
     * Removes every entry above the lowest one whose child_view matches and returns that entry as
     * the new top; [A(1), B(2), C(3), D(4)] with child_view 2 removes D, then C, and returns B. No
     * match, or an empty stack, returns null with the stack unchanged.
     */
    public ViewInfo popView(int child_view, Vector<ViewInfo> stack) {
        synchronized (safety) {

            if (!stack.isEmpty()) {
                int c = checkView(child_view, stack);

                if (c == VIEW_NOT_FOUND) {
                    return null;
                }

                // Entries come off the end only, and no ViewManager call is made for them, unlike
                // removeView and removeAllViews.
                int lastIndex = stack.size() - 1;
                while (lastIndex > c) {
                    stack.removeElementAt(lastIndex);
                    lastIndex--;
                }

                // c is at least 0 here, so the matched entry always remains and lastElement has an
                // element to return.
                return stack.lastElement();

            }
        }

        return null;
    }


    /**
     * Pushes onto the static sub-stack, creating it on first use; null input is ignored. It takes
     * no lock itself, so it runs under the safety monitor only when reached through addView.
     */
    public void addViewToSubStack(ViewInfo viewInfo) {

        if (viewInfo == null) {
            return;
        }

        try {
            if (viewsSubStack == null) {
                viewsSubStack = new Vector<ViewInfo>();
            }

            viewsSubStack.add(viewInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the most recent sub-stack entry matching viewInfo.child_view, with its fragment, and
     * returns the new top. A null sub-stack gives null; if the sub-stack becomes empty,
     * lastElement throws NoSuchElementException, which the catch logs before null is returned, and
     * a null viewInfo ends the same way through a NullPointerException.
     */
    public ViewInfo removeViewFromSubStack(ViewInfo viewInfo) {

        try {

            if (viewsSubStack != null) {
                removeView(viewInfo.child_view, viewsSubStack);

                if ((viewsSubStack != null)) {
                    return viewsSubStack.lastElement();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Peeks the sub-stack's last entry, or returns null when the sub-stack is absent or empty.
     */
    public ViewInfo getCurrentViewFromSubStack() {

        try {
            if (viewsSubStack != null) {
                if (viewsSubStack.size() > 0) {
                    return viewsSubStack.lastElement();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Hands each sub-stack entry's fragment to ViewManager through removeAllViews, then discards
     * the Vector so the next addViewToSubStack starts a new one. When the sub-stack is already
     * null, removeAllViews skips it and the clear call throws a NullPointerException that the
     * catch logs, and the field stays null.
     */
    public void clearSubStack() {

        try {
            removeAllViews(viewsSubStack);
            viewsSubStack.clear();
            viewsSubStack = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the per-ID stacks rather than viewsSubStack: types 0 to 4 give the sizes of
     * mystoreStack, j4uStack, wsStack, mylistStack and rewardsStack in that order, and any other
     * type returns 0.
     */
    public int getSubStackSize(int type) {

        switch (type) {
            case 0:
                return mystoreStack.size();
            case 1:
                return j4uStack.size();
            case 2:
                return wsStack.size();
            case 3:
                return mylistStack.size();
            case 4:
                return rewardsStack.size();

        }

        return 0;
    }

}
