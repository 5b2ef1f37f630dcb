package com.ellalin.http;

import android.text.TextUtils;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.util.StringUtils;
import java.util.HashMap;

public class HttpProxy {

	/**
	 * Every call in this class goes through this single request helper instance.
	 */
	private HttpRequest httpRequest = new HttpRequest();

	/**
	 * 内容点赞用户列表
	 */
	public void contentLikeUsers(String id, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		httpRequest.httpRequestGet(HttpUrl.CONTENT_LIKE_USERS, hashMap, responsStringData);
	}

	/**
	 * 意见反馈
	 */
	public void suggestBack(String collection1, String collection2, String collection3, String imgUrl, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("collection1", collection1);
		hashMap.put("collection2", collection2);
		hashMap.put("collection3", collection3);
		// The creator is taken from the logged-in business user id, not from a parameter, so the
		// caller cannot submit feedback on behalf of another user.
		hashMap.put("createById", LoginKeyUtil.getBizUserId());
		// The area id comes from HttpRequest's static state, so it reflects whatever area is
		// current at the moment of the call.
		hashMap.put("areaId", HttpRequest.getAreaId());
		hashMap.put("imgUrl", imgUrl);

		// Feedback goes through httpRequest, while most calls in the first section use
		// httpRequestGet; the method name decides how the map is sent.
		httpRequest.httpRequest(HttpUrl.SUGGEST_BACK, hashMap, responsStringData);
	}

	/**
	 * 获取政策专家解读列表
	 */
	public void fetchPolicyAdvisoryList(String pageNo, String pageSize, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequestGet(HttpUrl.ADVISORY_DATA_LIST, hashMap, responsStringData);
	}

