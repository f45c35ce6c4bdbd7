/*
 * Callback that receives a list of PremiumListItem on success, or a bare error signal.
 */
package org.alrirex.livebroadcast.controller.data.repository.callback;

import java.util.List;

import org.alrirex.livebroadcast.model.premium.PremiumListItem;

public interface IRepositoryPremiumListener {

    void onSuccess(List<PremiumListItem> data);

    void onError();

}
