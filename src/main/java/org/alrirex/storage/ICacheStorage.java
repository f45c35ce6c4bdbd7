/*
 * Reads and writes objects in cache files keyed by FileEnum.
 */
package org.alrirex.storage;

public interface ICacheStorage {

    <T> T readFile(FileEnum makeEnum, Class<T> type);

    void writeData(Object data, FileEnum makeEnum);
}
