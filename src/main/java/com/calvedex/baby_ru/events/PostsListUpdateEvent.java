/*
 * Groups a post's refreshed state in public mutable fields that senders assign directly; nothing
 * is validated.
 */
package com.calvedex.baby_ru.events;

import com.calvedex.baby_ru.model.VoteObject;

import java.util.ArrayList;

/**
 * Событие обновления информации о посте - количество лайков, коментариев
 */

public class PostsListUpdateEvent {
    public long idPost;
    public int position;
    public int countLikes;
    public int countComments;
    public boolean isLiked;
    /**
     * Null unless a sender assigns a list; other unset fields stay 0 or false.
     */
    public ArrayList<VoteObject> opros;
    public boolean isVote;
    public boolean allUpdateList;
}
