/*
 * Supplies the Repository that server calls go through; ServerRepoFactory implements it.
 */
package com.calvedex.baby_ru.server;

public interface RepoFactory {
    Repository getRepository();
}
