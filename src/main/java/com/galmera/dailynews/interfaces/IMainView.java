package com.galmera.dailynews.interfaces;

import com.galmera.dailynews.entity.TopMenuBean;
import com.galmera.dailynews.entity.tabBean;
import com.galmera.dailynews.message.HbbMessage;

/**
 * View contract for the main screen, covering activity messages, prompt dialogs, search text, top
 * menu and tab loading, version checks and a dialog toggled by showDialog and hideDialog.
 */
public interface IMainView {

    void getActivityMessage(HbbMessage hbbMessage);

    void showPhoneDlg();

    void showOpenDlg();

    void getMsgSuccess();

    void loadSearchSuccess(String commonText);

    void loadSearchFail();

    void getTopMenuSuccess(TopMenuBean topMenuBean);

    void getTabSuccess(tabBean tabBean);

    void getTabFail();

    /**
     * Every version field arrives as a string, including hasForcedUpdate, so the implementation
     * must interpret that flag's value itself.
     */
    void checkVersionSuccess(String url, String versionNum, String versionDes,String hasForcedUpdate);

    void showDialog();

    void hideDialog();

    void getActivityMsgSuccess(String detailurl,String icon,String title);
}
