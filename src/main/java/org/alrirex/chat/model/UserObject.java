/*
 * Holds a user profile and derives display strings from its raw fields.
 */
package org.alrirex.chat.model;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.appshareddata.view.util.HelperChildAge;
import org.alrirex.model.Children;
import org.alrirex.postshared.ChildData;

public class UserObject extends TypedObject {

	private String firstname;
	private String secondname;
	private String avatar_90x90;
	private CityObject city_obj;
	private long id;
	private int online;
	private List<Children> children;
	private int current_week;
	private boolean pregnant;
	private boolean planning;

	public String getPregnancyText() {
		// Planning takes priority over pregnant, so both true give the planning label. Pregnant
		// alone gives the week number followed by a week word, and neither gives a fixed default
		// label.
		return planning ? "Планирует" : pregnant ? current_week + " неделя" : "Мама";
	}

	public String getCityName() {
		// The city is optional, and its name is null when no city is present.
		return city_obj == null ? null : city_obj.name;
	}

	public String getName() {
		// A null part turns into the text "null": a set firstname with a null secondname gives the
		// first name followed by " null".
		return firstname + " " + secondname;
	}

	public ChildData getChildData() {
		// Builds a fresh list on each call, empty when children is null, so changes to the
		// returned list do not reach this user.
		return new ChildData(children != null ? new ArrayList<>(children) : new ArrayList<>(), pregnant, planning, 0,
			new HelperChildAge());
	}

	public String getAvatar() {
		return avatar_90x90;
	}

	public long getId() {
		return id;
	}

	@Override
	public int getType() {
		return TYPE_USER;
	}

	public boolean isOnline() {
		return online == 1;
	}

	private static class CityObject {
		private String name;
	}

}
