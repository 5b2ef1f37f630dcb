/*
 * Generic listener receiving progress updates, then a result with success flag and state.
 */
package com.galmera.dailynews.service;

public interface SimpleCallback<T> {

  void onProgress(int progress);

  void onResult(boolean successful, T result, int state);

}
