package com.galmera.dailynews.ui.ydmain;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.baoliao.KnockBonusBean;
import com.galmera.dailynews.entity.CloudBean;
import com.galmera.dailynews.follow.RecommendEntity;
import com.galmera.dailynews.question.entity.BannerEntity;
import com.galmera.dailynews.special.SpecialGroupBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.GongGaoEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewsPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.WeatherBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.BannerRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeVolunteerBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CzNewsBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.FourPlaceRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.HorizontalNewRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.HorizontalVideoRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.TopNewRowBean;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.entity.LiveEntity;
import com.galmera.dailynews.video.entity.TvDemandBean;
import com.galmera.dailynews.view.StringText;
import java.util.List;

/**
 * Multi-type list adapter: convert() picks a fill method from the holder's view type, and
 * subclasses supply those fill methods. Most branches cast the entity without checking it, so the
 * data source must pair each view type with the entity class its case expects, or binding throws
 * ClassCastException.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {
    private Colum mParam;
    /**
     * Compared with cssTemplateName to choose the circle-style layouts for types 0 to 4. The
     * circle layouts are used only when model is also true.
     */
    private String CSS_CIRCLE = "朋友圈";
    /**
     * When this is 1, the delete icons are hidden but keep their click listeners.
     */
    private int searchType = 0;
    /**
     * Final, so the choice between the underscore-suffixed fill variants and the plain ones is
     * fixed for the adapter's lifetime.
     */
    private final boolean model;
    private String cssTemplateName;

    /**
     * Every case except 40 and 41 returns straight from the switch. Unknown types fall to default
     * and leave the recycled view exactly as it was last bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity entity) {
        int type = helper.getItemViewType();

        // This logs on every bind, so it runs once per item scrolled into view.
        Log.d("item_tag", "" + type);

        // type -5 is not bound here
        if (type != -5) {
            // Only some layouts contain image_delete, so the null check lets one path serve every
            // type. The listener is added even when the icon is invisible.
            if (helper.getView(R.id.image_delete) != null) {
                if (searchType == 1) {
                    helper.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
                helper.addOnClickListener(R.id.image_delete);
            }
            // This is a second delete id used by other layouts. It follows the same rule as
            // image_delete.
            if (helper.getView(R.id.image_delete_) != null) {
                if (searchType == 1) {
                    helper.getView(R.id.image_delete_).setVisibility(View.INVISIBLE);
                }
                helper.addOnClickListener(R.id.image_delete_);
            }
            // Several types share a fill method (for example 217 and 218 both use fillItem4, and
            // 1001 and 9904 to 9906 use fillItem1001). To change one type's look, add a separate
            // case rather than editing the shared method.
            switch (type) {
                case -99900:
                    // Cases with an instanceof guard silently skip a mismatched entity. Unguarded
                    // cases throw instead.
                    if (entity instanceof CloudBean) {
                        fillItemCloud(helper, (CloudBean) entity);
                    }
                    return;
                case -9999:
                    fillItemNewsHead(helper, (NewsPracticeBean) entity);
                    return;
                case -6205:
                    fillItemTownsHeaderTxt(helper, (Rows) entity);
                    return;
                case -6204:
                    fillItemTownsHot4big_item(helper, (Rows) entity);
                    return;
                case -6203:
                    fillItemTownsHot3big_item(helper, (Rows) entity);
                    return;
                case -6201:
                    fillItemTownsHeader(helper, (NewsPracticeBean) entity);
                    return;
                case -6103:
                    fillItemTopSearchHeader(helper, (Rows) entity);
                    return;
                case -6102:
                    fillItemTopSearchSingleTitle(helper, (Rows) entity);
                    return;
                case -6101:
                    fillItemTopSearchBigVideo(helper, (Rows) entity);
                    return;
                case -6005:
                    fillItem7DayBigVideo(helper, (Rows) entity);
                    return;
                case -6004:
                    fillItem7DayBigLittleVideo(helper, (Rows) entity);
                    return;
                case -6003:
                    fillItem7DayLeftBigImg(helper, (Rows) entity);
                    return;
                case -6002:
                    fillItem7DayLeftLittelImg(helper, (Rows) entity);
                    return;
                case -6001:
                    fillItem7DaySingleTitle(helper, (Rows) entity);
                    return;
                case -5007:
                    fillItem5007(helper, (Rows) entity);
                    return;
                case -5003:
                    fillItem5003(helper, (Rows) entity);
                    return;
                case -5002:
                    fillItemTagDetail5001(helper, (Rows) entity);
                    return;
                case -5001:
                    fillItemTagDetail5001(helper, (Rows) entity);
                    return;
                case -4445:
                case -4444:
                case -4443:
                case -4442:
                case -4441:
                    fillItemCircleNews(helper, entity);
                    return;
                case -4440://朋友圈头部
                    fillItemCircleHeader(helper, entity);
                    return;
                case -4006:
                    fillItemPolitycalIemNews(helper, (Rows) entity);
                    return;
                case -4004:
                    // Area id "23" gets its own header variant, and every other area uses the
                    // default one.
                    if ("23".equals(HttpRequest.getAreaId())) {
                        fillItemPolitycalHeaderLabelNewCz(helper, (Rows) entity);
                        return;
                    }
                    fillItemPolitycalHeaderLabel(helper, (Rows) entity);
                    return;
                case -4003:
                    fillItemPolitycalIemNews(helper, (Rows) entity);
                    return;
                case -4002:
                    GlideUtil.withMipmap(R.mipmap.icon_czrm_banner_zs, (ImageView) helper.getView(R.id.img_head));
                    return;
                case -4001:
                    fillItemPolitycal(helper, (Rows) entity);
                    return;
                case -3333:
                    fillItemTodayHot(helper, (Rows) entity);
                    return;
                case -3300:
                    fillItemNewProgram(helper, (SmallServiceEntity.SmallEntiry) entity);
                    return;
                case -3200:
                    fillItemNewProgram(helper, (SmallServiceEntity.SmallEntiry) entity);
                    return;
                case -3100:
                    fillItemNewProgram(helper, (SmallServiceEntity.SmallEntiry) entity);
                    return;
                //文明实践
                case -3003:
                    fillItemPracticeVolunteer(helper, (CivilizationPracticeVolunteerBean) entity);
                    return;
                case -3002:
                    fillItemPracticeActivity(helper, (CivilizationPracticeBean) entity);
                    return;
                case -3001:
                    fillItemPracticeBigImage(helper, (CivilizationPracticeBean) entity);
                    return;
                case -2300:
                    fillItemCZNewBanner(helper, (Rows) entity);
                    return;
                case -2222:
                    fillItemHotService(helper, (KnockBonusBean) entity);
                    return;
                case -2201:
                    fillItemLiveMove(helper, (Rows) entity);
                    return;
                case -2200:
                    fillItemLiveLook(helper, (Rows) entity);
                    return;
                case -2104:
                    fillItemTvDemand(helper, (TvDemandBean) entity);
                    return;
                case -2103:
                    fillItemNewWZ(helper, (Rows) entity);
                    return;
                case -2102:
                    fillItemTvHeader(helper, (Rows) entity);
                    return;
                case -2100:
                    fillItemNewHot(helper, (Rows) entity);
                    return;
                case -2011:
                    fillItemVideo11(helper, (LiveEntity) entity);
                    return;
                case -2010:
                    fillItemVideo2(helper, (Rows) entity);
                    return;
                case -2009:
                    fillItemNCBanner3(helper, (Rows) entity);
                    return;
                case -2008:
                    if (entity instanceof Rows) {
                        fillItemNCBanner2(helper, (Rows) entity);
                    }
                    return;
                case -2007:
                    fillItemNCBanner1(helper, (Rows) entity);
                    return;
                case -2006:
                    fillItemNCLive(helper, (LiveEntity) entity);
                    return;
                case -2005:
                    fillItemNCTag(helper, (Rows) entity);
                    return;
                case -2003:
                    fillItemVideo3(helper, (Rows) entity);
                    return;
                case -2002:
                    fillItemVideo2(helper, (Rows) entity);
                    return;
                case -2001:
                    fillItemLive1(helper, (Rows) entity);
                    return;
                case -999://新推荐文章
                    fillItemRecommendWz(helper, (Rows) entity);
                    return;
                case -888:
                    fillItemProduct(helper, (Rows) entity);//物产
                    return;
                case -515:
                    fillItemAppletHeader(helper);
                    return;
                case -514:
                    fillItemTwoSlidesVote(helper, (Rows) entity);
                    return;
                case -513:
                case -512:
                case -511:
                    fillItemWenHaiNews(helper, entity);
                    return;
                case -100:
                    fillItemViewpoint(helper, (Rows) entity);//观点
                    return;
                case 0:
                    // The circle check must come before the model check. Otherwise circle
                    // templates in model mode would get the plain underscore layout. Both
                    // conditions, non-empty "朋友圈" and model true, are required.
                    if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName) && model) {
                        fillItem1_circle(helper, (Rows) entity);
                        return;
                    }
                    if (model) {
                        fillItem1_(helper, (Rows) entity);
                        return;
                    }
                    fillItem1(helper, (Rows) entity);
                    return;
                case 1:
                    if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName) && model) {
                        fillItem1_circle(helper, (Rows) entity);
                        return;
                    }
                    if (model) {
                        fillItem1_(helper, (Rows) entity);
                        return;
                    }
                    fillItem1(helper, (Rows) entity);
                    return;
                case 2:
                    if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName) && model) {
                        fillItem2_circle(helper, (Rows) entity);
                        return;
                    }
                    if (model) {
                        fillItem2_(helper, (Rows) entity);
                        return;
                    }
                    fillItem2(helper, (Rows) entity);
                    return;
                // Apart from the circle case, type 3 always uses fillItem14_1, whatever the model
                // value.
                case 3: {
                    Rows bean = (Rows) entity;
                    if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName) && model) {
                        fillItem1_circle(helper, (Rows) entity);
                        return;
                    }
                    fillItem14_1(helper, bean);
                    return;
                }
                case 4:
                    if (!StringUtils.isEmpty(cssTemplateName) && CSS_CIRCLE.equals(cssTemplateName) && model) {
                        fillItem1_circle(helper, (Rows) entity);
                        return;
                    }
                    if (model) {
                        fillItem4_(helper, (Rows) entity);
                        return;
                    }
                    fillItem4(helper, (Rows) entity);
                    return;
                case 6:
                    fillItem6(helper, (Rows) entity);
                    return;
                case 7:
                    fillItem10(helper, (Rows) entity);
                    return;
                case 8:
                    fillItem8(helper, (Rows) entity);
                    return;
                case 10:
                    fillItem10(helper, (Rows) entity);
                    return;
                case 11:
                    if (entity instanceof HorizontalNewRow) {
                        fillItem11(helper, (HorizontalNewRow) entity);
                    }
                    return;
                case 12:
                    if (entity instanceof TopNewRowBean) {
                        fillItem12(helper, (TopNewRowBean) entity);
                    }
                    return;
                case 13:
                    if (entity instanceof BannerRow) {
                        fillItem13(helper, (BannerRow) entity);
                    }
                    return;
                case 14:
                    if (entity instanceof Rows) {
                        fillItem14_1(helper, (Rows) entity);
                    }
                    return;
                case 15:
                    if (entity instanceof Rows) {
                        fillItem15(helper, (Rows) entity);
                    }
                    return;
                case 16:
                    if (entity instanceof Rows) {
                        fillItem16(helper, (Rows) entity);
                    }
                    return;
                case 17:
                    if (entity instanceof FourPlaceRow) {
                        fillItem17(helper, (FourPlaceRow) entity);
                    }
                    return;
                case 18:
                    if (entity instanceof HorizontalVideoRow) {
                        fillItem18(helper, (HorizontalVideoRow) entity);
                    }
                    return;
                case 19:
                    if (entity instanceof Rows) {
                        fillItem19(helper, (Rows) entity);
                    }
                    return;
                case 20:
                    if (entity instanceof Rows) {
                        fillItem20(helper, (Rows) entity);
                    }
                    return;
                case 21:
                    if (entity instanceof Rows) {
                        fillItem21(helper, (Rows) entity);
                    }
                    return;
                case 22:
                    if (entity instanceof Rows) {
                        fillItem22(helper, (Rows) entity);
                    }
                    return;
                case 23:
                    if (entity instanceof Rows) {
                        fillItem23(helper, (Rows) entity);
                    }
                    return;
                case 24:
                    if (entity instanceof Rows) {
                        fillItem24(helper, (Rows) entity);
                    }
                    return;
                case 25:
                    if (entity instanceof Rows) {
                        fillItem25(helper, (Rows) entity);
                    }
                    return;
                case 26:
                    if (entity instanceof Rows) {
                        fillItem26_1(helper, (Rows) entity);
                    }
                    return;
                case 27:
                    if (entity instanceof RecommendEntity.LatestRegUsers) {
                        fillItem27(helper, (RecommendEntity.LatestRegUsers) entity);
                    }
                    return;
                case 31:
                    fillItem31(helper, (Rows) entity);
                    return;
                case 32:
                    fillItem32(helper, (Rows) entity);
                    return;
                case 33:
                    fillItem33(helper, (Rows) entity);
                    return;
                case 34:
                    fillItem34(helper, (Rows) entity);
                    return;
                case 38:
                    if (StringUtils.equalsIgnoreCase("4", "23")) {
                        fillItem38_(helper, (SmallServiceEntity) entity);
                        return;
                    }
                    fillItem38_(helper, (SmallServiceEntity) entity);
                    return;
                case 39:
                    // Types 39 and 7001 share this model switch. Keep the two cases in step.
                    if (model) {
                        fillItem39_(helper, (Rows) entity);
                        return;
                    }
                    fillItem39(helper, (Rows) entity);
                    return;
                // This case ends with break, not return, so after fillItem40 control reaches the
                // weather check below the switch.
                case 40://  问政标签
                    fillItem40(helper, (TagEntity) entity);
                    break;
                // This case binds nothing itself and relies on the weather check after the switch.
                case 41://  首页问政栏目天气
                    break;
                case 51://图文直播双图
                    fillItem51(helper, (Rows) entity);
                    return;
                case 99:
                    fillItemGongGao(helper, (GongGaoEntity) entity);
                    return;
                case 100:
                    fillItem100(helper, (Rows) entity);
                    return;
                case 215:
                    fillItem14_(helper, (Rows) entity);
                    return;
                case 217:
                    fillItem4(helper, (Rows) entity);
                    return;
                case 218:
                    fillItem4(helper, (Rows) entity);
                    return;
                case 1001:
                case 9904:
                case 9905:
                case 9906:
                    fillItem1001(helper, (Rows) entity);
                    return;
                case 1008:
                    fillItem1008(helper, (Rows) entity);
                    return;
                case 1101:
                    fillItemWebNews(helper, (Rows) entity);
                    return;
                case 1201:
                    fillItem1201(helper, (Rows) entity);
                    return;
                case 1211:
                    fillItem1201(helper, (Rows) entity);
                    return;
                case 1601:
                    // If the row has an outside-system URL, a toast is shown and nothing is bound.
                    // Because convert runs on every bind, the toast can repeat as the user
                    // scrolls.
                    if (entity != null && entity instanceof Rows) {
                        Rows entity1 = (Rows) entity;
                        if (!StringUtils.isEmpty(entity1.getOutsideSystemUrl())) {
                            ToastUtil.show("无法查看标签！");
                            return;
                        }
                        List<Rows.TagConfigListBean> tagConfigListBeans = entity1.getTagConfigList();
                        // A null tag list leaves the view unbound.
                        if (tagConfigListBeans != null) {
                            fillItemHorientalTag(helper, tagConfigListBeans);
                            return;
                        }
                    }
                    return;
                case 1602:
                    // This logs the whole entity through toString on every bind of this type.
                    Logger.e("fillItemTagDetail", "-----000----" + entity.toString());
                    fillItemTagDetail(helper, (Rows) entity);//标签展示
                    return;
                case 1605:
                    Logger.e("fillItemTagDetail", "-----333----" + entity.toString());
                    // This is the same outside-URL rule as 1601, but the cast here is unguarded,
                    // so a non-Rows entity throws.
                    if (!StringUtils.isEmpty(((Rows) entity).getOutsideSystemUrl())) {
                        ToastUtil.show("无法查看标签！");
                        return;
                    }
                    fillItemTagDetail_(helper, (Rows) entity);
                    return;
                case 2001:
                    fillItem2001(helper, (Rows) entity);
                    return;
                case 2002:
                    fillItem2002(helper, (Rows) entity);
                    return;
                case 2003:
                    fillItem2003(helper, (Rows) entity);
                    return;
                case 2004:
                    fillItem2004(helper, (Rows) entity);
                    return;
                case 2005:
                    fillItem2005(helper, (Rows) entity);
                    return;
                case 2006:
                    fillItem2006(helper, (Rows) entity);
                    return;
                case 2007:
                    fillItem2007(helper, (Rows) entity);
                    return;
                case 2008:
                    fillItem2008(helper, (Rows) entity);
                    return;
                case 3001:
                    fillItem3001(helper, (Rows) entity);
                    return;
                case 3002:
                    fillItem3001(helper, (Rows) entity);
                    return;
                case 3003:
                    fillItem3003(helper, (Rows) entity);
                    return;
                case 3004:
                    fillItem3004(helper, (Rows) entity);
                    return;
                case 3005:
                    fillItem3004(helper, (Rows) entity);
                    return;
                case 3006:
                    fillItem3004(helper, (Rows) entity);
                    return;
                case 3007:
                    fillItem3007(helper, (Rows) entity);
                    return;
                case 3008:
                    fillItem3008(helper, (Rows) entity);
                    return;
                case 3009:
                    fillItem3009(helper, (Rows) entity);
                    return;
                case 3010:
                    fillItem3010(helper, (Rows) entity);
                    return;
                case 3011:
                    fillItem3011(helper, (Rows) entity);
                    return;
                case 3012:
                    fillItem3012(helper, (Rows) entity);
                    return;
                case 3100:
                    fillItem3100(helper, (Rows) entity);
                    return;
                case 3101:
                    if (entity instanceof BannerEntity) {
                        return;
                    }
                    return;
                case 3108:
                    fillItem3108(helper, (Rows) entity);
                    return;
                case 3109:
                    fillItem3108(helper, (Rows) entity);
                    return;
                case 3110:
                    fillItem3110(helper, (Rows) entity);
                    return;
                case 3111:
                    fillItem3111(helper, (Rows) entity);
                    return;
                case 3200:
                    if (entity instanceof CzNewsBean) {
                        fillCzCurrentAffairs(helper, (CzNewsBean) entity);
                    }
                    return;
                case 3201:
                    if (entity instanceof CzNewsBean) {
                        fillCzNewsGrid(helper, (CzNewsBean) entity);
                    }
                    return;
                case 3202://大图
                    if (entity instanceof CzNewsBean) {
                        fillCzNewsBigImg(helper, (CzNewsBean) entity);
                    }
                    return;
                case 3203://高图
                    if (entity instanceof CzNewsBean) {
                        fillCzNewsHeightImg(helper, (CzNewsBean) entity);
                    }
                    return;
                case 3204://长图
                    if (entity instanceof CzNewsBean) {
                        fillCzNewsLongImg(helper, (CzNewsBean) entity);
                    }
                    return;
                case 4001:
                    fillItem4001(helper, (Rows) entity);
                    return;
                case 4002:
                    fillItem4001_2(helper, (Rows) entity);
                    return;
                case 4008:
                    fillItem4008(helper, (Rows) entity);
                    return;
                case 4097:
                    fillItemText(helper, (StringText) entity);
                    return;
                case 4101:
                    fillItem4101_2(helper, (Rows) entity);
                    return;
                case 4102:
                    fillItem4101_2(helper, (Rows) entity);
                    return;
                case 6001:
                case 6003:
                case 6004:
                    fillItemFollow(helper, (Rows) entity);
                    return;
                case 6002:
                    fillItemPlayer(helper, (Rows) entity);
                    return;
                case 7001:
                    if (model) {
                        fillItem39_(helper, (Rows) entity);
                        return;
                    }
                    fillItem39(helper, (Rows) entity);
                    return;
                case 7002:
                    fillItem2001(helper, (Rows) entity);
                    return;
                case 7101:
                    fillItem7101(helper, (Rows) entity);
                    return;
                case 7102:
                    fillItem7102(helper, (Rows) entity);
                    return;
                case 7301://双文加双图
                    fillItem7301(helper, (Rows) entity);
                    return;
                case 7302:
                    fillItem1(helper, (Rows) entity);
                    return;
                case 7305://双文加视频
                    fillItemAdvisoryTelevision(helper, (Rows) entity);
                    return;
                case 8001:
                    fillItem2004(helper, (Rows) entity);
                    return;
                case 8002:
                    fillItem2001(helper, (Rows) entity);
                    return;
                case 8003:
                    fillItem2004(helper, (Rows) entity);
                    return;
                case 9001:
                    fillItem2004(helper, (Rows) entity);
                    return;
                case 9100:
                    fillItemTownsHot3big(helper, (Rows) entity);
                    return;
                case 9101:
                    fillItemTownsHot4big(helper, (Rows) entity);
                    return;
                case 9102:
                    fillItem7101(helper, (Rows) entity);
                    return;
                case 9103:
                    if (entity instanceof Rows) {
                        // && binds tighter than ||, so the condition reads (not isLiveNC and area
                        // is not "24") or mParam is null or its speciaType is empty or lacks
                        // "recommend". The NC banner is shown only when live NC is on or the area
                        // is "24", and the column's speciaType also contains "recommend". Every
                        // other case falls back to fillItem13_.
                        if (!App.getInstance().isLiveNC && !"24".equals(HttpRequest.getAreaId()) || mParam == null
                                || StringUtils.isEmpty(mParam.getSpeciaType())
                                || !mParam.getSpeciaType().contains("recommend")) {
                            fillItem13_(helper, (Rows) entity);
                            return;
                        }
                        fillItemNCBanner3(helper, (Rows) entity);
                    }
                    return;
                case 9104:
                    if (entity != null && entity instanceof Rows) {
                        Rows entity1 = (Rows) entity;
                        List<Rows.RecommendComulnListBean> tagConfigListBeans = entity1.getRecommendComulnList();
                        // A null recommend-column list leaves the view unbound.
                        if (tagConfigListBeans != null) {
                            fillItemHorientalColumn(helper, tagConfigListBeans, entity1);
                            return;
                        }
                    }
                    return;
                case 9902:
                    fillItem7DayGroup(helper, (Rows) entity);
                    return;
                case 10000:
                    fillItemBaoLiao(helper, (Rows) entity);
                    return;
                case 11000:
                    fillItemBonus(helper, (KnockBonusBean) entity);
                    return;
                case 24501:
                    fillItemTextTop(helper, (Rows) entity);
                    return;
                case 99901:
                    fillItemSpecialBanner(helper, (SpecialGroupBean) entity);
                    return;
                case 99902:
                    fillItem99902(helper, (Rows) entity);
                    return;
                case 99903:
                    fillItem99903(helper, (Rows) entity);
                    return;
                case 400101:
                    fillItem4001_2(helper, (Rows) entity);
                    return;
                case 999005:
                    fillItemVideo1(helper, (Rows) entity);
                    return;
                default:
                    return;
            }
            // only types 40 and 41 reach this point
            if (entity instanceof WeatherBean) {
                fillItem41(helper, (WeatherBean) entity);
            }
        }
    }
}
