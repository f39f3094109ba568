/*
 * Collects one status event's fields through setters and serializes them to a JSONObject with
 * short keys; numeric fields left unset serialize as 0.
 */
package com.b.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class StatRecord {
	private long 	time    	= 0;
	private int 	status 		= 0;
	private String 	deviceModel = null; 
	private int 	packType 	= 0;
	
	private String 	remoteIp 	= null;
	
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("tm", 		time);
			json.put("st", 		status);
			// Null strings are skipped, so the key is absent rather than holding null.
			if (deviceModel != null)
				json.put("dm", 		deviceModel);
			json.put("pt", 		packType);
			if (remoteIp != null)
				json.put("rip", 	remoteIp);
			// Whole seconds at serialization time, e.g. 12345678 ms gives 12345.
			json.put("ts", 		System.currentTimeMillis()/1000);
			
			return json;
		} catch (JSONException e) {
			return json;
		}
	}
	
	public void setStatus(int s) {
		status = s;
	}
	
	public void setTime(long t) {
		time = t;
	}

	public void setDeviceModel(String dm) {
		deviceModel = dm;
	}

	public void setPacketType(int pt) {
		packType = pt;
	}
	
	public void setRemoteIp(String rip) {
		remoteIp = rip;
	}
}
