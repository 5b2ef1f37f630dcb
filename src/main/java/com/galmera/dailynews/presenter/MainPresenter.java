package com.galmera.dailynews.presenter;

public class MainPresenter {
}
