/*
 * Hosts the chat screen header and loads either a chat-list or an interesting-chats child fragment
 * into flContent. Dependencies come from the ChatLib injector in onCreate. The presenter is told
 * about onCreateView and onResume, receives this fragment's callback in onStart, and selects a tab
 * by calling setTabChatList or setTabInteresting. Tapping the title goes to the presenter, which
 * shows a type-switch dialog whose choice returns to the presenter. Tapping add opens chat
 * creation only when the library callback returns a token, and otherwise asks for login.
 */
package org.alrirex.chat.view.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.IChatLibCallback;
import org.alrirex.chat.R;
import org.alrirex.chat.view.Navigator;
import org.alrirex.chat.view.presenter.IPresenterChatCategories;
import org.alrirex.chat.view.presenter.IPresenterChatCategoriesCallback;
import org.alrirex.chat.view.ui.view.DialogChatsTypeSwitch;

@SuppressWarnings("ALL")
public class FragmentChatCategories extends FragmentBase implements View.OnClickListener {

    private TextView tvTitle;

    private WeakReference<IPresenterChatCategories> refPresenterChatCategories;
    private WeakReference<IChatLibCallback> refLibCallback;
    private WeakReference<Navigator> refNavigator;

    private PresenterCallback presenterCallback;

    private DialogChatsTypeSwitch chatsTypeSwitchDialog;
    private DialogChatsTypeSwitch.SwitchChatsTypeListener switchChatsTypeListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenterCallback = new PresenterCallback();
        // Injector-provided objects are held weakly, so this fragment does not keep them alive.
        refLibCallback = new WeakReference<>(ChatLib.getInstance().getInjector().getCallback());
        refPresenterChatCategories = new WeakReference<>(ChatLib.getInstance().getInjector().getPresenterChatCategories());
        refNavigator = new WeakReference<>(ChatLib.getInstance().getInjector().getNavigator());

        // Built once per fragment instance and needs an attached context. The listener is also
        // kept in a field, so a strong reference to it stays with the fragment.
        chatsTypeSwitchDialog = new DialogChatsTypeSwitch(requireContext(), switchChatsTypeListener = new SwitchTypeDialogCallback());
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_chat_categories, container, false);

        tvTitle = view.findViewById(R.id.tvTitle);
        view.findViewById(R.id.tvChatAdd).setOnClickListener(this);
        view.findViewById(R.id.tvTitle).setOnClickListener(this);

        // Called after tvTitle is assigned, since the tab callbacks write the title.
        refPresenterChatCategories.get().onCreateView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering in onStart, after onCreateView, means a tab switch the presenter makes from
        // onResume finds tvTitle and the child fragment manager ready.
        refPresenterChatCategories.get().setCallback(presenterCallback);
    }

    @Override
    public void onResume() {
        super.onResume();

        refPresenterChatCategories.get().onResume();
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored when the library callback was never set or has been collected.
        if (refLibCallback == null || refLibCallback.get() == null)
            return;

        if (view.getId() == R.id.tvChatAdd) {
            // A null or empty token sends the user to requestLogin instead of createChat.
            if (!TextUtils.isEmpty(refLibCallback.get().requestToken())) {
                refNavigator.get().createChat();
            }
            else {
                refLibCallback.get().requestLogin();
            }
        }
        else if (view.getId() == R.id.tvTitle) {
            // The dialog is not opened here; the presenter calls back showSwitchChatsTypeDialog
            // with the current selection flag.
            refPresenterChatCategories.get().showChatsSwitchTypeDialog();
        }
    }


    private class PresenterCallback implements IPresenterChatCategoriesCallback {

        @Override
        public void setTabChatList() {
            // Each tab call sets the header text and loads the matching child into flContent
            // through the child fragment manager, so the child is tied to this fragment.
            tvTitle.setText(R.string.chat_list);
            ChatLib.getInstance().getInjector().getNavigator().openChatList(
                    getChildFragmentManager(), R.id.flContent);
        }

        @Override
        public void setTabInteresting() {
            tvTitle.setText(R.string.chat_interesting);
            ChatLib.getInstance().getInjector().getNavigator().openChatInteresting(
                    getChildFragmentManager(), R.id.flContent);
        }

        @Override
        public void showSwitchChatsTypeDialog(boolean isInterestingChatsSelected) {
            chatsTypeSwitchDialog.show(isInterestingChatsSelected);
        }
    }

    /**
     * Maps the dialog's two choices onto the presenter's two selection methods.
     */
    private class SwitchTypeDialogCallback implements DialogChatsTypeSwitch.SwitchChatsTypeListener {

        @Override
        public void onShowAllChats() {
            refPresenterChatCategories.get().onSelectedChatsUser();
        }

        @Override
        public void onShowInterestingChats() {
            refPresenterChatCategories.get().onSelectedChatsInteresting();
        }
    }
}
