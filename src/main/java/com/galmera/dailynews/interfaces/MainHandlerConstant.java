package com.galmera.dailynews.interfaces;

/**
 * Integer message codes shared as interface constants; all five values differ, so a handler can
 * switch on them.
 */
public interface MainHandlerConstant {

    int PRINT = 0;
    int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
    // 初始化结束
    int INIT_SUCCESS = 20000;
    // 合成结束
    int SPEECH_FINISH = 50000;
}
