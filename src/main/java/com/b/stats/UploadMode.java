package com.b.stats;

/***
 * 上传策略
 *
 */
public enum UploadMode {
	//实时上传
	INSTANT(1), 
	//仅Wifi下上传
	ONLY_WIFI(2), 
	//批量上传
	BATCH(3),
	//启动上传
	APP_LAUNCH(4), 
	//开发测试
	DEVELOPER(5), 
	//间隔上传
	PERIOD(6), 
	//Wifi下传
	ONLY_WIFI_NO_CACHE(7);
	
	int value = 0;
	
	UploadMode(int value) {
		this.value = value;
	}
	
	/***
	 * 将int类型的值装配为Enum类型的UploadMode
	 * @param value 模式值
	 * @return UploadMode，找不到时为null
	 */
	public static UploadMode fromValue(int value) {
		UploadMode[] modes = UploadMode.values();
		for (UploadMode mode : modes) {
			if (value == mode.getValue())
				return mode;
		}
		return null;
	}
	
	/***
	 * 获得UploadMode的int值
	 * @return int
	 */
	public int getValue() {
		return value;
	}
}
