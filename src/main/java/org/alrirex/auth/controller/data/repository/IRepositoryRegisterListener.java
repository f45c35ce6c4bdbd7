/*
 * Registration outcome: either an error text, or the new user together with its token.
 */
package org.alrirex.auth.controller.data.repository;

import org.alrirex.model.UserObject;

public interface IRepositoryRegisterListener {

    void onError(String error);

    void onSuccess(UserObject data, String token);
}
