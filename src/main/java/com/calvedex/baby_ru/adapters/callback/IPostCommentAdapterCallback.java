/*
 * Callback through which an adapter reports a vote click.
 */
package com.calvedex.baby_ru.adapters.callback;

public interface IPostCommentAdapterCallback {

    public void onClickVote();

}
