/*
 * Holds an app version check result. updateContent and downloadUrl are not set by the constructor
 * and stay null until filled, while the rest start as "0", 0 and "fail".
 */
package com.valsania.childpaint.domain;

import java.util.List;

/**
 * 应用版本信息
 *
 */
public class VersionInfo {

	public String versionCode; //版本编码
	public String versionName; //版本名称
	public List<String> updateContent; //升级内容
	public int isUpdate; //是否升级
	public AppMaketInfo downloadUrl; //下载地址
	public String dataFlag; //数据请求状态
	public String errorInfo; //查询出错详情
	
	public VersionInfo(){
		this.versionCode = "0";
		this.versionName = "0";
		this.isUpdate = 0;
		this.dataFlag = "fail"; 
		this.errorInfo = "0";
	}
}
