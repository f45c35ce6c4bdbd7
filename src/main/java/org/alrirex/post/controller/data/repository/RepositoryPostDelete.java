/*
 * Asks the API client to delete a post for a given user, taking the auth token from the library
 * listener. The constructor pulls its fields from the library's shared component, so that
 * component must exist before any instance is made.
 */
package org.alrirex.post.controller.data.repository;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.network.ApiEnum;
import org.alrirex.post.controller.data.network.IApiPost;
import org.alrirex.post.controller.data.network.response.ResponseBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryPostDelete implements IRepositoryPostDelete {
	@Inject
	IApiPost apiPost;
	@Inject
	WeakReference<ILibPostListener> refLibListener;

	public RepositoryPostDelete() {
		LibPost.getComponent().inject(this);
	}

	@Override
	public void request(long id_post, long id_user) {
		// The listener is held weakly. If it has been collected, no token is available and the
		// request is dropped without any callback.
		ILibPostListener listener = refLibListener.get();
		if (listener == null) {
			return;
		}
		apiPost
				.requestPostDelete(listener.getToken(), ApiEnum.REQUEST_POST_DELETE.getAction(), id_post, id_user)
				.enqueue(new ListenerRequest());
	}

	private class ListenerRequest implements Callback<ResponseBase> {

		@Override
		public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {

		}

		@Override
		public void onFailure(Call<ResponseBase> call, Throwable t) {

		}
	}
}
