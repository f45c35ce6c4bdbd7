/*
 * Holds a search filter's type, status, eko, mobile, my-city, location and sort order, with a copy
 * constructor, value equality and hashing over all seven fields. reset and isDefault work as a
 * pair over the same five fields. eko and the search order are neither reset nor checked, so a
 * filter still counts as default whatever those two hold.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

public class FilterObject implements Serializable {
	private int typeId = 0;
	private int statusId = 0;
	private int eko = -1;
	private int mobile = 1;
	private boolean isMyCity = false;
	private LocationObject location = null;
	private SearchOrder mSearchOrder = SearchOrder.RELEVANCE;

	public FilterObject() {
	}

	/**
	 * Copies field by field; the location reference is shared with the source and not cloned, so
	 * changes to that LocationObject show through both filters.
	 */
	public FilterObject(FilterObject other) {
		this(other.typeId, other.statusId, other.eko, other.mobile, other.isMyCity, other.location, other.mSearchOrder);
	}

	public FilterObject(int typeId, int statusId, int eko, int mobile, boolean isMyCity, LocationObject location, SearchOrder mSearchOrder) {
		this.typeId = typeId;
		this.statusId = statusId;
		this.eko = eko;
		this.mobile = mobile;
		this.isMyCity = isMyCity;
		this.location = location;
		this.mSearchOrder = mSearchOrder;
	}

	/**
	 * Compares all seven fields: location with its own equals (two nulls count as equal), and
	 * search order by reference.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		FilterObject that = (FilterObject) o;

		if (typeId != that.typeId) return false;
		if (statusId != that.statusId) return false;
		if (eko != that.eko) return false;
		if (mobile != that.mobile) return false;
		if (isMyCity != that.isMyCity) return false;
		if (location != null ? !location.equals(that.location) : that.location != null) return false;
		return mSearchOrder == that.mSearchOrder;

	}

	/**
	 * Hashes the same seven fields as equals with multiplier 31, and a null location or order
	 * contributes 0. For example, a new filter starts 0, 0, -1, 1 before location and order are
	 * mixed in.
	 */
	@Override
	public int hashCode() {
		int result = typeId;
		result = 31 * result + statusId;
		result = 31 * result + eko;
		result = 31 * result + mobile;
		result = 31 * result + (isMyCity ? 1 : 0);
		result = 31 * result + (location != null ? location.hashCode() : 0);
		result = 31 * result + (mSearchOrder != null ? mSearchOrder.hashCode() : 0);
		return result;
	}

	/**
	 * Restores location, status, type, my-city and mobile to their initial values, while eko and
	 * search order keep whatever they currently hold.
	 */
	public void reset() {
		setLocation(null);
		setStatusId(0);
		setTypeId(0);
		setIsMyCity(false);
		setMobile(1);
	}

	/**
	 * True when the five fields that reset touches hold their initial values. For example, a new
	 * FilterObject after setEko(3) or a different search order still returns true.
	 */
	public boolean isDefault() {
		return getLocation() == null && getStatusId() == 0 && getTypeId() == 0 && !isMyCity() && getMobile() == 1;
	}

	public int getEko() {
		return eko;
	}

	public LocationObject getLocation() {
		return location;
	}

	public int getMobile() {
		return mobile;
	}

	public SearchOrder getSearchOrder() {
		return mSearchOrder;
	}

	public int getStatusId() {
		return statusId;
	}

	public int getTypeId() {
		return typeId;
	}

	public boolean isMyCity() {
		return isMyCity;
	}

	public void setEko(int eko) {
		this.eko = eko;
	}

	public void setIsMyCity(boolean isMyCity) {
		this.isMyCity = isMyCity;
	}

	public void setLocation(LocationObject location) {
		this.location = location;
	}

	public void setMobile(int mobile) {
		this.mobile = mobile;
	}

	public void setSearchOrder(SearchOrder SearchOrder) {
		mSearchOrder = SearchOrder;
	}

	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
}
