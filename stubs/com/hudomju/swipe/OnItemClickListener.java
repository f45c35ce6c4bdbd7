// Stand-in for com.hudomju.swipe.OnItemClickListener (swipe-to-dismiss-undo, not served).
package com.hudomju.swipe;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
