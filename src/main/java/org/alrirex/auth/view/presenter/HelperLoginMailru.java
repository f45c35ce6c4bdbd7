/*
 * Runs a web OAuth login in a dialog and turns the redirect into a token request. login opens the
 * dialog at the login address with a random state value appended, and registers WebViewListener
 * for redirects. An error redirect closes the dialog and notifies the listener. A code redirect
 * closes the dialog, extracts the code and passes it to the token repository together with the
 * redirect URI and the listener. The listener is held weakly and may be gone by the time a result
 * arrives.
 */
package org.alrirex.auth.view.presenter;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;

import javax.inject.Inject;

import org.alrirex.appshareddata.network.UrlsBase;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.repository.IRepositoryMailRuToken;
import org.alrirex.auth.view.presenter.callback.IHelperLoginMailruListener;
import org.alrirex.auth.view.util.IHelperDialog;
import org.alrirex.auth.view.util.IHelperWebViewListener;

public class HelperLoginMailru implements IHelperLoginMailru {

    private static final String CLIENT_ID = "YOUR_MAILRU_CLIENT_ID";
    /**
     * The address ends with an empty state parameter, so login only has to append the random
     * value.
     */
    private static final String URL_LOGIN =
            UrlsBase.server("https://oauth.mail.ru/login") +
            "?client_id=" + CLIENT_ID +
            "&response_type=code" +
            "&scope=userinfo" +
            "&redirect_uri=babyru%3A%2F%2Fmailru_auth" +
            "&state=";
    public static final String URL_REDIRECT_ERROR = "babyru://mailru_auth?error";
    public static final String URL_REDIRECT_CODE = "babyru://mailru_auth?code=";

    private WeakReference<IHelperLoginMailruListener> refListener;
    private final IHelperWebViewListener listenerRedirect;

    @Inject
    IRepositoryMailRuToken repositoryMailRuToken;
    @Inject
    IHelperDialog helperDialog;

    public HelperLoginMailru(){
        LibAuth.getComponent().inject(this);
        listenerRedirect = new WebViewListener();
    }

    // random hex value for the OAuth state parameter
    private String randomString(){
        // 32 random bytes become 64 hex characters; %02x prints a byte as unsigned, so -1 becomes
        // ff and 5 becomes 05.
        final byte[] buffer = new byte[32];
        new SecureRandom().nextBytes(buffer);
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < buffer.length; i++)
            builder.append(String.format("%02x", buffer[i]));
        return builder.toString();
    }

    @Override
    public void setListener(IHelperLoginMailruListener listener){
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void login(){
        helperDialog.showDialogWebView(URL_LOGIN + randomString(), listenerRedirect);
    }

    private void notifyError(){
        // This does nothing if setListener was never called or the listener has been collected.
        if(refListener != null && refListener.get() != null)
            refListener.get().onError();
    }


    private class WebViewListener implements IHelperWebViewListener {
        @Override
        public void onRedirect(String url){
            // An error redirect ends the flow; redirects that match neither prefix are ignored,
            // and the dialog stays open.
            if(url.startsWith(URL_REDIRECT_ERROR)){
                helperDialog.cancel();
                notifyError();
                return;
            }
            if(!url.startsWith(URL_REDIRECT_CODE))
                return;
            helperDialog.cancel();

            if(TextUtils.isEmpty(url))
                return;
            // Strip the code prefix, then cut at the first '&' to drop trailing parameters:
            // "abc&state=x" has '&' at index 3 and becomes "abc".
            url = url.replace(URL_REDIRECT_CODE, "");
            int pos = url.indexOf("&");
            if(pos > 0)
                url = url.substring(0, pos);
            // The redirect URI here is the unencoded form of the redirect_uri in the login
            // address; the listener may be null.
            repositoryMailRuToken.request(
                    url,
                    "babyru://mailru_auth",
                    refListener != null ? refListener.get() : null
            );
        }
    }

}
