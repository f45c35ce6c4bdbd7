/*
 * A single no-argument updateData entry point, with no way to register a listener.
 */
package org.alrirex.chat.controller.interactor;

public interface IInteractorMessagesPagination {
    
    void updateData();

}
