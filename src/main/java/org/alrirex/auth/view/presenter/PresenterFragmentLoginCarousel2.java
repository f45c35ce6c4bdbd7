/*
 * Presents the login/register carousel. A tab click sets a state that decides what the bottom
 * button does. Email login is checked locally and then sent to the login repository. Mailru and Vk
 * logins start through helpers whose success callbacks pass the social tokens to the social-login
 * repository. A password-recovery dialog sends its email to the reset repository. Fields are
 * injected through LibAuth's component in the constructor, and navigator and cacheAuth come from
 * PresenterRegisterBase.
 */
package org.alrirex.auth.view.presenter;

import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.controller.data.network.IRepositorySocialLogin;
import org.alrirex.auth.controller.data.repository.IRepositoryLogin;
import org.alrirex.auth.controller.data.repository.IRepositoryPasswordReset;
import org.alrirex.auth.view.presenter.callback.IHelperLoginMailruListener;
import org.alrirex.auth.view.presenter.callback.IHelperLoginVkListener;
import org.alrirex.auth.view.presenter.callback.IPresenterFragmentLoginCarousel2Listener;
import org.alrirex.auth.view.ui.dialog.callback.IDialogPasswordRecoveryListener;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;
import org.alrirex.auth.view.util.IHelperDialog;

public class PresenterFragmentLoginCarousel2 extends PresenterRegisterBase implements IPresenterFragmentLoginCarousel2 {

	/**
	 * Values for state. state starts at 0, which matches neither, so the bottom button does
	 * nothing until a tab click sets it.
	 */
	private final static int REGISTER = 1;
	private final static int LOGIN = 2;

	private int state;

	@Inject
	IHelperDialog helperDialog;
	@Inject
	IHelperLoginMailru helperLoginMailru;
	@Inject
	IHelperLoginVk helperLoginVk;
	@Inject
	IRepositorySocialLogin repositorySocialLogin;
	@Inject
	IRepositoryLogin repositoryLogin;
	@Inject
	IHelperAnalyticsWelcome helperAnalyticsWelcome;
	@Inject
	IHelperPopup helperPopup;
	@Inject
	IRepositoryPasswordReset repositoryPasswordReset;
	@Inject
	WeakReference<ILibAuthListenerAnalytics> refLibListener;

	private WeakReference<IPresenterFragmentLoginCarousel2Listener> refListener;

	private final IHelperLoginMailruListener listenerLoginMailru;
	private final IHelperLoginVkListener listenerLoginVk;
	private final IDialogPasswordRecoveryListener listenerPasswordReset;

	public PresenterFragmentLoginCarousel2() {
		LibAuth.getComponent().inject(this);
		// The listeners are attached after injection, because both helpers are null before it;
		// login results then reach the inner classes below.
		helperLoginMailru.setListener(listenerLoginMailru = new ListenerLoginMailru());
		helperLoginVk.setListener(listenerLoginVk = new ListenerLoginVk());
		listenerPasswordReset = new ListenerPasswordReset();
	}

	@Override
	public void onClickAuthMailru() {
		helperLoginMailru.login();
	}

	@Override
	public void onClickAuthVk() {
		helperLoginVk.login();
	}

	@Override
	public void onClickBottomButton(View anchor) {
		// Both conditions are tested in turn, but state holds a single value, so at most one
		// branch runs.
		if (state == REGISTER) {
			helperAnalyticsWelcome.trackSkip();
			navigator.finish();
		}
		if (state == LOGIN)
			helperDialog.showPasswordRecovery(listenerPasswordReset, anchor);
	}

	@Override
	public void onClickLogin(String email, String password) {
		// On invalid input checkData has already shown a toast, and no request is sent.
		if (!checkData(email, password))
			return;
		repositoryLogin.request(email, password);
	}

	@Override
	public void setListener(IPresenterFragmentLoginCarousel2Listener listener) {
		refListener = new WeakReference<>(listener);
	}

	@Override
	public void onClickTabLogin() {
		state = LOGIN;
	}

	@Override
	public void onClickTabRegister() {
		state = REGISTER;
	}

	@Override
	public void onResume() {
		refLibListener.get().trackCarousel();
	}

	/**
	 * Check if data is valid
	 */
	private boolean checkData(String email, String password) {
		// Email is checked first, so when both fields are empty only the email toast appears.
		if (!checkEmail(email)) {
			helperPopup.showToast(R.string.error_mail_empty);
			return false;
		}
		if (TextUtils.isEmpty(password)) {
			helperPopup.showToast(R.string.error_password_empty);
			return false;
		}
		return true;
	}

	private boolean checkEmail(String email) {
		// Only emptiness is tested: null or "" fails, and any other text passes.
		return !TextUtils.isEmpty(email);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// LISTENERS
	// ////////////////////////////////////////////////////////////////////////////

	private class ListenerLoginVk implements IHelperLoginVkListener {

		@Override
		public void onLoginSuccess(String userId, String email, String userName, String accessToken) {
			// The Vk callback supplies a user id but no photo, so photo is passed as null and the
			// site comes from cacheAuth.getSiteVk().
			repositorySocialLogin.request(userId, email, userName, accessToken, null, cacheAuth.getSiteVk());
		}

	}

	private class ListenerLoginMailru implements IHelperLoginMailruListener {

		@Override
		public void onLoginSuccess(String accessToken, String photo, String userName, String email) {
			// The Mailru callback supplies a photo but no user id, so the id is null. Its
			// arguments arrive in a different order from the one request takes, so they are
			// rearranged here into the positions repositorySocialLogin.request expects.
			repositorySocialLogin.request(null, email, userName, accessToken, photo, cacheAuth.getSiteMailru());
		}

		@Override
		public void onError() {
			helperPopup.showToast(R.string.error_login_social);
		}

	}

	private class ListenerPasswordReset implements IDialogPasswordRecoveryListener {

		@Override
		public void onClickRecovery(String email) {
			// The toast appears right after the request is issued, without waiting for any result.
			repositoryPasswordReset.request(email);
			helperPopup.showToast(R.string.password_reset_sent);
		}
	}

}
