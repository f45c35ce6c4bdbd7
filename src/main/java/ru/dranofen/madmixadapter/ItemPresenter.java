package ru.dranofen.madmixadapter;

public class ItemPresenter<V extends ItemView, M> {

    /**
     * Модель данных для отображения во вью
     */
    protected final M mModel;

    /**
     * Ссылка на вью
     */
    protected V mView;

    public ItemPresenter(M model) {
        mModel = model;
    }

    /**
     * Вызывается внутри {@link MadMixViewHolder#setPresenter}
     */
    public void bind(V view) {
        mView = view;
    }

    /**
     * Вызывается внутри {@link MadMixViewHolder#onRecycled()}
     */
    public void unbind() {
        // mView is null between unbind and the next bind; subclasses must check it before use.
        mView = null;
    }

}
