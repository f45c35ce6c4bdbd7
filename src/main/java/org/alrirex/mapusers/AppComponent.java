/*
 * A singleton-scoped Dagger component built from AppModule. Its inject methods fill the injectable
 * fields of the library entry class, the map presenter, both map repositories, the map fragment
 * and the two bottom sheet dialogs.
 */
package org.alrirex.mapusers;

import dagger.Component;

import javax.inject.Singleton;

import org.alrirex.mapusers.controller.data.repository.RepositoryMapCampaigns;
import org.alrirex.mapusers.controller.data.repository.RepositoryMapUsers;
import org.alrirex.mapusers.view.presenter.PresenterMap;
import org.alrirex.mapusers.view.ui.fragment.FragmentMap;
import org.alrirex.mapusers.view.ui.util.BottomSheetDialogCampaign;
import org.alrirex.mapusers.view.ui.util.BottomSheetDialogUser;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    void inject(LibMapUsers component);

    void inject(PresenterMap component);

    void inject(RepositoryMapUsers component);

    void inject(RepositoryMapCampaigns component);

    void inject(FragmentMap component);

    void inject(BottomSheetDialogUser component);

    void inject(BottomSheetDialogCampaign component);
}
