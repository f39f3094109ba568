/*
 * Holds one step of a drawing's process. With no constructor, stepId starts at 0 and both strings
 * at null.
 */
package com.valsania.childpaint.domain;

/**
 * 作品过程信息-子集
 * 
 */
public class TutorialInfo {

	public int stepId;     /** <!-- 步骤编号 -->**/
	public String stepDescription; /** <!--步骤描述 -->**/
	public String stepImage;       /** <!--步骤图片 -->**/
}
