/*
 * Lists every interesting chat through one presenter. The adapter and view holders read the count,
 * titles and image URLs from the presenter on demand. The presenter reports changes through
 * PresenterCallback, which redraws the whole list, and each scroll event passes the layout
 * position to the presenter. presenter.onCreate runs last, after the callback is set, so updates
 * it produces right away can reach the list. Item taps pass the adapter position to the presenter.
 */
package org.alrirex.chat.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.chat.ChatLib;
import org.alrirex.chat.R;
import org.alrirex.chat.view.presenter.IPresenterChatInterestingAll;
import org.alrirex.chat.view.presenter.callback.IPresenterChatInterestingAllCallback;

/**
 * All interesting (public) chats, loaded page by page as the list is scrolled to its end.
 */
public class ActivityChatGroupsInterestingAll extends ActivityBase {

    public static void display(Context context) {
        context.startActivity(new Intent(context, ActivityChatGroupsInterestingAll.class));
    }

    private IPresenterChatInterestingAll presenter;
    private Adapter adapter;
    /**
     * Kept in a field so the activity itself references the callback object given to the
     * presenter.
     */
    private PresenterCallback presenterCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_insteresting_all);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(getString(R.string.activity_chat_interesting_all_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Requires ChatLib to be set up already, because getInstance() is not null-checked.
        presenter = ChatLib.getInstance().getInjector().getPresenterChatInterestingAll();

        RecyclerView rv = findViewById(R.id.rvItems);
        final LinearLayoutManager llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter = new Adapter());
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Argument order here is first visible, then visible count, then total. This
                // differs from the messages pagination call, which takes visible, total, first.
                presenter.onScrolled(llm.findFirstVisibleItemPosition(), llm.getChildCount(), llm.getItemCount());
            }
        });

        // The callback is set before onCreate, so any update onCreate causes reaches the adapter.
        presenter.setCallback(presenterCallback = new PresenterCallback());
        presenter.onCreate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen directly instead of going through back handling.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class PresenterCallback implements IPresenterChatInterestingAllCallback {

        @Override
        public void onUpdate() {
            // Every update redraws the whole list, with no item-level diff.
            adapter.notifyDataSetChanged();
        }
    }

    private class Adapter extends AdapterBase {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolderItem(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_chat_interesting_item, parent, false));
        }

        @Override
        public int getItemCount() {
            // Read live from the presenter; the adapter keeps no copy of the items.
            return presenter.getItemsNum();
        }
    }

    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private final ImageView ivChatPhoto;
        private final TextView tvChatName;

        ViewHolderItem(View itemView) {
            super(itemView);
            ivChatPhoto = itemView.findViewById(R.id.iv_chat_photo);
            tvChatName = itemView.findViewById(R.id.tv_chat_name);
            // The item layout is shared with the interesting chats strip, so the member count view
            // is hidden here.
            itemView.findViewById(R.id.tv_chat_members_count).setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {
            // The method name is called exactly as the presenter spells it.
            tvChatName.setText(presenter.getItemtitle(position));
            Glide.with(itemView.getContext())
                    .load(presenter.getItemImageUrl(position))
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_chat_default_group))
                    .into(ivChatPhoto);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION (-1) occurs when the holder is no longer bound to an adapter position,
            // and such taps are ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                presenter.onClickItem(getAdapterPosition());
            }
        }
    }
}