	/**
	 * 市民发布政策提问
	 */
	public void publishPolicyAdvisory(String koPolicyId, String content, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<>();
		// User id and name come from the current login, not from parameters, so the request
		// carries whoever is logged in when it is made.
		hashMap.put("userId", LoginKeyUtil.getUserID());
		hashMap.put("userName", LoginKeyUtil.getUserName());
		hashMap.put("koPolicyId", koPolicyId);
		hashMap.put("content", content);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_USER_PUBLISH, hashMap, responsStringData);
	}

	/**
	 * 用户发布的政策专家解读
	 */
	public void userPublishAdvisory(String pageNo, String pageSize, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("userId", LoginKeyUtil.getUserID());
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_USER_PUBLISH_HISTORY, hashMap, responsStringData);
	}

	/**
	 * 政策专家解读详情
	 */
	public void policyAdvisoryDetail(String id, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_DETAIL, hashMap, responsStringData);
	}

	/**
	 * 政策解读电视列表
	 */
	public void advisoryTelevisionList(ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<>();

		// An empty map is still passed, so the request goes out with no parameters.
		httpRequest.httpRequestGet(HttpUrl.ADVISORY_TELEVISION_LIST, hashMap, responsStringData);
	}

	/**
	 * 政策解读电视详情
	 */
	public void advisoryTelevisionDetail(String id, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_TELEVISION_DETAIL, hashMap, responsStringData);
	}

	/**
	 * 直播下提交评论
	 */
	public void advisoryTelevisionComment(String koLiveId, String commentContent, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<>();
		// The commenter is always the current logged-in user; only the live id and text come from
		// the caller.
		hashMap.put("commentUserId", LoginKeyUtil.getUserID());
		hashMap.put("userName", LoginKeyUtil.getUserName());
		hashMap.put("koLiveId", koLiveId);
		hashMap.put("commentContent", commentContent);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_TELEVISION_COMMENT, hashMap, responsStringData);
	}

	/**
	 * 直播下获取所有评论
	 */
	public void advisoryTelevisionAllComment(String koLiveId, String pageNo, String pageSize, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("koLiveId", koLiveId);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_TELEVISION_COMMENT_PULL, hashMap, responsStringData);
	}

	/**
	 * 政策直播-提交满意度
	 */
	public void advisoryTelevisionVote(String koLiveId, String isSatisfy, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<>();
		// The voter is always the current logged-in user; isSatisfy is passed through as given.
		hashMap.put("voteUserId", LoginKeyUtil.getUserID());
		hashMap.put("userName", LoginKeyUtil.getUserName());
		hashMap.put("koLiveId", koLiveId);
		hashMap.put("isSatisfy", isSatisfy);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_TELEVISION_COMMENT_VOTE, hashMap, responsStringData);
	}

	/**
	 * 发送邮箱验证
	 */
	public void sendEmailCode(String email, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("userId", LoginKeyUtil.getUserID());
		hashMap.put("email", email);

		httpRequest.httpRequestGet(HttpUrl.URL_SEND_EMAIL_CODE, hashMap, responsStringData);
	}

	/**
	 * 发送手机验证码
	 */
	public void sendSmsCode(String loginInfo, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("userId", LoginKeyUtil.getUserID());
		hashMap.put("loginInfo", loginInfo);

		httpRequest.httpRequestGet(HttpUrl.URL_SEND_SMS_CODE, hashMap, responsStringData);
	}


	//======================找人================================

	/**
	 * 获取从业经历列表
	 */
	public void findPractitioners(String appId, ResponsStringData responsStringData) {
		// These lookups pass the appId string as-is to httpRequest11 instead of building a
		// parameter map.
		httpRequest.httpRequest11(HttpUrl.FIND_PRACTITIONERS_URL, appId, responsStringData);
	}

	/**
	 * 获取学历列表
	 */
	public void findEducation(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_EDUCATION_URL, appId, responsStringData);
	}

	/**
	 * 获取学校列表
	 */
	public void findSchool(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_SCHOOL_URL, appId, responsStringData);
	}

	/**
	 * 获取政治面貌列表
	 */
	public void findPolitics(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_POLITICS_URL, appId, responsStringData);
	}

	/**
	 * 获取民族名称列表
	 */
	public void findNation(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_NATION_URL, appId, responsStringData);
	}

	/**
	 * 获取岗位置类型列表
	 */
	public void findService(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_SERVICE_URL, appId, responsStringData);
	}

	/**
	 * 获取专属技能列表
	 */
	public void findSkill(ResponsStringData responsStringData) {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		// An empty map is passed, so the request carries no parameters.
		httpRequest.httpRequest(HttpUrl.FIND_SKILL_URL, hashMap, responsStringData);
	}

	/**
	 * 获去人才标签列表
	 */
	public void findNotRepeatId(ResponsStringData responsStringData) {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		httpRequest.httpRequest(HttpUrl.FIND_NOT_REPEAT_ID_URL, hashMap, responsStringData);
	}

	/**
	 * 获去服务领域类型列表
	 */
	public void findServiceField(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_SERVICE_FIELD_URL, appId, responsStringData);
	}

	/**
	 * 获取市区默认列表
	 */
	public void findRegionList(HashMap<String, String> hashMap, ResponsStringData responsStringData){
		// The caller's map is sent as given, without adding any keys.
		httpRequest.httpRequest(HttpUrl.FIND_REGION_URL, hashMap, responsStringData);
	}

	/**
	 * 获去社会组织类型列表
	 */
	public void findAllSocialOrganizationType(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_ORGANIZATION_TYPE_URL, appId, responsStringData);
	}

	/**
	 * 查询企业性质接口
	 */
	public void findCompanyType(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_COMPANY_TYPE_URL, appId, responsStringData);
	}


	/**
	 *  获取民生配置地区列表
	 */
	public void findAreaName(ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap<String, String>();
		httpRequest.httpRequest(HttpUrl.URL_AREA_NAME, hashMap, responsJsonObjectData);
	}

	/**
	 *  获取需求订单硬件类型
	 */
	public void findHardTypeList(ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap<String, String>();
		httpRequest.httpRequest(HttpUrl.FIND_ORDER_HARD_TYPE_URL, hashMap, responsStringData);
	}

	// #########################志愿者接口 start
	
	/**
	 * 添加志愿者
	 */
	public void saveVolunteer(HashMap hashMap, ResponsStringData responsStringData){
		// The raw map from the caller is sent unchanged; its keys are whatever the caller put in.
		httpRequest.httpRequest(HttpUrl.URL_VOLUNTEER, hashMap, responsStringData);
	}
	
	/**
	 * 添加志愿者团队
	 */
	public void saveVolunteerGroup(HashMap hashMap, ResponsStringData responsStringData){
		httpRequest.httpRequest(HttpUrl.URL_VOLUNTEER_GROUP, hashMap, responsStringData);
	}

	/**
	 * 保存志愿者活动
	 */
	public void volunteerAddActivity(String body, ResponsStringData responsStringData) {
		// The prepared body string is handed to httpRequest11 unchanged; this class does not build
		// or alter it.
		httpRequest.httpRequest11(HttpUrl.VOLUNTEER_ACTIVITY_ADD, body, responsStringData);
	}
	
	// #########################志愿者接口 end

	// #########################需求单接口 start

	/**
	 * 发起需求订单
	 */
	public void problemHelpAdd(HashMap hashMap, ResponsStringData responsStringData){
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_ADD, hashMap, responsStringData);
	}

	/**
	 * 注册发起人
	 */
	public void problemHelpRegist(HashMap hashMap, ResponsStringData responsStringData){
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_REGIST, hashMap, responsStringData);
	}


	// #########################需求单接口 end

	// #########################心愿墙接口 start
	public void wishWallAdd(HashMap hashMap, ResponsStringData responsStringData){
		httpRequest.httpRequest(HttpUrl.WISH_WALL_ADD, hashMap, responsStringData);
	}
	// #########################心愿墙接口 end

	// #########################心愿桥接口 start
	public void wishBridgeHelp(HashMap hashMap, ResponsStringData responsStringData){
		httpRequest.httpRequest(HttpUrl.WISH_BRIDGE_HELP, hashMap, responsStringData);
	}
	// #########################心愿桥接口 end
	
	// #########################服务团接口 start
	/**
	 * 心愿桥完成
	 */
	public void wishBridgeComplete(HashMap hashMap, ResponsStringData responsStringData){
		httpRequest.httpRequest(HttpUrl.WISH_BRIDGE_COMPLETE, hashMap, responsStringData);
	}
	/**
	 * 加入志愿者团队
	 */
	public void volunteerTeamAdd(HashMap hashMap, ResponsStringData responsStringData){
		httpRequest.httpRequest(HttpUrl.VOLUNTEER_TEAM_ADD, hashMap, responsStringData);
	}
	/**
	 * 退出志愿者团队
	 */
	public void volunteerTeamExit(String appId, String volunteerTeamId, ResponsStringData responsStringData){
		// Both values are sent as given, without checks for null or empty.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("appId", appId);
		hashMap.put("volunteerTeamId", volunteerTeamId);
		httpRequest.httpRequest(HttpUrl.VOLUNTEER_TEAM_EXIT, hashMap, responsStringData);
	}
	/**
	 * 判断用户在团队中状态
	 */
	public void isUserInTeam(String appId, String volunteerTeamId, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("appId", appId);
		hashMap.put("volunteerTeamId", volunteerTeamId);
		httpRequest.httpRequest(HttpUrl.IS_USER_IN_TEAM, hashMap, responsStringData);
	}
	
	/**
	 * 团队更新审核状态
	 */
	public void teamUpdateCheck(int id, String checkStatus, String joinDate, String exitCheckStatus, String exitDate,
	        ResponsStringData responsStringData) {
		HashMap hashMap = new HashMap();
		hashMap.put("id", id+"");
		// Each optional field is added only when non-empty, so callers can update the join state
		// or the exit state alone; absent keys are not sent, which is different from sending them
		// blank. The id is always sent, converted from int to text.
		if (!StringUtils.isEmpty(checkStatus)) {
			hashMap.put("checkStatus", checkStatus);
		}
		if (!StringUtils.isEmpty(joinDate)) {
			hashMap.put("joinDate", joinDate);
		}
		if(!StringUtils.isEmpty(exitCheckStatus)) {
			hashMap.put("exitCheckStatus", exitCheckStatus);
		}
		if(!StringUtils.isEmpty(exitDate)) {
			hashMap.put("exitDate", exitDate);
		}
		
		httpRequest.httpRequest(HttpUrl.TEAM_UPDATE_CHECK, hashMap, responsStringData);
	}
	
	public void problemHelpList(String pageNo, String pageSize,String searchName, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		// searchName is optional and is omitted from the request when empty, unlike myWishList,
		// which always puts it even when null.
		if(!StringUtils.isEmpty(searchName)){
			hashMap.put("searchName",searchName);
		}
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_LIST, hashMap, responsJsonObjectData);
	}
	/**
	 * 发布人定订单列表
	 */
	public void peopleOrderList(String page, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		// This endpoint takes "page" rather than "pageNo", unlike the other paged calls in this
		// class.
		hashMap.put("page", page);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.FIND_PEOPLE_ORDER_LIST, hashMap, responsJsonObjectData);
	}

	/**
	 * 定单资源详情
	 */
	public void peopleOrderInfo(String id, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("id", id);
		// The order detail request carries the current business user id as appId alongside the
		// order id.
		hashMap.put("appId", LoginKeyUtil.getBizUserId());
		httpRequest.httpRequest(HttpUrl.FIND_PEOPLE_ORDER_INFO, hashMap, responsStringData);
	}

	/**
	 * 点赞定单资源
	 */
	public void peopleOrderZan(HashMap<String, String> hashMap, ResponsStringData responsStringData){
		httpRequest.httpRequest(HttpUrl.SAVE_PEOPLE_ORDER_ZAN, hashMap, responsStringData);
	}

	/**
	 * 心愿桥列表
	 */
	public void wishBridgeList(String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.WISH_BRIDGE_LIST, hashMap, responsJsonObjectData);
	}

	/**
	 * 我的心愿列表
	 */
	public void myWishList(String searchName, String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		// appId is always the current business user id, so this list is scoped to the logged-in
		// user.
		hashMap.put("appId", LoginKeyUtil.getBizUserId());
		// searchName is put unconditionally here, so a null or empty value is passed to the
		// request as is.
		hashMap.put("searchName", searchName);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.MY_WISH_LIST, hashMap, responsJsonObjectData);
	}

	/**
	 * 志愿者团队列表
	 */
	public void volunteerTeamList(String pageNo, String pageSize, String name, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		// The name filter is added only when non-empty, so an empty name lists all teams.
		if(!StringUtils.isEmpty(name)){
			hashMap.put("name",name);
		}
		httpRequest.httpRequest(HttpUrl.VOLUNTEER_TEAM_LIST, hashMap, responsJsonObjectData);
	}


	/**
	 * 需求单列表
	 */
	public void problemHistoryList(String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		// helpAppId is filled from the current business user id, scoping the list to that user.
		hashMap.put("helpAppId", LoginKeyUtil.getBizUserId());
		httpRequest.httpRequest(HttpUrl.PROBLEM_HISTROTY_LIST, hashMap, responsJsonObjectData);
	}

	/**
	 * 团队动态列表
	 */
	public void teamActivityList(String pageNo, String pageSize,String volunteerTeamId, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		hashMap.put("volunteerTeamId", volunteerTeamId);
		httpRequest.httpRequest(HttpUrl.TEAM_ACTIVITY_LIST, hashMap, responsJsonObjectData);
	}
	/**
	 * 需求单评价
	 */
	public void problemHelpCommont(String star, String content, String imgUrls, String activityId, String type, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("appId", LoginKeyUtil.getBizUserId());
		hashMap.put("nikeName", LoginKeyUtil.getUserName());
		hashMap.put("header", LoginKeyUtil.getUserPhoto());
		// Star is added only when non-empty, so an unrated comment reaches the server without a
		// "star" key rather than with an empty value.
		if(!TextUtils.isEmpty(star)){
			hashMap.put("star", star);
		}
		hashMap.put("content", content);
		if(!StringUtils.isEmpty(imgUrls)){
			// Splitting on commas and re-joining drops empty trailing pieces, so "a.jpg,b.jpg," is
			// sent as "a.jpg,b.jpg"; the last character removed is always the separator appended
			// after the final piece.
			StringBuffer sb = new StringBuffer();
			String[] strings = imgUrls.split(",");
			for(int i = 0; i < strings.length; i++){
				sb.append(strings[i]).append(",");
			}
			// The key sent is "imgUrl" although the parameter is imgUrls; when imgUrls is null or
			// empty the key is left out entirely.
			hashMap.put("imgUrl", sb.substring(0, sb.length()-1));
		}
		// This puts the same content under the same key again, so the map ends up with a single
		// "content" entry.
		hashMap.put("content", content);
		hashMap.put("activityId", activityId);
		hashMap.put("type", type);
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_COMMONT, hashMap, responsStringData);
	}
	/**
	 * 需求公开评价列表
	 */
	public void problemPublicCommonList(String pageNo, String pageSize, String  coreHelpOrderId, String star, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		hashMap.put("coreHelpOrderId", coreHelpOrderId);
		// star is optional and is left out when empty, so the list is not filtered by rating.
		if(!TextUtils.isEmpty(star)){
			hashMap.put("star", star);
		}
		httpRequest.httpRequest(HttpUrl.PROBLEM_PUBLIC_COMMONT_LIST, hashMap, responsJsonObjectData);
	}
	/**
	 * 发布人订单公开评价列表
	 */
	public void peoplePublicCommonList(String pageNo, String pageSize, String  coreOrderId, String star, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		hashMap.put("coreOrderId", coreOrderId);
		// star is optional and is left out when empty, so the list is not filtered by rating.
		if(!TextUtils.isEmpty(star)){
			hashMap.put("star", star);
		}
		httpRequest.httpRequest(HttpUrl.PEOPLE_PUBLIC_COMMONT_LIST, hashMap, responsJsonObjectData);
	}

	/**
	 * 团队最新活动
	 */
	public void volunteerTeamActivity(String teamId, String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("teamId", teamId);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.VOLUNTEER_TEAM_ACTIVITY, hashMap, responsJsonObjectData);
	}
	/**
	 * 团队成员
	 */
	public void volunteerTeamMembers(String name, String id, String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		// name is put even when null or empty, unlike volunteerTeamList, which omits an empty
		// name.
		hashMap.put("name", name);
		hashMap.put("id", id);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.VOLUNTEER_TEAM_MEMBERS, hashMap, responsJsonObjectData);
	}
	/**
	 * 团队审核列表
	 */
	public void teamCheckList(String name, String type, String volunteerTeamId, String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		// name and type are put even when null or empty.
		hashMap.put("name", name);
		hashMap.put("type", type);
		hashMap.put("volunteerTeamId", volunteerTeamId);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.TEAM_CHECK_LIST, hashMap, responsJsonObjectData);
	}
	/**
	 * 团队审核历史列表
	 */
	public void teamHistoryList(String name, String type, String volunteerTeamId, String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		// name and type are put even when null or empty.
		hashMap.put("name", name);
		hashMap.put("type", type);
		hashMap.put("volunteerTeamId", volunteerTeamId);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.TEAM_HISTORY_LIST, hashMap, responsJsonObjectData);
	}
	/**
	 * 心愿桥详情
	 */
	public void wishBridgeDetail(String id, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("id", id);
		httpRequest.httpRequest(HttpUrl.WISH_BRIDGE_DETAIL, hashMap, responsJsonObjectData);
	}
	/**
	 * 志愿者团队详情
	 */
	public void volunteerTeamDetail(String id, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("id", id);
		httpRequest.httpRequest(HttpUrl.VOLUNTEER_TEAM_DETAIL, hashMap, responsJsonObjectData);
	}
	/**
	 * 需求单详情
	 */
	public void problemHelpDetail(String id, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("id", id);
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_DETAIL, hashMap, responsJsonObjectData);
	}
	/**
	 * 志愿者接单
	 */
	public void problemHelpSave(String helpOrderId, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("name", LoginKeyUtil.getUserName());
		// The same user name is sent under both "name" and "nickName".
		hashMap.put("nickName", LoginKeyUtil.getUserName());
		hashMap.put("head", LoginKeyUtil.getUserPhoto());
		hashMap.put("helpOrderId", helpOrderId);
		// centerId is fixed at "23" here and in both problemCompleteSave overloads; changing it in
		// one place only would send differing values for related calls.
		hashMap.put("centerId", "23");
		hashMap.put("appId", LoginKeyUtil.getBizUserId());
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_SAVE, hashMap, responsStringData);
	}
	/**
	 * 志愿者完成
	 */
	public void problemCompleteSave(String id, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("id", id);
		hashMap.put("centerId", "23");
		hashMap.put("nickName", LoginKeyUtil.getUserName());
		hashMap.put("appId", LoginKeyUtil.getBizUserId());
		// The receiveStatus value is what separates completion from the appeal overload below,
		// which posts to the same PROBLEM_HELP_COMPLETE URL.
		hashMap.put("receiveStatus", "4");
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_COMPLETE, hashMap, responsStringData);
	}
	/**
	 * 志愿者申诉
	 */
	public void problemCompleteSave(String id, String voucherImg, String voucherDescription, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("id", id);
		hashMap.put("centerId", "23");
		hashMap.put("nickName", LoginKeyUtil.getUserName());
		hashMap.put("appId", LoginKeyUtil.getBizUserId());
		// This overload shares its endpoint with the completion call above and differs by
		// receiveStatus "2" instead of "4", plus the voucher image and description.
		hashMap.put("receiveStatus", "2");
		hashMap.put("voucherImg", voucherImg);
		hashMap.put("voucherDescription", voucherDescription);
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_COMPLETE, hashMap, responsStringData);
	}

	/**
	 * 根据类型代码获取类型列表
	 */
	public void findTypeBy(String code, ResponsStringData responsStringData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("code", code);
		// The type code is sent as a GET parameter.
		httpRequest.httpRequestGet(HttpUrl.FIND_TYPE_BY, hashMap, responsStringData);
	}
	
	
	// #########################服务团接口 end

	/**
	 * 找公益组织服务
	 * @param responsData
	 */
	public void findOrganization(HashMap<String, String> hashMap, ResponsStringData responsData){
		// This writes into the caller's map, so "deviceType" stays set to "1" in that map after
		// the call and overwrites any value the caller put there.
		hashMap.put("deviceType", "1");
		httpRequest.httpRequestGet(HttpUrl.FIND_ORGANIZATION_URL, hashMap, responsData);
	}
	
	/**
	 * 分页查询可承接的任务
	 * @param newMap
	 * @param responsStringData
	 */
	public void findAcceptTask(HashMap<String, String> newMap, ResponsStringData responsStringData) {
		// Mutates the caller's map by setting deviceType to "1" before the GET request.
		newMap.put("deviceType", "1");
		httpRequest.httpRequestGet(HttpUrl.FIND_ACCEPT_TASK_URL, newMap, responsStringData);
	}

	/**
	 * 分页查询提供的任务
	 */
	
	public void findPublishTask(HashMap<String, String> newMap, ResponsStringData responsStringData) {
		// Mutates the caller's map by setting deviceType to "1" before the GET request.
		newMap.put("deviceType", "1");
		httpRequest.httpRequestGet(HttpUrl.FIND_PUBLISH_TASK_URL, newMap, responsStringData);
		
	}
	/**
	 * 找志愿者服务（只设置设备类型，不发起请求）
	 * @param responsData
	 */
	public void findVolunteer(HashMap<String, String> hashMap, ResponsStringData responsData){
		// Only the caller's map is changed here; no request is made and the callback is never
		// invoked.
		hashMap.put("deviceType", "1");
	}
	/**
	 * 找志愿者团队(名称)
	 * @param responsData
	 */
	public void findVolunteerGroup(HashMap<String, String> hashMap, ResponsStringData responsData){
		// Mutates the caller's map by setting deviceType to "1" before the GET request.
		hashMap.put("deviceType", "1");
		httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_GROUP_INFO_URL, hashMap, responsData);
	}
	
	/**
	 * 找人才(人数)
	 */
	public void findNumberList(HashMap<String, String> hashMap, ResponsJsonObjectData responsData){
		// Mutates the caller's map by setting deviceType to "1" before the GET request.
		hashMap.put("deviceType", "1");
		httpRequest.httpRequestGet(HttpUrl.FIND_NUMBER_URL, hashMap, responsData);
	}
	
	/**
	 * 找人才
	 */
	public void findVolunteerUser(HashMap<String, String> hashMap, ResponsStringData responsData){
		// Mutates the caller's map by setting deviceType to "1" before the GET request.
		hashMap.put("deviceType", "1");
		httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_USER, hashMap, responsData);
	}
	
	/**
	 * 获取本社区队列表
	 */
	public void findServiceTeamPageList(String stationId, String pageNo, String pageSize, ResponsStringData responsData) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("stationId", stationId);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequestGet(HttpUrl.FIND_SERVICE_TEAM_LIST, hashMap, responsData);
	}
	
	/**
	 * 分页获取服务队成员列表
	 */
	public void findServiceTeamMemberPageList(String coreServiceTeamId, String pageNo, String pageSize, ResponsStringData responsData) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("coreServiceTeamId", coreServiceTeamId);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequestGet(HttpUrl.FIND_SERVICE_TEAM_MEMBER_LIST, hashMap, responsData);
	}
	
	
	/**
	 * 获取所有服务队成员
	 */
	public void findServiceTeamMemberAllList(String coreServiceTeamId, ResponsStringData responsData) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("coreServiceTeamId", coreServiceTeamId);
		httpRequest.httpRequestGet(HttpUrl.FIND_SERVICE_TEAM_MEMBER_ALL_LIST, hashMap, responsData);
	}
	
	/**
	 * 服务队详情
	 */
	public void findServiceTeamById(String id, ResponsStringData responsData) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		httpRequest.httpRequestGet(HttpUrl.FIND_SERVICE_TEAM_DETAIL_BY_ID, hashMap, responsData);
	}
	
	/**
	 * 保存队服务需求
	 */
	public void saveCoreServiceTeamTask(String name, String phone, String description, String purposePersonId, String serviceTime, String appId, String orgId,
			String serviceTeamId, ResponsStringData responsData) {
		
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("name", name);
		hashMap.put("phone", phone);
		hashMap.put("description", description);
		hashMap.put("purposePersonId", purposePersonId);
		hashMap.put("serviceTime", serviceTime);
		// appId and orgId come from the caller here, not from the current login as in most other
		// methods.
		hashMap.put("appId", appId);
		hashMap.put("orgId", orgId);
		hashMap.put("serviceTeamId", serviceTeamId);
		httpRequest.httpRequest(HttpUrl.SAVE_CORE_SERVICE_TEAM_TASK, hashMap, responsData);
	
	}
	
}
