/*
 * Reports a token request as either the token string or a failure message.
 */
package com.galmera.dailynews.interfaces;

public interface ITokenView {

    void getTokenSuccess(String data);

    void getTokenFail(String message);
}
