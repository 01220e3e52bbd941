/*
 * Lists receipt history rows in a RecyclerView. Each row uses a data-bound layout that bindData
 * fills from one ReceiptHistoryItem. Tapping a row stores its transaction number in GlobalSettings
 * and then asks the main activity to add the receipt screen. The adapter keeps the caller's list
 * reference, so changes to that list appear only after the matching notify call.
 */
package com.dornerel.client.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.databinding.DigitalReceiptsRowBinding;
import com.dornerel.client.android.model.ReceiptHistoryItem;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.ViewEvent;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.util.Utils;

import java.util.List;

public class ReceiptsAdapter extends RecyclerView.Adapter<ReceiptsAdapter.ViewHolder> {

    private List<ReceiptHistoryItem> mReceipts;
    private Context mContext;

    public ReceiptsAdapter(List<ReceiptHistoryItem> receipts, Context context) {
        mReceipts = receipts;
        mContext = context;
    }

    @Override
    public ReceiptsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        DigitalReceiptsRowBinding rowBinding = DataBindingUtil.inflate(inflater, R.layout.digital_receipts_row, parent, false);

        ViewHolder viewHolder = new ViewHolder(rowBinding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ReceiptsAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int listPos) {

        // Binding runs again each time a holder is recycled, so the click listener is replaced and
        // always refers to the receipt currently shown.
        holder.bindData(mReceipts.get(listPos));
    }

    @Override
    public int getItemCount() {
        return mReceipts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        DigitalReceiptsRowBinding binder;
        public ViewHolder(DigitalReceiptsRowBinding b) {
            super(b.getRoot());
            binder = b;
        }

        public void bindData(final ReceiptHistoryItem receipt) {

            // Registers the click listener through the AppDynamics instrumentation hook rather
            // than calling setOnClickListener directly.
            InstrumentationCallbacks.setOnClickListenerCalled(itemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected transaction number is written to a static field before the
                    // screen opens, so it is set by the time the screen is added.
                    GlobalSettings.selectedReceiptID = receipt.getTransactionNbr();
                    showDigitalReceiptsScreen();
                }
            });


            String savings = Utils.checkAndAddZerosAndNegativeSign(receipt.getSavingsAmt());
            String total = Utils.checkAndAddZerosAndNegativeSign(receipt.getTotalAmt());
            // The same timestamp helper is called twice, with its boolean choosing the day part or
            // the month part.
            String date = Utils.getJavaDateMonthOrDay(receipt.getTransactionTs(), false);
            String month = Utils.getJavaDateMonthOrDay(receipt.getTransactionTs(), true);

            // Null results from the date helper become empty text, so nothing is left over from a
            // recycled row.
            binder.txtRowDate.setText(month != null ? month.toUpperCase():"");
            binder.txtRowDateDay.setText(date != null ? date:"");
            // Builds two HTML lines: the savings label followed by the bold savings amount, a line
            // break, then the total label followed by the bold total.
            binder.txtRowContentTop.setText(Utils.fromHtml(mContext.getResources().getString(R.string.str_savings) +
                                                   "<b>" + savings + "</b><br/>" +
                                                   mContext.getResources().getString(R.string.str_total) + "<b>" + total+ "</b>"));
            // The label and the purchased-item count are joined with no separator.
            binder.txtRowContentBottom.setText(String.format("%s%s", mContext.getString(R.string.str_items_purchased), receipt.getItemPurchasedCnt()));
        }
    }

    private void showDigitalReceiptsScreen() {
        ViewInfo info = new ViewInfo();
        info.parent_view = 20000000;
        info.child_view = 20;
        // Requests that the screen identified by the parent and child codes above be added.
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);
    }
}
