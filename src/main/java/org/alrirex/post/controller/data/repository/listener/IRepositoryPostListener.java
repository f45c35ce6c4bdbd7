/*
 * Result callback that reports only success or error, carrying no data.
 */
package org.alrirex.post.controller.data.repository.listener;

public interface IRepositoryPostListener {
	void onSuccess();

	void onError();
}
