package com.valsania.childpaint.domain;

/**
 * 应用市场下载地址信息
 *
 */
public class AppMaketInfo {

	public String GooglePlay;//GooglePlay下载地址
	public String AppChina;//应用汇下载地址
	public String HiApk;//安卓市场下载地址
	public String WanDouJia;//豌豆荚下载地址
	public String QiHu;//360市场下载地址
	public String BaiDu;//百度手机助手下载地址
	public String Gfan;//机锋市场下载地址
	public String MyApp;//应用宝下载地址
	public String SoHu;//搜狗市场下载地址
	
	/**
	 * Every store address starts at the placeholder "0" rather than null. A caller can therefore
	 * tell an address that was never received from a real one by comparing with "0".
	 */
	public AppMaketInfo(){
		GooglePlay = "0"; /** <!--GooglePlay下载地址-->**/
		AppChina = "0";   /** <!--应用汇下载地址-->**/
		HiApk = "0";	    /** <!--安卓市场下载地址-->**/
		WanDouJia = "0";  /** <!--豌豆荚下载地址-->**/
		QiHu = "0";       /** <!--360市场下载地址-->**/
		BaiDu = "0";      /** <!--百度手机助手下载地址-->**/
		Gfan = "0";       /** <!--机锋市场下载地址-->**/
		MyApp = "0";      /** <!--应用宝下载地址-->**/ 
		SoHu = "0";      /** <!--搜狗市场下载地址-->**/ 
	}
}
