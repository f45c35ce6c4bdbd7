package ru.dranofen.madmixadapter;

/**
 * Это интерфейс, что мы реализуем во вью холдере
 * @param <P> обобщенный шаблон, который можно передать
 */
public interface ItemView<P> {

    /**
     * Данный метод устанавливает презентер
     * @param presenter Наш параметр
     */
    void setPresenter(P presenter);

    /**
     * метод вызывается {@link AdapterDelegate}, когда вью холдер был переработан
     */
    void onRecycled();

    /**
     * Метод вызывается {@link AdapterDelegate}, когда вью холдер был отвязвн
     */
    void onDetached();

    /**
     * Метод вызывается {@link AdapterDelegate}, когда вью холдер был привязан
     */
    void onAttached();

}
