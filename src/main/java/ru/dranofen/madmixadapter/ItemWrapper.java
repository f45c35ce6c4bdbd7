package ru.dranofen.madmixadapter;

/**
 * данный объект хранит модель и {@link ItemPresenter}
 * @param <M> некая модель данных
 * @param <P> {@link ItemPresenter}
 */
@SuppressWarnings("unused")
public class ItemWrapper<M, P> {

    /**
     * модель данных
     */
    private final M mModel;
    /**
     * {@link ItemPresenter}
     */
    private P mPresenter;

    /**
     * Производим начальное инициализацию модели данных
     * @param model начальная модель данных
     */
    public ItemWrapper(M model) {
        mModel = model;
    }

    /**
     * Получить модель данных
     * @return  - возвращает модель данных
     */
    public M getModel() {
        return mModel;
    }

    /**
     * Получить {@link ItemPresenter}
     * @return {@link ItemPresenter}
     */
    public P getPresenter() {
        return mPresenter;
    }

    /**
     * Установка {@link ItemPresenter}
     * @param presenter получение {@link ItemPresenter}
     */
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

}
