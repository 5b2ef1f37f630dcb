/*
 * Callback contract through which a home-feed list fragment receives the results of its many data
 * loads, from author, special and recommended rows to news pages, followed items, banners, tags,
 * weather and string payloads. Callbacks that take an int RequestId let one implementation tell
 * which request a result or failure belongs to.
 */
package com.galmera.dailynews.interfaces;

import com.galmera.dailynews.follow.Follow;
import com.galmera.dailynews.question.entity.BannerEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.WeatherBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeVolunteerBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

public interface BizListFragmentInterface {
    void findHotAuthor(Rows rows);

    void findNewAuthor(Rows rows);

    void findSpecial(HomeMultiItemEntity homeRoot);

    void findRecommendAll(List<Rows> data);

    /**
     * The int id is delivered alongside the list, and the interface leaves its meaning to the
     * caller and the implementation.
     */
    void findBehaviors(List<ContentBehavior> datas, int id);

    void findRecommendColumn(Rows data);

    void loadNewsSuccess(int RequestId, RootNew data);

    void loadNewsFail(int RequestId, String message);

    void loadFollowSuccess(List<Follow> datas);

    /**
     * This failure callback takes no argument, so a failed follow-list load carries no message and
     * no id.
     */
    void loadFollowFail();

    void loadFollowNewsSuccess(int RequestId, RootNew data);

    /**
     * Unlike loadNewsFail, this failure callback passes only the RequestId and no message.
     */
    void loadFollowNewsFail(int RequestId);

    void loadSmallServiceSuccess(SmallServiceEntity data);

    void loadQuestionBannerSuccess(BannerEntity data);

    void loadQuestionBannerFail(String message);

    void loadTagsListSuccess(TagEntity entity);

    void findRecommendVolunteer(CivilizationPracticeVolunteerBean data, int id);

    void findRecommendActivity(CivilizationPracticeBean data, int id);

    void loadWeather(WeatherBean weatherBean);

    /**
     * Column-circle data arrives as a raw string, as does the knock-bonus result below, so any
     * parsing is left to the implementation.
     */
    void loadColumnCircleSuccess(String data);

    void getKnockBonus(String data);
}
