/*
 * Runs the final sign-up step: name, e-mail and password fields, a terms-of-use block and a
 * register button, with each user action routed to an injected password presenter. The fragment
 * forwards view creation, resume and view destruction to the presenter. The presenter calls back
 * through the inner listener to fill in name and e-mail and to switch the terms block, progress
 * view and button state. A tap on a link in the agreement text opens it through the injected
 * navigator instead of the default link handling.
 */
package org.alrirex.auth.view.ui.fragment;

import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.presenter.IPresenterRegisterPassword;
import org.alrirex.auth.view.presenter.callback.IPresenterRegisterPasswordListener;
import org.alrirex.auth.view.ui.view.ViewToolbar;

/**
 * Toolbar clicks also arrive at onClick, because the toolbar is given this fragment as its
 * listener.
 */
public class FragmentRegisterPassword
		extends FragmentBase
		implements View.OnClickListener {

	/**
	 * Set by the library component in onCreate; package-private so the injector in this package
	 * can assign it directly.
	 */
	@Inject
	IPresenterRegisterPassword presenterRegisterPassword;
	@Inject
	INavigator navigator;

	/**
	 * Keeps the same listener instance that was handed to the presenter.
	 */
	private IPresenterRegisterPasswordListener listenerPresenter;
	private TextView tvName;
	private TextView tvMail;
	private TextView tvPassword;
	private View tvRegister;

	private CheckBox cbTerms;

	private View pbRegister;

	private LinearLayout llTerms;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run before setListener, since the presenter field is null until then.
		LibAuth.getComponent().inject(this);
		presenterRegisterPassword.setListener(listenerPresenter = new ListenerPresenter());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_register_password_create, container, false);
		// Views are bound before the presenter hears onCreateView, so any callback it makes right
		// away finds non-null views.
		initViews(view);
		presenterRegisterPassword.onCreateView();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		presenterRegisterPassword.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenterRegisterPassword.onDestroyView();
	}

	private void initViews(View view) {
		pbRegister = view.findViewById(R.id.pbRegister);
		tvName = view.findViewById(R.id.tvName);
		tvMail = view.findViewById(R.id.tvEmail);
		tvPassword = view.findViewById(R.id.tvPassword);
		tvRegister = view.findViewById(R.id.tvRegisterComplete);
		cbTerms = view.findViewById(R.id.cb_terms);
		llTerms = view.findViewById(R.id.ll_terms);
		tvRegister.setOnClickListener(this);
		// A CheckBox toggles itself before its click listener runs, so isChecked in onClick
		// already holds the new state.
		cbTerms.setOnClickListener(this);
		((ViewToolbar)view.findViewById(R.id.toolbar)).setListener(this);
		{
			TextView tvTerms = view.findViewById(R.id.tvTerms);
			tvTerms.setLinksClickable(true);
			// The agreement string is parsed as HTML so that its anchors become URLSpans the
			// movement method below can find.
			tvTerms.setText(HtmlCompat.fromHtml(getString(R.string.auth_agreement), HtmlCompat.FROM_HTML_MODE_LEGACY));
			tvTerms.setMovementMethod(new LinkMovementMethodInternal());
		}
	}

	@Override
	public void onClick(View view) {
		// The three fields are read as plain strings at click time, and the presenter receives
		// them in the order name, e-mail, password.
		if (view.getId() == R.id.tvRegisterComplete)
			presenterRegisterPassword.onClickConfirm(tvName.getText().toString(), tvMail.getText().toString(), tvPassword.getText().toString());
		// ivAction is not bound in this layout code; it is the id that toolbar clicks carry into
		// this method.
		if (view.getId() == R.id.ivAction)
			getActivity().onBackPressed();
		if(view.getId() == R.id.cb_terms) {
			presenterRegisterPassword.onClickTermsCheckbox(cbTerms.isChecked());
		}
	}

	/**
	 * Handles only a finger lift that lands on a link; every other touch falls through to the
	 * stock link behaviour.
	 */
	private class LinkMovementMethodInternal extends LinkMovementMethod {
		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				int x = (int) event.getX();
				int y = (int) event.getY();
				// Converts the touch point from view coordinates into text-layout coordinates:
				// subtract padding, then add scroll, e.g. x 50 with 10 left padding and no scroll
				// gives 40.
				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();
				x += widget.getScrollX();
				y += widget.getScrollY();
				Layout layout = widget.getLayout();
				// Finds the text line under y, then the character offset nearest x on that line.
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);
				URLSpan[] URLSpans = buffer.getSpans(off, off, URLSpan.class);
				// If several spans cover the offset, only the first URL is used; returning true
				// consumes the touch so the default handler does not open it too.
				if (URLSpans.length != 0) {
					String url = URLSpans[0].getURL();
					navigator.navigateWebView(getContext(), url);
					return true;
				}
			}
			return super.onTouchEvent(widget, buffer, event);
		}
	}

	private class ListenerPresenter implements IPresenterRegisterPasswordListener {

		@Override
		public void registerButtonStateChange(boolean termsVisible, boolean registerEnabled) {
			// Callbacks that arrive while the fragment is not attached to an activity are dropped.
			if (!isAdded())
				return;
			// The terms block and the progress view are shown in opposition: terms visible hides
			// the progress view, terms hidden shows it.
			llTerms.setVisibility(termsVisible ? View.VISIBLE : View.GONE);
			pbRegister.setVisibility(termsVisible ? View.GONE : View.VISIBLE);
			tvRegister.setEnabled(registerEnabled);
		}

		@Override
		public void setView(String name, String email) {
			if (!isAdded())
				return;
			// An empty or null value leaves the field untouched, and a value equal to the current
			// text is not written again.
			if (!TextUtils.isEmpty(name) && !tvName.getText().toString().equals(name))
				tvName.setText(name);
			if (!TextUtils.isEmpty(email) && !tvMail.getText().toString().equals(email))
				tvMail.setText(email);
		}
	}
}
