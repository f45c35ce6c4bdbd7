/*
 * Satisfies the auth library's analytics interface with methods that are all empty, so none of the
 * auth-flow events it reports is recorded anywhere.
 */
package com.calvedex.baby_ru.view.utils;

import org.alrirex.auth.ILibAuthListenerAnalytics;

public class ListenerAuthAnalytics implements ILibAuthListenerAnalytics {

	@Override
	public void trackChildAdd() {
	}

	@Override
	public void trackPregnantCalc() {
	}

	@Override
	public void trackPregnant() {
	}

	@Override
	public void trackCity() {
	}

	@Override
	public void trackSocial() {
	}

	@Override
	public void trackPassword() {
	}

	@Override
	public void trackChilds() {
	}

	@Override
	public void trackCarousel() {
	}

	@Override
	public void trackPromo() {
	}

}
