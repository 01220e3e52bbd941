/*
 * Callbacks a list raises as a row is picked up, moved and released.
 */
package com.dornerel.client.android.customviews;

import android.view.View;
import android.widget.ListView;

public interface DragListener {

    void onDrag(int x, int y, ListView listView);

    void onStartDrag(View itemView);

    void onStopDrag(View itemView);

}
