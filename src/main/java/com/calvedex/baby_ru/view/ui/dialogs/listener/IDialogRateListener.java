/*
 * Callback from the rate dialog asking the host to open the app market.
 */
package com.calvedex.baby_ru.view.ui.dialogs.listener;

public interface IDialogRateListener {
    void onNavigateMarket();
}
