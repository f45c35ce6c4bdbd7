package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * A community's post filter: category (-1 for all), order and type; all defaults mean no filter.
 */
public class CommunityFilterObject implements Serializable {
    private int categoryId = -1;
    private int orderId;
    private int typeId;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
