/*
 * Declares the Dagger object graph for the auth library. AuthModule supplies every binding, and
 * each inject method fills the @Inject fields of one kind of object from that graph: the library
 * entry point, caches, repositories, the navigator, presenters, helpers, the activity, adapters,
 * the dialog and fragments. Because the component is @Singleton, each @Singleton binding from
 * AuthModule is built at most once per component instance. Every object injected through the same
 * component therefore shares the same presenters, repositories and caches.
 */
package org.alrirex.auth;

import dagger.Component;

import javax.inject.Singleton;

import org.alrirex.auth.controller.data.memorycache.CacheAuth;
import org.alrirex.auth.controller.data.network.RepositorySocialLogin;
import org.alrirex.auth.controller.data.repository.RepositoryCity;
import org.alrirex.auth.controller.data.repository.RepositoryLogin;
import org.alrirex.auth.controller.data.repository.RepositoryMailRuToken;
import org.alrirex.auth.controller.data.repository.RepositoryMailRuUserInfo;
import org.alrirex.auth.controller.data.repository.RepositoryPasswordReset;
import org.alrirex.auth.controller.data.repository.RepositoryRegister;
import org.alrirex.auth.controller.data.repository.RepositoryRegisterBase;
import org.alrirex.auth.controller.data.repository.RepositoryUserUpdate;
import org.alrirex.auth.view.NavigatorAuth;
import org.alrirex.auth.view.presenter.FragmentRegisterPregnant;
import org.alrirex.auth.view.presenter.HelperLoginMailru;
import org.alrirex.auth.view.presenter.HelperLoginVk;
import org.alrirex.auth.view.presenter.PresenterActivityLogin;
import org.alrirex.auth.view.presenter.PresenterAuthChildsAdapterHorizontal;
import org.alrirex.auth.view.presenter.PresenterFragmentLoginCarousel2;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterChilds;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterCity;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterPregnant;
import org.alrirex.auth.view.presenter.PresenterFragmentRegisterPregnantCalc;
import org.alrirex.auth.view.presenter.PresenterRegisterBase;
import org.alrirex.auth.view.presenter.PresenterRegisterChildAdd;
import org.alrirex.auth.view.presenter.PresenterRegisterPassword;
import org.alrirex.auth.view.presenter.PresenterRegisterScreenPromo;
import org.alrirex.auth.view.presenter.PresenterRegisterSocial;
import org.alrirex.auth.view.ui.activity.ActivityLogin;
import org.alrirex.auth.view.ui.adapter.AdapterAuthChildsHorizontal;
import org.alrirex.auth.view.ui.adapter.AdapterCity;
import org.alrirex.auth.view.ui.dialog.DialogPasswordRecovery;
import org.alrirex.auth.view.ui.fragment.FragmentLoginCarousel2;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterChildAdd;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterChilds;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterCity;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterPassword;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterPregnantCalc;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterScreenPromo;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterSocial;
import org.alrirex.auth.view.util.HelperAnalyticsWelcome;
import org.alrirex.auth.view.util.HelperPregnancy;

@Singleton
@Component(modules = AuthModule.class)
public interface AuthComponent {

    void inject(LibAuth libAuth);

    //cache
    void inject(CacheAuth o);

    //network
    void inject(RepositorySocialLogin o);

    //repository
    void inject(RepositoryCity o);
    /**
     * Members injection follows the declared parameter type. A subclass of RepositoryLogin passed
     * here gets only the fields that RepositoryLogin and its superclasses declare.
     */
    void inject(RepositoryLogin o);
    void inject(RepositoryMailRuToken o);
    void inject(RepositoryMailRuUserInfo o);
    void inject(RepositoryPasswordReset o);
    void inject(RepositoryRegister o);
    void inject(RepositoryRegisterBase o);
    void inject(RepositoryUserUpdate o);

    //view
    //navigator
    void inject(NavigatorAuth o);

    //fragmentPresenter
    void inject(FragmentRegisterPregnant o);

    //helpers
    void inject(HelperLoginMailru o);
    void inject(HelperLoginVk o);

    //presenter
    void inject(PresenterActivityLogin o);
    /**
     * The same rule holds for presenters: the instances AuthModule creates with new get their
     * dependencies only through these calls.
     */
    void inject(PresenterAuthChildsAdapterHorizontal o);
    void inject(PresenterFragmentLoginCarousel2 o);
    void inject(PresenterFragmentRegisterChilds o);
    void inject(PresenterFragmentRegisterCity o);
    void inject(PresenterFragmentRegisterPregnant o);
    void inject(PresenterFragmentRegisterPregnantCalc o);
    /**
     * PresenterRegisterBase has its own entry, so an object passed as that type receives only the
     * fields that type declares.
     */
    void inject(PresenterRegisterBase o);
    void inject(PresenterRegisterChildAdd o);
    void inject(PresenterRegisterPassword o);
    void inject(PresenterRegisterScreenPromo o);
    void inject(PresenterRegisterSocial o);

    //activity
    void inject(ActivityLogin o);

    //adapter
    void inject(AdapterAuthChildsHorizontal o);
    /**
     * Adapters are created by view code rather than by the graph, so they pull their dependencies
     * in through these methods.
     */
    void inject(AdapterCity o);

    //dialog
    void inject(DialogPasswordRecovery o);

    //fragment
    void inject(FragmentLoginCarousel2 o);
    /**
     * Android instantiates fragments itself, so they cannot receive constructor injection. Each
     * fragment must call its method here before reading any injected field.
     */
    void inject(FragmentRegisterChildAdd o);
    void inject(FragmentRegisterChilds o);
    void inject(FragmentRegisterCity o);
    void inject(FragmentRegisterPassword o);
    void inject(FragmentRegisterPregnantCalc o);
    void inject(FragmentRegisterScreenPromo o);
    void inject(FragmentRegisterSocial o);

    //helper
    void inject(HelperAnalyticsWelcome o);
    /**
     * HelperPregnancy is also provided by AuthModule via new. This method is what fills that
     * instance's own injected fields.
     */
    void inject(HelperPregnancy o);
}
