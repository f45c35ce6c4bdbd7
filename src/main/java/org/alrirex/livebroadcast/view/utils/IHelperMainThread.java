/*
 * A single method that takes a Runnable to execute.
 */
package org.alrirex.livebroadcast.view.utils;

public interface IHelperMainThread {

    void execute(Runnable runnable);
}
