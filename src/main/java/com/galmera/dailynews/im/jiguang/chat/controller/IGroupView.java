package com.galmera.dailynews.im.jiguang.chat.controller;

/**
 * 对群成员进行操作（禁言、设管理员）的页面
 */
public interface IGroupView {
}
