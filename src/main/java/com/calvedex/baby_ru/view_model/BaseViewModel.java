/*
 * Generic base ViewModel holding a shared view state and a subclass-specific state of type T,
 * along with a disposable container for subscriptions.
 */
package com.calvedex.baby_ru.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvedex.baby_ru.view_state.BaseViewState;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Базовая ViewModel
 * @param <T> Тип состояния View
 */
public abstract class BaseViewModel<T> extends ViewModel {

    // Общий вид состояния
    private BaseViewState mCurrentBaseViewState;

    // Вид состояния View наследника BaseViewModel
    private T mCurrentViewState;

    private MutableLiveData<T> mCommonLiveData = new MutableLiveData<>();

    private MutableLiveData<T> mStateLiveData = new MutableLiveData<>();

    /**
     * Subclasses add their Rx subscriptions here so they can be disposed of together.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewState getCurrentBaseViewState() {
        return mCurrentBaseViewState;
    }

    public void setCurrentBaseViewState(BaseViewState currentBaseViewState) {
        mCurrentBaseViewState = currentBaseViewState;
    }

    public T getCurrentViewState() {
        return mCurrentViewState;
    }

    public void setCurrentViewState(T currentViewState) {
        mCurrentViewState = currentViewState;
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void onViewCreated();
}
