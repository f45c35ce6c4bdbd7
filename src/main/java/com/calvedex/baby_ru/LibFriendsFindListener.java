/*
 * Connects the friends-search library to the app. Library callbacks for navigation, user search,
 * mutual friends, friend adding, popups and tracking are forwarded to the injected navigator,
 * ApiHappymama, popup helper and StatTracker. The search filter is edited through a chain of
 * dialogs that share one ListenerDialogFilter. navigateFindFilter loads the library's FindFilter
 * into it and shows the main dialog. The city, status and age dialogs each write their choice back
 * into that state and reopen the main dialog, and onSelect or onClear reports the values to the
 * library's listener.
 */
package com.calvedex.baby_ru;

import android.content.Context;

import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.ResponseBase;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.ui.dialogs.IDialog;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogFindFilterAgeListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogFindFilterListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogFindFilterStatusListener;
import com.calvedex.baby_ru.view.utils.IHelperDialogs;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.libfriendsfind.ILibFriendsFindListener;
import org.alrirex.libfriendsfind.data.network.response.ResponseFriendList;
import org.alrirex.libfriendsfind.data.network.response.ResponseFriendListMutual;
import org.alrirex.libfriendsfind.model.FindFilter;
import org.alrirex.libfriendsfind.view.util.listener.IFindFilterListener;
import org.alrirex.livebroadcast.view.utils.IRequestCityListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibFriendsFindListener implements ILibFriendsFindListener {


    @Inject INavigator navigator;
    @Inject ApiHappymama apiHappymama;
    @Inject IHelperDialogs helperDialog;
    @Inject IHelperPopup helperPopup;




    /**
     * One filter state is reused across all navigateFindFilter calls, and setLibListener
     * overwrites it each time.
     */
    private final ListenerDialogFilter listenerDialogFilter;


    public LibFriendsFindListener() {
        // Fills the @Inject fields from the application component. This must happen before any
        // callback that uses navigator, apiHappymama or the helpers.
        BabyApplication.getComponent().inject(this);

        listenerDialogFilter = new ListenerDialogFilter();
    }


    @Override
    public void navigateMore() {
        navigator.navigateMore();
    }



    @Override
    public void navigateUser(long uid) {

        navigator.navigateUser(uid);


    }


    @Override
    public Call<ResponseFriendList> requestUserSearch(long page, String cityId, String age, boolean planning, boolean pregnancy, boolean mother, String query) {
        // Adds the app access token and the fixed method name "user_newsearch". The Call is
        // returned without being executed, so the library decides when and how to run it.
        return apiHappymama.requestUserSearch(Config.getAppAccessToken(), "user_newsearch",page,cityId,age,planning,pregnancy,mother,query);
    }



    @Override
    public Call<ResponseFriendListMutual> requestUsersFriendsMutual() {
        // Uses the same token, with the method name "friends_mutual", and also returns the Call
        // unexecuted.
        return apiHappymama.requestUsersFriendsMutual(Config.getAppAccessToken(),"friends_mutual");
    }



    @Override
    public Context getContext() {
        // Returns the application-wide instance from BabyApplication rather than a screen-level
        // context.
        return BabyApplication.getInstance();
    }



    @Override
    public void navigateFindFilter(FindFilter findFilter, IFindFilterListener findFilterListener) {

        // Order matters: the filter values must be loaded before showDialogMain reads cityName,
        // age and the three flags.
        listenerDialogFilter.setLibListener(findFilter,findFilterListener);
        listenerDialogFilter.showDialogMain();
    }



    @Override
    public void requestFriendAdd(long uid) {


        // enqueue sends the request asynchronously through Retrofit, and this method returns at
        // once.
        apiHappymama.requestFriendAdd(Config.getAppAccessToken(),"friends_add",uid).enqueue(new Callback<ResponseBase>() {
            @Override
            public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {

            }

            @Override
            public void onFailure(Call<ResponseBase> call, Throwable t) {

            }
        });




    }



    @Override
    public void showPopup(int resIdText) {

        helperPopup.showMessage(resIdText);

    }


    @Override
    public void track(int action, int lable, int category) {
        StatTracker.trackYandex(action,lable,category);
    }



    /**
     * Holds the filter being edited between dialogs. The city, status and age listeners write
     * straight into its private fields, which works because they are inner classes of the same
     * outer class.
     */
    private class ListenerDialogFilter implements IDialogFindFilterListener{


        private ListenerCity listenerCity;
        private ListenerStatus listenerStatus;
        private ListenerAge listenerAge;



        private String cityId;
        private String cityName;
        private Boolean planning;
        private Boolean pregnant;
        private Boolean mother;
        private String age;


        /**
         * Held weakly, so this long-lived state does not keep the library's listener alive.
         */
        private WeakReference<IFindFilterListener> refListener;




        /**
         * A null findFilter gives a null city and age and sets all three flags to false. Any
         * earlier sub-listeners are dropped, and the method returns this object so calls can be
         * chained.
         */
        IDialogFindFilterListener setLibListener(FindFilter findFilter, IFindFilterListener findFilterListener){


            cityId = findFilter==null?null:findFilter.getCity();
            cityName = findFilter==null?null:findFilter.getCityName();
            planning = findFilter==null?false:findFilter.isPlanning();
            pregnant = findFilter==null?false:findFilter.isPregnant();
            mother = findFilter==null?false:findFilter.isMother();
            age = findFilter==null?null:findFilter.getAge();
            listenerCity = null;
            listenerStatus = null;
            listenerAge = null;
            refListener = new WeakReference<>(findFilterListener);


            return this;
        }



        @Override
        public void onClear(IDialog dialog) {



            dialog.cancel();


            // Reports nulls and false flags, but this object's own fields stay as they were until
            // the next setLibListener reloads them.
            refListener.get().onDataSelect(null,null,null,false, false,  false);



        }

        @Override
        public void onSelectCity(IDialog dialog) {



            dialog.cancel();



            // Each new ListenerCity points back at this same state, so the chosen city is stored
            // here.
            listenerCity = new ListenerCity(this);

            helperDialog.showDialogCitySelect(listenerCity);

        }

        @Override
        public void onSelectStatus(IDialog dialog) {


            dialog.cancel();


            listenerStatus = new ListenerStatus(this);


            // The current flags are handed to the status dialog, which reports all three back
            // through listenerStatus.
            helperDialog.showDialogFindFilterStatus(planning,pregnant,mother,listenerStatus);


        }



        @Override
        public void onSelectAge(IDialog dialog) {


            dialog.cancel();


            listenerAge = new ListenerAge(this);


            helperDialog.showDialogFindFilterAge(age,listenerAge);


        }


        @Override
        public void onSelect(IDialog dialog) {


            dialog.cancel();


            // Reports the accumulated values. cityId is the string form of the numeric id stored
            // by ListenerCity.
            refListener.get().onDataSelect(cityId,cityName,age,planning,pregnant,mother);



        }



        void showDialogMain(){


            // Shows cityName, not cityId; the id goes back to the library only through onSelect.
            helperDialog.showDialogFindFilter(cityName, age,planning,pregnant,mother,this);



        }

    }




    private class ListenerCity implements IRequestCityListener {


        private final ListenerDialogFilter listener;


        ListenerCity(ListenerDialogFilter listenerFilter) {
            this.listener = listenerFilter;
        }



        @Override
        public void onSelect(long cityid, String cityName) {



                // Example: choosing city 42 stores "42" as cityId, keeps its name for display, and
                // reopens the main dialog.
                listener.cityId = String.valueOf(cityid);
                listener.cityName = cityName;
                listener.showDialogMain();



        }


    }






    private class ListenerStatus implements IDialogFindFilterStatusListener{


        private final ListenerDialogFilter listener;


        ListenerStatus(ListenerDialogFilter listenerFilter){
            this.listener = listenerFilter;
        }

        @Override
        public void onSelect(boolean planning, boolean pregnant, boolean mother) {


            // Overwrites all three flags together, then reopens the main dialog so it shows them.
            listener.planning = planning;
            listener.pregnant = pregnant;
            listener.mother = mother;


            listener.showDialogMain();




        }



    }






    private class ListenerAge implements IDialogFindFilterAgeListener{


        private final ListenerDialogFilter listener;


        ListenerAge(ListenerDialogFilter listenerFilter){
            this.listener = listenerFilter;
        }

        @Override
        public void onSelect(String age) {


            // Stores the age string as received and reopens the main dialog with it.
            listener.age = age;


            listener.showDialogMain();




        }



    }





}
