package ru.dranofen.madmixadapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MadMixDelegate<M,P extends ItemPresenter> implements AdapterDelegate<ItemWrapper<M, P>> {

    /**
     * Класс модели, с которой работает данный делегат
     */
    private final Class<M> mModelClass;

    /**
     * Запоминает класс модели, с которой работает делегат
     * @param modelClass Тот класс, который получаем
     */
    public MadMixDelegate(Class<M> modelClass) {
        mModelClass = modelClass;
    }

    /**
     * Данный метод отвечает за определение типа объектов для создания
     */
    @Override
    public boolean isForViewType(Object item, int position) {
        // Matches only a wrapper whose non-null model is an instance of the given class. The int
        // argument is not used here.
        if (!(item instanceof ItemWrapper)) {
            return false;
        }
        Object model = ((ItemWrapper) item).getModel();
        if (model == null) {
            return false;
        }
        if (!mModelClass.isInstance(model)) {
            return false;
        }
        // This unchecked cast is backed by the isInstance check above.
        final M modelCast = (M) model;

        return isForViewType(modelCast);
    }

    /**
     * Данный метод отвечает за привязку данных к {@link RecyclerView.ViewHolder}
     */
    @Override
    public void onBindViewHolder(final ItemWrapper<M, P> item, int position, final RecyclerView.ViewHolder holder) {
        P presenter = item.getPresenter();
        if (presenter == null) {
            // Created once per wrapper and then reused, so presenter state outlives view holder
            // recycling.
            presenter = newPresenter(item.getModel(), position);
        }

        // Binding the presenter to this holder's view; storing it on the item afterwards lets
        // later binds skip newPresenter.
        getItemView(holder).setPresenter(presenter);
        item.setPresenter(presenter);
    }

    /**
     * Данный метод отвечает за отвязку данных от {@link RecyclerView.ViewHolder}
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        getItemView(holder).onRecycled();
    }

    @Override
    public void onViewDetached(RecyclerView.ViewHolder holder) {
        getItemView(holder).onDetached();
    }

    @Override
    public void onViewAtached(RecyclerView.ViewHolder holder) {
        getItemView(holder).onAttached();
    }

    /**
     * Данный метод отвечает за получение {@link ItemView} из {@link RecyclerView.ViewHolder}
     */
    protected ItemView<P> getItemView(final RecyclerView.ViewHolder holder) {
        //noinspection unchecked
        return (ItemView<P>) holder;
    }

    /**
     * Данный метод отвечает за создание {@link ItemPresenter}
     */
    protected abstract P newPresenter(M model, int position);

    /**
     * Дополнительная проверка модели, по умолчанию подходит любая
     */
    protected boolean isForViewType(final M modelCast) {
        return true;
    }
}
