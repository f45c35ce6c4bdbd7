/*
 * Shows the interesting-chats list as a vertical RecyclerView with divider lines. The presenter
 * comes from the ChatLib injector in onCreate and is notified in onStart and onResume. The list
 * adapter gets its own presenter from the injector when the view is built, and this fragment keeps
 * no list state of its own.
 */
package org.alrirex.chat.view.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.R;
import org.alrirex.chat.view.presenter.IPresenterChatInteresting;
import org.alrirex.chat.view.ui.adapter.AdapterChatInteresting;

@SuppressWarnings("ALL")
public class FragmentChatInteresting extends FragmentBase {

    private WeakReference<IPresenterChatInteresting> refPresenterChatInteresting;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Held weakly, so this fragment does not keep the presenter alive.
        refPresenterChatInteresting = new WeakReference<>(ChatLib.getInstance().getInjector().getPresenterChatInteresting());
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_chat_interesting, container, false);

        setList(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        refPresenterChatInteresting.get().onResume();
    }

    private void setList(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rvItems);

        LinearLayoutManager llm;

        // The manager is kept in llm so the divider below matches its orientation, which is
        // vertical by default for LinearLayoutManager.
        recyclerView.setLayoutManager(llm = new LinearLayoutManager(getContext()));

        // A new adapter is created each time the view is built, with a presenter fetched from the
        // injector at that moment.
        recyclerView.setAdapter(new AdapterChatInteresting(ChatLib.getInstance().getInjector().getPresenterChatInterestingAdapter()));

        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), llm.getOrientation()));
    }

    @Override
    public void onStart() {
        super.onStart();

        refPresenterChatInteresting.get().onStart();
    }
}
