/*
 * Runs one DBQueries call on a background thread. It restores items when the undo flag is set and
 * soft-deletes them otherwise, and listType is passed to either call unchanged. Both flags must be
 * set through their setters before execute: onPreExecute reads the undo flag to pick the dialog
 * text, and doInBackground reads both. The dialog is closed in onPostExecute or onCancelled, and
 * only onPostExecute reports the ids to the listener on the UI thread.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dornerel.client.android.R;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Soft-deletes or restores list items off the main thread behind a non-cancelable dialog. The
 * result is the number of ids passed in, or 0 when the database call fails.
 */
public class MyListDeleteAsyncTask extends AsyncTask<List<Integer>, Void, Integer> {

    private static final String TAG = MyListDeleteAsyncTask.class.getSimpleName();
    private ProgressDialog mProgressDialog;
    private Activity mParentActivity;

    private boolean isUndoOperation = false;
    private boolean isDeleteAllOperation = false;

    /**
     * Replaced by the constructor's value.
     */
    private int listType = -1;

    private List<Integer> mWorkingList;

    private AsyncTaskListener mAsyncTaskListener;

    public <T extends Activity> MyListDeleteAsyncTask (T parentActivity, int listType){
        mParentActivity = parentActivity;
        this.listType = listType;
    }

    @Override
    public void onPreExecute() {
        // A dialog left from an earlier show is closed before a new one is made; with no activity,
        // no dialog is shown.
        if(mProgressDialog != null)
            mProgressDialog.dismiss();

        if(mParentActivity != null) {
            mProgressDialog = new ProgressDialog(mParentActivity);
            mProgressDialog.setMessage(isUndoOperation ? mParentActivity.getString(R.string.restoring_ell) : mParentActivity.getString(R.string.deleting_ell));
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        }
    }

    @Override
    protected Integer doInBackground(List<Integer>... localList) {
        // Only the first list is used, and a copy is kept for the listener. A database failure is
        // logged, the copy is dropped and 0 is returned.
        if(localList != null && localList.length > 0){
            List<Integer> workingList = localList[0];
            mWorkingList = new ArrayList<>();
            mWorkingList.addAll(localList[0]);
            try{
                if(isUndoOperation){
                    new DBQueries().restoreDeletedMyListItems(workingList , listType);
                }else{
                    // The delete-all flag only reaches this soft-delete call; the restore path
                    // ignores it.
                    new DBQueries().softDeleteMyListItems(workingList,isDeleteAllOperation , listType);
                }
            }catch (Exception e){
                LogAdapter.warn(TAG, LogAdapter.stack2string(e));
                mWorkingList = null;
                return 0;
            }
            return workingList.size();
        }
        return 0;
    }

    @Override
    protected void onPostExecute(Integer removedItemsCount) {
        super.onPostExecute(removedItemsCount);

        if(mProgressDialog != null)
            mProgressDialog.dismiss();

        // The listener gets null when no list was passed or the database call failed.
        if(mAsyncTaskListener != null)
            mAsyncTaskListener.onTaskFinish(mWorkingList, isUndoOperation);
    }

    @Override
    protected void onCancelled() {
        // AsyncTask does not call onPostExecute after a cancel, so the listener is not told when
        // the task is cancelled.
        super.onCancelled();

        if(mProgressDialog != null){
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void setUndoOperation(boolean isUndo) { this.isUndoOperation = isUndo; }

    public void setDeleteAllOperation(boolean isDeleteAll){ this.isDeleteAllOperation = isDeleteAll; }

    protected void setAsyncTaskListener(AsyncTaskListener asyncTaskListener){
        mAsyncTaskListener = asyncTaskListener;
    }

    protected interface AsyncTaskListener{
        void onTaskFinish(List<Integer> offerIdList, boolean isUndoOperation);
    }
}
