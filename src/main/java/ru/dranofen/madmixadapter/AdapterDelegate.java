package ru.dranofen.madmixadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Интерфейс который описывает поведение рекцайклер вью от вью холдера
 * @param <T> - Тип входящего в эту вью холдер
 */
public interface AdapterDelegate<T> {

    /**
     * Метод для обработки заполнения (инфляции) вью холдера.
     *
     * @param parent - элемент {@link ViewGroup}
     * @return - вернет созданер {@link RecyclerView.ViewHolder}
     */
    RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent);

    /**
     * метод с помощью которого производится заполнение
     *
     * @param item     - наш {@link ItemWrapper}
     * @param position - условный id элемента в нашей модели
     * @param holder   - условный вью холдер для заполнения
     */
    void onBindViewHolder(T item, int position, RecyclerView.ViewHolder holder);

    /**
     * указать, соотвествует ли объект вью холдеру по уникальному идентификатору
     *
     * @param statItem - объект для проверки
     * @param position - id объекта
     * @return - вернет true, если объект обрабатывается этим делегатом
     */
    boolean isForViewType(Object statItem, int position);


    /**
     * Метод вызывается, когда вью холдер был переработан
     *
     * @param holder - что должен отвязать вью холдер
     */
    void onViewRecycled(RecyclerView.ViewHolder holder);

    /**
     * Метод вызывается, когда вью холдер был отвязан
     *
     * @param holder - что должен произойти до отсоединения вью холдера
     */
    void onViewDetached(RecyclerView.ViewHolder holder);

    /**
     * Метод вызывается, когда вью холдер был привязан
     *
     * @param holder - что должен произойти до присоединения вью холдера
     */
    void onViewAtached(RecyclerView.ViewHolder holder);
}
