/*
 * Full record of one approval request: who asked, the department, type, place, dates, length and
 * reason, the attached file name, count and paths, the approver steps and the copy receivers.
 * Fields are public and also have getters, but there are no setters. Every class involved is
 * Serializable, so the whole tree, lists included, can be written out and read back as one object.
 */
package com.galmera.dailynews.audit;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：审批单详情（请假、外出、出差、用车、用章），也用于重新提交时回填表单
 */
public class AuditInfoDetailsBean implements Serializable {
	public String id;
	public String groupId;
	public String name;
	public String photo;
	public String approvalStatus;
	public String departName;
	public String type;
	public String address;
	public String startDate;
	public String endDate;
	/**
	 * timeLen and fileNum are strings, not numbers; nothing here parses them.
	 */
	public String timeLen;
	public String reason;
	public String fileName;
	public String fileNum;
	public List<String>                  filePathList;
	/**
	 * Each step holds the approver, a status, a taskCode, a reason and a date, all as strings.
	 */
	public List<TaskStepDetailListBean>  taskStepDetailList;
	public List<TaskCopyDetailListBean>  taskCopyDetailList;

	public String getId() {
		return id;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getName() {
		return name;
	}

	public String getPhoto() {
		return photo;
	}

	public String getApprovalStatus() {
		return approvalStatus;
	}

	public String getDepartName() {
		return departName;
	}

	public String getType() {
		return type;
	}

	public String getAddress() {
		return address;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getTimeLen() {
		return timeLen;
	}

	public String getReason() {
		return reason;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFileNum() {
		return fileNum;
	}

	public List<String> getFilePathList() {
		return filePathList;
	}

	public List<TaskStepDetailListBean> getTaskStepDetailList() {
		return taskStepDetailList;
	}

	public List<TaskCopyDetailListBean> getTaskCopyDetailList() {
		return taskCopyDetailList;
	}

	/**
	 * 审批步骤：审批人及其处理状态
	 */
	public static class TaskStepDetailListBean implements Serializable {
		/**
		 * This class must stay Serializable: it sits inside taskStepDetailList, and one element
		 * that can't be serialized makes writing the outer object fail.
		 */
		public String userId;
		public String userName;
		public String photo;
		public String status;
		public String taskCode;
		public String reason;
		public String createDate;

		public String getUserId() {
			return userId;
		}

		public String getUserName() {
			return userName;
		}

		public String getPhoto() {
			return photo;
		}

		public String getStatus() {
			return status;
		}

		public String getTaskCode() {
			return taskCode;
		}

		public String getReason() {
			return reason;
		}

		public String getCreateDate() {
			return createDate;
		}
	}

	/**
	 * 抄送人
	 */
	public static class TaskCopyDetailListBean implements Serializable {
		/**
		 * The same rule as the step class applies: it is an element of taskCopyDetailList, so it
		 * must stay Serializable.
		 */
		public String userId;
		public String userName;
		public String photo;

		public String getUserId() {
			return userId;
		}

		public String getUserName() {
			return userName;
		}

		public String getPhoto() {
			return photo;
		}
	}
}
