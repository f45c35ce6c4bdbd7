/*
 * Exposes a single no-argument request call that returns nothing to the caller.
 */
package org.alrirex.chat.controller.data.repository;

public interface IRepositoryChatInterestingAll {

    void request();
}
