/*
 * Defines a local SQLite database with four tables, flag, flag_last, tb_setting and
 * tb_reader_name, and builds or migrates them through SQLiteOpenHelper. FlagAdapter pastes the
 * public table and column constants into its SQL, so renaming one here changes every query there.
 * getInstance keeps one helper bound to the application context, and the constructor stays public
 * for callers that build their own helper. Schema work happens lazily: on the first
 * getReadableDatabase or getWritableDatabase call, SQLiteOpenHelper compares the stored version
 * with DB_VERSION and runs onCreate or onUpgrade.
 */
package com.ralvelor.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBhelper_flag extends SQLiteOpenHelper
{

	/**
	 * Created lazily; because getInstance is synchronized, two threads cannot each build one.
	 */
	private static DBhelper_flag instance;

	public static synchronized DBhelper_flag getInstance(Context context)
	{

		// Use the application context, which will ensure that you
		// don't accidentally leak an Activity's context.
		if (instance == null)
		{
			// Only the first caller's context is used; later calls return the cached helper
			// whatever context they pass.
			instance = new DBhelper_flag(context.getApplicationContext());
		}
		return instance;
	}
	/*
	 * database constructor
	 */
	public DBhelper_flag(Context context)
	{
		super(context, DB_NAME, null, DB_VERSION);

	}

	/*
	 * 
	 * member table
	 * 
	 * 
	 */
	public static final String TABLE_FLAG = "flag";
	public static final String FLAG_ID = "_id";
	public static final String FLAG_NAME_SURA = "sura";
	/**
	 * Pages are stored as TEXT, so ORDER BY on this column is lexical: "100" sorts before "20".
	 */
	public static final String FLAG_NUMPER_PAGE = "page_sura";

	/**
	 * Both flag columns are nullable; each FlagAdapter insert path fills one of them and leaves
	 * the other NULL.
	 */
	public static final String FLAG_F_ON = "flag_f_on";
	public static final String FLAG_M_ON = "flag_m_on";
	
	
	/**
	 * flag_last reuses the strings "sura" and "page_sura" and takes its key column from FLAG_ID.
	 */
	public static final String TABLE_FLAG_LAST = "flag_last";
	public static final String FLAG_NAME_SURA_LAST = "sura";
	public static final String FLAG_NUMPER_PAGE_LAST = "page_sura";
	
	public static final String TABLE_SETTING = "tb_setting";
	public static final String SETTING_ID = "_id";
	public static final String SETTING_READER_NAME = "reader_name";
	public static final String SETTING_NAME_PAGE = "name_page";
	public static final String SETTING_TYPE_MEMORY = "type_memory";
	public static final String SETTING_AUDIO_CONTINUE = "audio_continue";
	
	public static final String TABLE_READER_NAME = "tb_reader_name";
	public static final String RN_ID = "_id";
	public static final String RN_READER_NAME_AR = "reader_name_ar";
	public static final String RN_READER_NAME_EN = "reader_name_en";
	public static final String RN_READER_URL = "reader_URL";
	
	static final String DB_NAME = "flagdb";
	/**
	 * Raising this number makes the next open call onUpgrade, with the stored version as
	 * oldVersion.
	 */
	static final int DB_VERSION = 5;


	/*
	 * sql create table for all database and table
	 */

	private static final String CREATE_TABLE_FLAG = "create table " + TABLE_FLAG + "("
			+ FLAG_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + FLAG_NAME_SURA + " TEXT NOT NULL,"
			+ FLAG_NUMPER_PAGE + " TEXT NOT NULL," + FLAG_F_ON + " INTEGER NULL,"
			+ FLAG_M_ON + " INTEGER NULL" +
			");";
	
	
	private static final String CREATE_TABLE_FLAG_LAST = "create table " + TABLE_FLAG_LAST + "("
			+ FLAG_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + FLAG_NAME_SURA_LAST + " TEXT NOT NULL,"
			+ FLAG_NUMPER_PAGE_LAST + " TEXT NOT NULL" +
			");";
	
	
	
	private static final String CREATE_TABLE_SETTING = "create table " + TABLE_SETTING + "("
			+ SETTING_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + SETTING_READER_NAME + " TEXT NOT NULL,"
			+ SETTING_NAME_PAGE + " TEXT NOT NULL," + SETTING_TYPE_MEMORY + " TEXT NOT NULL,"
			+ SETTING_AUDIO_CONTINUE + " INTEGER NULL" +
			");";
	
	
	
	private static final String CREATE_TABLE_READER_NAME = "create table " + TABLE_READER_NAME + "("
			+ RN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + RN_READER_NAME_AR + " TEXT NOT NULL,"
			+ RN_READER_NAME_EN + " TEXT NOT NULL," + RN_READER_URL + " TEXT NOT NULL" +
			");";
	
	
	

	/*
	 * create all table of database
	 * 
	 */

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(CREATE_TABLE_FLAG);
		db.execSQL(CREATE_TABLE_FLAG_LAST);
		db.execSQL(CREATE_TABLE_SETTING);
		db.execSQL(CREATE_TABLE_READER_NAME);
	}

	/*
	 * on upgrade method for all table database  
	 * 
	 * 
	 */

	 @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
// versions below 3 get all tables recreated
	        if(oldVersion<3){
	            // Example: from version 2 all four tables are dropped and onCreate recreates them
	            // empty, so saved flags and settings are lost.
	            db.execSQL("DROP TABLE IF EXISTS " + TABLE_FLAG);
	            db.execSQL("DROP TABLE IF EXISTS " + TABLE_FLAG_LAST);
			    if(oldVersion>1){
				    db.execSQL("DROP TABLE IF EXISTS " + TABLE_SETTING);
				    db.execSQL("DROP TABLE IF EXISTS " + TABLE_READER_NAME);
			    }
			//create tables
	            onCreate(db);
	        }
	        else {
				// From version 3 or 4 only the reader table is rebuilt, and it comes back empty;
				// flags and settings survive, but reader rows must be inserted again.
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_READER_NAME);
				db.execSQL(CREATE_TABLE_READER_NAME);
			}
	    }

}
