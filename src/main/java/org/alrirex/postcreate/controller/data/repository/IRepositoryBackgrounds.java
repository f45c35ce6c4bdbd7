/*
 * Starts loading card backgrounds; results land in the backgrounds cache.
 */
package org.alrirex.postcreate.controller.data.repository;

public interface IRepositoryBackgrounds {
    void request();
}
