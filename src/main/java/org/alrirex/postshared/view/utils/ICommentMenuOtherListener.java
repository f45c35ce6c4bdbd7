package org.alrirex.postshared.view.utils;

/**
 * Метод создания слушателя дополнительного меню
 */
public interface ICommentMenuOtherListener {
    /**
     * Метод удаления
     */
    void onClickDelete(long id, long postId, long position, long ownerId);

    /**
     * Метод редактирования
     */
    void onClickEdit();

    /**
     * Метод открываний жалобы
     */
    void onClickOpenAbuse(long id, long postId, long position, long ownerId);
}
