/*
 * Immutable holder for one friend search filter: a city key with its display name, an age kept as
 * text, and three status flags, all set once in the constructor and read back through getters.
 */
package org.alrirex.libfriendsfind.model;

public final class FindFilter {
	private final String city;
	private final String cityName;
	private final String age;
	private final boolean planning;
	private final boolean pregnant;
	private final boolean mother;

	public FindFilter(String city,
			String cityName,
			String age,
			boolean planning,
			boolean pregnant,
			boolean mother) {
		this.city = city;
		this.cityName = cityName;
		this.age = age;
		this.planning = planning;
		this.pregnant = pregnant;
		this.mother = mother;
	}

	public String getAge() {
		return age;
	}

	public String getCity() {
		return city;
	}

	public String getCityName() {
		return cityName;
	}

	public boolean isMother() {
		return mother;
	}

	public boolean isPlanning() {
		return planning;
	}

	public boolean isPregnant() {
		return pregnant;
	}

}
