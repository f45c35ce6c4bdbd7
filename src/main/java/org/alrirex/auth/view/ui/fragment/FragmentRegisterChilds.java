/*
 * Shows a screen for adding children by gender, with a horizontal list and a next button, and
 * forwards taps to an injected presenter. onCreate injects the presenter and registers a callback
 * through which it shows or hides the next button. onCreateView binds views and builds the list
 * before calling presenter.onCreateView, and onResume forwards to the presenter. A nested item
 * decoration spaces the list items apart.
 */
package org.alrirex.auth.view.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterChilds;
import org.alrirex.auth.view.presenter.callback.IPresenterFragmentRegisterChildsListener;
import org.alrirex.auth.view.ui.adapter.AdapterAuthChildsHorizontal;
import org.alrirex.auth.view.ui.view.ViewToolbar;

public class FragmentRegisterChilds extends FragmentBase implements View.OnClickListener {
    @Inject
    IPresenterFragmentRegisterChilds presenterFragmentRegisterChilds;
    /**
     * Kept as a field because the presenter callback toggles its visibility after the view is
     * built.
     */
    private View vNext;
    private ListenerPresenter listenerPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibAuth.getComponent().inject(this);
        // Injection must precede setListener, since the field is only filled by inject.
        presenterFragmentRegisterChilds.setListener(listenerPresenter = new ListenerPresenter());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_register_childs, container, false);
        initViews(v);
        // Runs after initViews so vNext is assigned before the presenter can call
        // setButtonNextVisible.
        presenterFragmentRegisterChilds.onCreateView();
        return v;
    }

    private void initViews(View v) {
        vNext = v.findViewById(R.id.tvNext);

        vNext.setOnClickListener(this);
        v.findViewById(R.id.tvGenderFemale).setOnClickListener(this);
        v.findViewById(R.id.tvGenderMale).setOnClickListener(this);

        ((ViewToolbar) v.findViewById(R.id.toolbar)).setListener(this);
        initList(v);
    }

    private void initList(View v) {
        RecyclerView recyclerView = v.findViewById(R.id.rvChilds);
        recyclerView.setAdapter(new AdapterAuthChildsHorizontal());
        // The list scrolls horizontally in normal order, since reverseLayout is false.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new ItemDecorationDivider());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterFragmentRegisterChilds.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvGenderFemale) {
            presenterFragmentRegisterChilds.onClickChildAddFemale();
        }
        if (view.getId() == R.id.tvGenderMale) {
            presenterFragmentRegisterChilds.onClickChildAddMale();
        }
        if (view.getId() == R.id.tvNext) {
            presenterFragmentRegisterChilds.onClickNext();
        }
        // ivAction is not wired in initViews; the toolbar is the only other component given this
        // listener.
        if (view.getId() == R.id.ivAction) {
            getActivity().onBackPressed();
        }
    }

    private class ListenerPresenter implements IPresenterFragmentRegisterChildsListener {
        /**
         * GONE removes the button from layout, so surrounding views take its space instead of
         * leaving a gap.
         */
        @Override
        public void setButtonNextVisible(boolean visible) {
            if (!isAdded()) return;
            vNext.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds a left offset to every item except the one at layout position 0, so space appears only
     * between items: with three items the left offsets are 0, d and d, where d is the
     * childs_items_divider dimension.
     */
    private class ItemDecorationDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildLayoutPosition(view) == 0) return;
            outRect.left = (int) getResources().getDimension(R.dimen.childs_items_divider);
        }
    }
}
