/*
 * Creates and manages a local SQLite database with a coupon table and a card table, whose column
 * names are the public constants here so other code can build queries with them. SQLiteOpenHelper
 * calls onCreate when the database file is first made, and onUpgrade when the stored version is
 * lower than the one passed to the constructor. onUpgrade drops both tables and runs onCreate
 * again. The get and close overrides only add synchronization on the helper instance before
 * calling the base class. Both tables carry a user_id column.
 */
package com.valsania.childpaint.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AkkSQLiteOpenHelper extends SQLiteOpenHelper {

	public static final String USER_INFO_TABLE = "userinfotable";// 数据库表的名字
	public static final String USER_ID = "user_id";
	
	/**
	 * Column names from COUPON_INFO_ID to COUPON_RATING belong to the coupon table; BUSINESS_ID,
	 * BUSINESS_NAME and USER_ID are shared with the card table.
	 */
	public static final String COUPON_INFO_TABLE = "couponinfotable";// 数据库表的名字
	public static final String COUPON_INFO_ID = "coupon_info_id";
	public static final String COUPON_ID = "coupon_id";
	public static final String AKK_COUPON_ID = "akk_coupon_id";
	public static final String AKK_COUPON_STATE = "akk_coupon_state";
	public static final String COUPON_TITLE = "coupon_title";
	public static final String BUSINESS_ID = "business_id";
	public static final String BUSINESS_LOGO = "business_logo";
	public static final String BUSINESS_NAME = "business_name";
	public static final String COUPON_BEGIN_DATETIME = "coupon_begin_datetime";
	public static final String COUPON_END_DATETIME = "coupon_end_datetime";
	public static final String COUPON_CONTENT = "coupon_content";
	public static final String COUPON_IMAGE = "coupon_image";
	public static final String COUPON_IMAGE_RATIO = "coupon_image_ratio";
	public static final String COUPON_VALUE_TYPE = "coupon_value_type";
	public static final String COUPON_VALUE = "coupon_value";
	public static final String GOODS_PRICE = "goods_price";
	public static final String ITEM_PRICE = "item_price";
	public static final String COUPON_APPLY_COUNT = "coupon_apply_count";
	public static final String COUPON_REQUIREMENT = "coupon_requirement";
	public static final String BRAND_ID = "brand_id";
	public static final String GROUP_ID = "group_id";
	public static final String ITEM_ID = "item_id";
	public static final String ARG1 = "arg1";
	public static final String ARG2 = "arg2";
	public static final String ARG3 = "arg3";
	public static final String COUPON_KEY = "coupon_key";
	public static final String STORE_COUNT = "store_count";
	public static final String COMMENT_COUNT = "comment_count";
	public static final String COUPON_RATING = "coupon_rating";
	
	
	/**
	 * Column names used by the card table, which also reuses BUSINESS_ID, BUSINESS_NAME and
	 * USER_ID from above.
	 */
	public static final String CARD_INFO_TABLE = "cardinfotable";// 数据库表的名字
	public static final String CARD_INFO_ID = "card_info_id";
	public static final String CARD_TYPE_ID = "card_type_id";
	public static final String CARD_LEVEL_NAME = "card_level_name";
	public static final String CARD_USAGE = "card_usage";
	public static final String CREDIT_TO_UPGRADE = "credit_to_upgrade";
	public static final String CARD_NEXT_LEVEL_NAME = "card_next_level_name";
	public static final String AKK_CARD_STATE = "akk_card_state";
	public static final String REAL_CARD_STATE = "real_card_state";
	public static final String CARD_RATING = "card_rating";
	public static final String CARD_COMMENT_COUNT = "card_comment_count";
	public static final String CARD_DUEDATE = "card_due_date";
	public static final String CARD_SURFACE_NUMBER = "card_surface_number";
	public static final String CARD_PRIVILEGES = "card_privileges";
	public static final String CARD_IMAGE = "card_image";
	public static final String CARD_CREDIT = "card_credit";
	public static final String CARD_NUMBER = "card_number";
	public static final String CARD_NAME = "card_name";
	public static final String CARD_UPGRADEABLE= "card_upgradeable";
	public static final String CARD_ISAVAILABLE= "card_isavailable";
	public static final String CARD_LASTUPDATEDATETIME= "card_last_update_datetime";
	public static final String CARD_ID= "card_id";

	/**
	 * Callers choose the file name and schema version; passing a higher version later is what
	 * makes onUpgrade run on devices that hold an older one.
	 */
	public AkkSQLiteOpenHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * synchronized makes calls on one helper instance wait for one another, so close cannot run
	 * while this class's getReadableDatabase or getWritableDatabase is in progress on another
	 * thread.
	 */
	@Override
	public synchronized void close() {
		super.close();
	}

	/**
	 * Opening may first run onCreate or onUpgrade; holding the lock keeps two threads from opening
	 * the same helper at the same time.
	 */
	@Override
	public synchronized SQLiteDatabase getReadableDatabase() {
		return super.getReadableDatabase();
	}

	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		return super.getWritableDatabase();
	}

	/**
	 * Runs once when the database file is created, and again from onUpgrade after the drops.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// CARD_INFO_ID as INTEGER PRIMARY KEY becomes the SQLite rowid, so an insert that leaves
		// it out gets a new unique number. VARCHAR columns take text affinity. IF NOT EXISTS keeps
		// a repeat call from failing on an existing table.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + CARD_INFO_TABLE +  
								" (" + CARD_INFO_ID + " INTEGER PRIMARY KEY,"  
								+ BUSINESS_ID + " VARCHAR,"
								+ BUSINESS_NAME + " VARCHAR,"  
								+ CARD_TYPE_ID + " VARCHAR,"  
								+ CARD_LEVEL_NAME + " VARCHAR,"  
								+ CARD_USAGE + " VARCHAR,"
								+ CREDIT_TO_UPGRADE + " VARCHAR,"  
								+ CARD_NEXT_LEVEL_NAME + " INTEGER,"
								+ AKK_CARD_STATE + " INTEGER,"  
								+ REAL_CARD_STATE + " VARCHAR,"  
								+ CARD_RATING + " VARCHAR,"
								+ CARD_COMMENT_COUNT + " VARCHAR,"
								+ CARD_DUEDATE + " VARCHAR,"  
								+ CARD_SURFACE_NUMBER + " VARCHAR,"
								+ CARD_PRIVILEGES + " VARCHAR,"  
								+ CARD_IMAGE + " VARCHAR,"
								+ CARD_CREDIT + " VARCHAR,"  
								+ CARD_NUMBER + " VARCHAR,"  
								+ CARD_NAME + " VARCHAR,"  
								+ CARD_UPGRADEABLE + " VARCHAR,"
								+ CARD_ISAVAILABLE + " VARCHAR,"
								+ CARD_LASTUPDATEDATETIME + " VARCHAR,"
								+ CARD_ID + " VARCHAR,"  
								+ USER_ID + " VARCHAR)");
		
		
		// Same pattern for coupons: COUPON_INFO_ID is the rowid key and USER_ID is the last
		// column.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + COUPON_INFO_TABLE +  
				" (" + COUPON_INFO_ID + " INTEGER PRIMARY KEY,"  
						+ COUPON_ID + " VARCHAR," 
						+ AKK_COUPON_ID + " INTEGER," 
						+ AKK_COUPON_STATE + " VARCHAR," 
						+ COUPON_TITLE + " VARCHAR," 
						+ BUSINESS_ID + " VARCHAR," 
						+ BUSINESS_LOGO + " VARCHAR," 
						+ BUSINESS_NAME + " VARCHAR," 
						+ COUPON_BEGIN_DATETIME + " VARCHAR," 
						+ COUPON_END_DATETIME + " VARCHAR," 
						+ COUPON_CONTENT + " VARCHAR," 
						+ COUPON_IMAGE + " FLOAT," 
						+ COUPON_IMAGE_RATIO + " VARCHAR," 
						+ COUPON_VALUE_TYPE + " VARCHAR," 
						+ COUPON_VALUE + " VARCHAR," 
						+ GOODS_PRICE + " VARCHAR," 
						+ ITEM_PRICE + " VARCHAR," 
						+ COUPON_APPLY_COUNT + " VARCHAR," 
						+ COUPON_REQUIREMENT + " VARCHAR," 
						+ BRAND_ID + " VARCHAR," 
						+ GROUP_ID + " VARCHAR," 
						+ ITEM_ID + " VARCHAR," 
						+ ARG1 + " VARCHAR," 
						+ ARG2 + " VARCHAR," 
						+ ARG3 + " VARCHAR," 
						+ COUPON_KEY + " VARCHAR," 
						+ STORE_COUNT + " VARCHAR," 
						+ COMMENT_COUNT + " VARCHAR," 
						+ COUPON_RATING + " VARCHAR," 
						+ USER_ID + " VARCHAR)"); 
		
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	/**
	 * An upgrade to any newer version discards every stored coupon and card row; nothing is copied
	 * over, so the tables come back empty.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS "+COUPON_INFO_TABLE);
		db.execSQL("DROP TABLE IF EXISTS "+ CARD_INFO_TABLE);
		// Recreates both tables from the current column list, so columns added to onCreate appear
		// after an upgrade.
		onCreate(db);
	}

}
