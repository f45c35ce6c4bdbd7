/*
 * Registration screen where the user picks a pregnancy week and a day from two RecyclerView lists.
 * Taps on either list pass through small listener classes to the injected presenter as item
 * indexes. The presenter sends the current week and day back through ListenerPresenter.setData,
 * which marks them in the two adapters. The fragment forwards its lifecycle calls and the bottom
 * button to the presenter, and the toolbar action goes back.
 */
package org.alrirex.auth.view.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.view.presenter.callback.IPresenterFragmentRegisterPregnantListener;
import org.alrirex.auth.view.ui.adapter.AdapterPregnantRange;
import org.alrirex.auth.view.ui.adapter.callback.AdapterPregnantRangeListener;
import org.alrirex.auth.view.ui.fragment.FragmentBase;
import org.alrirex.auth.view.ui.view.ViewToolbar;

public class FragmentRegisterPregnant extends FragmentBase implements View.OnClickListener {

    /**
     * Passed as the first AdapterPregnantRange argument for the week list; the 7 below plays the
     * same role for the day list.
     */
    public static final int NUM_WEEKS = 39;
    public static final int NUM_DAYS = 7;

    private ListenerAdapterWeeks listenerAdapterWeeks;
    private ListenerAdapterDays listenerAdapterDays;
    private ListenerPresenter listenerPresenter;

    private AdapterPregnantRange adapterWeeks;
    private AdapterPregnantRange adapterDays;

    @Inject
    IPresenterFragmentRegisterPregnant presenterFragmentRegisterPregnant;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Injection must run before setListener below, because the presenter field stays null
        // until then.
        LibAuth.getComponent().inject(this);
        // All three listeners are built here, before onCreateView creates the adapters that
        // receive them, so no adapter is handed a null listener.
        listenerAdapterWeeks = new ListenerAdapterWeeks();
        listenerAdapterDays = new ListenerAdapterDays();
        listenerPresenter = new ListenerPresenter();
        presenterFragmentRegisterPregnant.setListener(listenerPresenter);
    }

    @Override
    public void onResume(){
        super.onResume();
        presenterFragmentRegisterPregnant.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_register_pregnant, container, false);
        initViews(view);
        // initViews runs first, so both adapters already exist when the presenter learns the view
        // is ready and calls setData on them.
        presenterFragmentRegisterPregnant.onCreateView();
        return view;
    }

    private void initViews(@NonNull View view){
        view.findViewById(R.id.tvAuthBottomButton).setOnClickListener(this);
        initToolbar(view);
        initListWeeks(view);
        initListDays(view);
    }

    private void initToolbar(View view){
        ViewToolbar viewToolbar = view.findViewById(R.id.toolbar);
        // Toolbar clicks arrive at onClick below, where the ivAction id leads back through the
        // activity.
        viewToolbar.setListener(this);
        viewToolbar.setProgress(60);
    }

    private void initListWeeks(View view){
        RecyclerView list = view.findViewById(R.id.rvWeeks);
        adapterWeeks = new AdapterPregnantRange(
                NUM_WEEKS, R.drawable.bg_auth_pregnant_circle_selected, R.drawable.bg_auth_pregnant_week_circle,
                false, listenerAdapterWeeks
        );
        list.setAdapter(adapterWeeks);
    }

    private void initListDays(View view){
        RecyclerView list = view.findViewById(R.id.rvDays);
        adapterDays = new AdapterPregnantRange(
                NUM_DAYS, R.drawable.bg_auth_pregnant_circle_selected, R.drawable.bg_auth_pregnant_day_circle,
                true, listenerAdapterDays
        );
        list.setAdapter(adapterDays);
    }

    @Override
    public void onClick(View view){
        // The bottom button only notifies the presenter; moving on from this step is the
        // presenter's decision.
        if(view.getId() == R.id.tvAuthBottomButton)
            presenterFragmentRegisterPregnant.onClickBottomButton();
        if(view.getId() == R.id.ivAction)
            getActivity().onBackPressed();
    }


    /**
     * Turns a tapped week position into a presenter call; ListenerAdapterDays does the same for
     * days.
     */
    private class ListenerAdapterWeeks implements AdapterPregnantRangeListener {
        @Override
        public void onSelect(int item){
            presenterFragmentRegisterPregnant.onSelectWeek(item);
        }
    }


    private class ListenerAdapterDays implements AdapterPregnantRangeListener {
        @Override
        public void onSelect(int item){
            presenterFragmentRegisterPregnant.onSelectDay(item);
        }
    }


    private class ListenerPresenter implements IPresenterFragmentRegisterPregnantListener {
        @Override
        public void setData(int week, int day){
            // The presenter may answer after the fragment is detached; isAdded is false then, and
            // the adapters are left alone.
            if(!isAdded())
                return;
            adapterWeeks.setSelected(week);
            adapterDays.setSelected(day);
        }
    }
}
