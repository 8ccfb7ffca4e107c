/*
 * Reads and writes rows in the flag, tb_setting and tb_reader_name tables of the DBhelper_flag
 * database. A caller must first run open() or openRead(); each builds a new helper and stores the
 * connection in database, and every other method except close() dereferences that field without a
 * null check. Query methods either return a Cursor already moved to its first row, which the
 * caller owns and must close, or copy one column into an ArrayList and close the cursor
 * themselves. SQL is built from DBhelper_flag's constants, with row ids and page numbers
 * concatenated and search text bound as parameters.
 */
package com.ralvelor.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class FlagAdapter
{

    /**
     * Null until open() or openRead(); every query and write below uses it.
     */
    public SQLiteDatabase database;
    /**
     * Each open(), openRead() and dbInit() replaces this with a fresh helper rather than the
     * DBhelper_flag singleton.
     */
    public DBhelper_flag dbhelper_flag;
    protected static final String TAG = "FlagAdapter";
    private Context ourcontext;

    private static FlagAdapter instance;

    public static synchronized FlagAdapter getInstance(Context context)
    {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (instance == null)
        {
            // Only the first context is kept; later calls get the same adapter whatever context
            // they pass.
            instance = new FlagAdapter(context.getApplicationContext());
        }
        return instance;
    }

    public FlagAdapter(Context c)
    {
        // Keeps the application context even when the constructor is called directly, so no
        // Activity is held.
        ourcontext = c.getApplicationContext();
    }

    public FlagAdapter open() throws SQLException
    {
        dbhelper_flag = new DBhelper_flag(ourcontext);
        // The first open runs DBhelper_flag.onCreate or onUpgrade; a file that cannot be opened
        // throws here, not in a later query.
        database = dbhelper_flag.getWritableDatabase();

        // Returning this allows chained calls such as open().readData().
        return this;
    }

    /*
     * create the database helper without opening the database
     */
    public void dbInit()
    {

        // Leaves database as it was; a later query still needs open() or openRead().
        dbhelper_flag = new DBhelper_flag(ourcontext);

    }
    public FlagAdapter openRead() throws SQLException
    {
        dbhelper_flag = new DBhelper_flag(ourcontext);
        // getReadableDatabase normally returns a writable connection and falls back to read-only
        // only when writing is impossible, so writes after openRead usually succeed.
        database = dbhelper_flag.getReadableDatabase();
        return this;
    }

    /*
     * close database opened for read
     */
    public FlagAdapter closeRead() throws SQLException
    {
        // Assumes an earlier open() or openRead(); unlike close(), it checks neither field for
        // null.
        database.close();
        dbhelper_flag.close();

        return this;
    }

    public void close()
    {
        // Each field is checked, so close() does nothing harmful on an adapter that was never
        // opened.
        if (database != null)
        {
            database.close();
        }
        if (dbhelper_flag != null)
        {
            dbhelper_flag.close();
        }
    }



    /**
     * Writes a flag row with flag_f_on set to flagTitleBy and flag_m_on left NULL. A null
     * page_sura or name_sura breaks NOT NULL; SQLiteDatabase.insert then returns -1 instead of
     * throwing, and this method returns nothing either way.
     */
    public void insertData(String page_sura, String name_sura, int flagTitleBy)
    {
        ContentValues cv = new ContentValues();

        /*
         * put(fileds) the fileds for insert into database
         *
         */

        cv.put(DBhelper_flag.FLAG_NUMPER_PAGE, page_sura);
        cv.put(DBhelper_flag.FLAG_NAME_SURA, name_sura);
        cv.put(DBhelper_flag.FLAG_F_ON, flagTitleBy);

        database.insert(DBhelper_flag.TABLE_FLAG, null, cv);

    }

    /**
     * Stores flagTitleBy in the INTEGER column flag_m_on: SQLite converts numeric text such as "1"
     * to 1 and keeps other text as text. flag_f_on stays NULL, so the flag_f_on = 1 queries below
     * never return these rows.
     */
    public void insertData2(String page_sura, String name_sura, String flagTitleBy)
    {
        ContentValues cv = new ContentValues();

        /*
         * put(fileds) the fileds for insert into database
         *
         */

        cv.put(DBhelper_flag.FLAG_NUMPER_PAGE, page_sura);
        cv.put(DBhelper_flag.FLAG_NAME_SURA, name_sura);
        cv.put(DBhelper_flag.FLAG_M_ON, flagTitleBy);

        database.insert(DBhelper_flag.TABLE_FLAG, null, cv);

    }

    /**
     * this method for search in table flag by input
     */

    public Cursor searchByInputFlag(String name_sura) throws SQLException
    {

        // Matches names that contain the input anywhere, sorts by page as text and caps the result
        // at 50 rows.
        String sql = "SELECT " + DBhelper_flag.FLAG_ID
                + "," + DBhelper_flag.FLAG_NUMPER_PAGE
                + "," + DBhelper_flag.FLAG_NAME_SURA
                + "," + DBhelper_flag.FLAG_F_ON
                + "," + DBhelper_flag.FLAG_M_ON
                + " from " + DBhelper_flag.TABLE_FLAG
                + " where " + DBhelper_flag.FLAG_NAME_SURA + " like ? ORDER BY "
                + DBhelper_flag.FLAG_NUMPER_PAGE + " ASC limit 50;";

        // The text is bound, not pasted, but % or _ in the input still act as LIKE wildcards, and
        // an empty string matches every row. SQLite LIKE ignores case only for ASCII letters.
        Cursor mCursor = database.rawQuery(sql, new String[] { "%" + name_sura + "%" });

        if (mCursor != null)
        {
            // On an empty result moveToFirst returns false and the cursor stays before the first
            // row, so callers must check getCount() before reading.
            mCursor.moveToFirst();
        }

        return mCursor;

    }

    public ArrayList<String> getAllNameSuraByflag()
    {
        try
        {
            ArrayList<String> flag_List = new ArrayList<String>();

            // Only rows with flag_f_on = 1, up to 610 of them, sorted by page text.
            String sql = "SELECT " + DBhelper_flag.FLAG_ID
                    + "," + DBhelper_flag.FLAG_NUMPER_PAGE
                    + "," + DBhelper_flag.FLAG_NAME_SURA
                    + "," + DBhelper_flag.FLAG_F_ON
                    + "," + DBhelper_flag.FLAG_M_ON
                    + " from " + DBhelper_flag.TABLE_FLAG
                    + " where " + DBhelper_flag.FLAG_F_ON + "=1 ORDER BY "
                    + DBhelper_flag.FLAG_NUMPER_PAGE + " ASC limit 610;";


            Cursor mCursor = database.rawQuery(sql, null);

            // An empty result gives an empty list, never null.
            if (mCursor.moveToFirst())
            {
                do
                {
                    // add the page column to the list
                    flag_List.add(mCursor.getString(1));
                } while (mCursor.moveToNext());
            }
            // Closed here because only the copied strings leave this method.
            mCursor.close();
            return flag_List;
        }
        catch (SQLException mSQLException)
        {
            Log.i(TAG, "getAllNameSura >>" + mSQLException.toString());
            // Rethrown after logging so the caller still sees the failure.
            throw mSQLException;
        }

    }

    public Cursor readData_f2() throws SQLException
    {

        // Builds the same query as readData_f: rows with flag_f_on = 1, sorted by page, at most
        // 50.
        String sql = "SELECT " + DBhelper_flag.FLAG_ID
                + "," + DBhelper_flag.FLAG_NUMPER_PAGE
                + "," + DBhelper_flag.FLAG_NAME_SURA
                + "," + DBhelper_flag.FLAG_F_ON
                + "," + DBhelper_flag.FLAG_M_ON
                + " from " + DBhelper_flag.TABLE_FLAG
                + " where " + DBhelper_flag.FLAG_F_ON + "=1 ORDER BY "
                + DBhelper_flag.FLAG_NUMPER_PAGE + " ASC limit 50;";

        Cursor mCursor = database.rawQuery(sql, null);

        if (mCursor != null)
        {
            mCursor.moveToFirst();
        }

        return mCursor;

    }

    /**
     * this method for search in table flag by page number
     */

    public Cursor searchByInputSura_f(int page_sura) throws SQLException
    {

        // The int is pasted into the SQL. Because page_sura has TEXT affinity, SQLite turns the
        // literal into text before comparing, so page 5 matches "5" but not "05".
        String sql_s = "SELECT " + DBhelper_flag.FLAG_ID
                + "," + DBhelper_flag.FLAG_NUMPER_PAGE
                + "," + DBhelper_flag.FLAG_NAME_SURA
                + "," + DBhelper_flag.FLAG_F_ON
                + "," + DBhelper_flag.FLAG_M_ON
                + " from " + DBhelper_flag.TABLE_FLAG
                + " where " + DBhelper_flag.FLAG_NUMPER_PAGE + "=" + page_sura + " ORDER BY "
                + DBhelper_flag.FLAG_NUMPER_PAGE + " ASC limit 50;";

        Cursor mCursor = database.rawQuery(sql_s, null);

        if (mCursor != null)
        {
            mCursor.moveToFirst();
        }

        return mCursor;

    }

    public Cursor searchByInputSura_f_ch(int page_sura) throws SQLException
    {

        // Adds flag_f_on = 1, so an empty cursor means the page has no row with that flag set.
        String sql_s = "SELECT " + DBhelper_flag.FLAG_ID
                + "," + DBhelper_flag.FLAG_NUMPER_PAGE
                + "," + DBhelper_flag.FLAG_NAME_SURA
                + "," + DBhelper_flag.FLAG_F_ON
                + "," + DBhelper_flag.FLAG_M_ON
                + " from " + DBhelper_flag.TABLE_FLAG
                + " where " + DBhelper_flag.FLAG_F_ON + "=1 AND " + DBhelper_flag.FLAG_NUMPER_PAGE + "=" + page_sura + " ORDER BY "
                + DBhelper_flag.FLAG_NUMPER_PAGE + " ASC limit 50;";

        Cursor mCursor = database.rawQuery(sql_s, null);

        if (mCursor != null)
        {
            mCursor.moveToFirst();
        }

        return mCursor;

    }

    /**
     * this method reads the flagged records
     */
    public Cursor readData_f() throws SQLException
    {

        String sql = "SELECT " + DBhelper_flag.FLAG_ID
                + "," + DBhelper_flag.FLAG_NUMPER_PAGE
                + "," + DBhelper_flag.FLAG_NAME_SURA
                + "," + DBhelper_flag.FLAG_F_ON
                + "," + DBhelper_flag.FLAG_M_ON
                + " from " + DBhelper_flag.TABLE_FLAG
                + " where " + DBhelper_flag.FLAG_F_ON + "=1 ORDER BY "
                + DBhelper_flag.FLAG_NUMPER_PAGE + " ASC limit 50;";

        Cursor mCursor = database.rawQuery(sql, null);

        if (mCursor != null)
        {
            mCursor.moveToFirst();
        }

        return mCursor;

    }

    /**
     * this method reads all records of table flag
     */
    public Cursor readData()
    {

        String[] cols = new String[]
                {

                        DBhelper_flag.FLAG_ID,
                        DBhelper_flag.FLAG_NUMPER_PAGE,
                        DBhelper_flag.FLAG_NAME_SURA

                };

        // No filter, order or limit: every flag row comes back, including rows with only flag_m_on
        // set. Only three columns are fetched, so the flag columns cannot be read from this
        // cursor.
        Cursor mCursor = database.query(DBhelper_flag.TABLE_FLAG,
                cols, null, null, null, null, null);
        if (mCursor != null)
        {
            mCursor.moveToFirst();
        }

        return mCursor;
    }

    //method update data record flag
    public int updateData(long rowIndex, String page_sura, String name_sura, int flagBy)
    {
        ContentValues args = new ContentValues();
        args.put(DBhelper_flag.FLAG_NUMPER_PAGE, page_sura);
        args.put(DBhelper_flag.FLAG_NAME_SURA, name_sura);
        args.put(DBhelper_flag.FLAG_F_ON, flagBy);
        // Matches by primary key, so this returns 1 when rowIndex exists and 0 otherwise;
        // flag_m_on is left unchanged.
        return database.update(DBhelper_flag.TABLE_FLAG, args,
                DBhelper_flag.FLAG_ID + " = " + rowIndex, null);

    }

    //method update data record flag
    public int updateData2(long rowIndex, String page_sura, String name_sura, String flagBy)
    {
        ContentValues args = new ContentValues();
        args.put(DBhelper_flag.FLAG_NUMPER_PAGE, page_sura);
        args.put(DBhelper_flag.FLAG_NAME_SURA, name_sura);
        args.put(DBhelper_flag.FLAG_M_ON, flagBy);
        // Same as updateData, but rewrites flag_m_on and leaves flag_f_on unchanged.
        return database.update(DBhelper_flag.TABLE_FLAG, args,
                DBhelper_flag.FLAG_ID + " = " + rowIndex, null);

    }

    //method delete data record
    public void deleteData(long rowIndex)
    {
        // Deletes at most one row, since _id is the primary key; an unknown id deletes nothing and
        // raises no error.
        database.delete(DBhelper_flag.TABLE_FLAG, DBhelper_flag.FLAG_ID
                + "=" + rowIndex, null);
    }
    // inSert DATA IN TABLE SETTING
    public void insertDataSetting(String reader_name, String name_page, int audio_continue, String type_memory)
    {
        // Each call adds another settings row rather than replacing one; the updateDataSetting
        // methods change an existing row by _id.
        ContentValues cv = new ContentValues();

        /*
         * put(fileds) the fileds for insert into database
         *
         */

        cv.put(DBhelper_flag.SETTING_READER_NAME, reader_name);
        cv.put(DBhelper_flag.SETTING_NAME_PAGE, name_page);
        cv.put(DBhelper_flag.SETTING_TYPE_MEMORY, type_memory);
        // audio_continue is the only nullable setting column; the other three must be non-null, or
        // the insert returns -1 and adds no row.
        cv.put(DBhelper_flag.SETTING_AUDIO_CONTINUE, audio_continue);

        database.insert(DBhelper_flag.TABLE_SETTING, null, cv);

    }
    //method update data record setting

	public int updateDataSetting(long rowIndex, String reader_name, String name_page, int audio_continue, String type_memory)
	{
		try
		{
			ContentValues args = new ContentValues();
			args.put(DBhelper_flag.SETTING_READER_NAME, reader_name);
			args.put(DBhelper_flag.SETTING_NAME_PAGE, name_page);
			args.put(DBhelper_flag.SETTING_TYPE_MEMORY, type_memory);
			args.put(DBhelper_flag.SETTING_AUDIO_CONTINUE, audio_continue);
			// Overwrites all four setting columns and returns the number of rows changed, which is
			// 0 for an unknown id.
			return database.update(DBhelper_flag.TABLE_SETTING, args,
					DBhelper_flag.SETTING_ID + " = " + rowIndex, null);
		}
		catch (SQLException mSQLException)
		{
			Log.i(TAG, "updateDataSetting >>" + mSQLException.toString());
			throw mSQLException;
		}

	}

    //method update reader name of setting record
    public int updateDataSetting_reader(long rowIndex, String reader_name)
    {
        try
        {
            ContentValues args = new ContentValues();
            args.put(DBhelper_flag.SETTING_READER_NAME, reader_name);
            // Changes only reader_name; the other setting columns keep their values.
            return database.update(DBhelper_flag.TABLE_SETTING, args,
                    DBhelper_flag.SETTING_ID + " = " + rowIndex, null);
        }
        catch (SQLException mSQLException)
        {
            Log.i(TAG, "updateDataSetting_reader >>" + mSQLException.toString());
            throw mSQLException;
        }


    }

    public int updateDataSetting_MEMORY(long rowIndex, String type_memory)
    {
        try
        {
            ContentValues args = new ContentValues();
            args.put(DBhelper_flag.SETTING_TYPE_MEMORY, type_memory);
            // Changes only type_memory; the other setting columns keep their values.
            return database.update(DBhelper_flag.TABLE_SETTING, args,
                    DBhelper_flag.SETTING_ID + " = " + rowIndex, null);
        }
        catch (SQLException mSQLException)
        {
            Log.i(TAG, "updateDataSetting_reader >>" + mSQLException.toString());
            throw mSQLException;
        }


    }

    public Cursor searchBySetting() throws SQLException
    {
        try
        {
            // With no ORDER BY, SQLite decides which row moveToFirst lands on.
            String sql = "SELECT " + DBhelper_flag.SETTING_ID
                    + "," + DBhelper_flag.SETTING_READER_NAME
                    + "," + DBhelper_flag.SETTING_NAME_PAGE
                    + "," + DBhelper_flag.SETTING_TYPE_MEMORY
                    + "," + DBhelper_flag.SETTING_AUDIO_CONTINUE
                    + " from " + DBhelper_flag.TABLE_SETTING

                    + " limit 50 ; ";

            Cursor mCursor = database.rawQuery(sql, null);

            if (mCursor != null)
            {
                mCursor.moveToFirst();
            }

            return mCursor;
        }
        catch (SQLException mSQLException)
        {
            Log.i(TAG, "searchBySetting >>" + mSQLException.toString());
            throw mSQLException;
        }


    }


    public Cursor DataByReaderName() throws SQLException
    {
        try
        {
            // Lists readers without the URL column, at most 50 and in no stated order.
            String sql = "SELECT " + DBhelper_flag.RN_ID
                    + "," + DBhelper_flag.RN_READER_NAME_AR
                    + "," + DBhelper_flag.RN_READER_NAME_EN
                    + " from " + DBhelper_flag.TABLE_READER_NAME

                    + " limit 50;";

            Cursor mCursor = database.rawQuery(sql, null);

            if (mCursor != null)
            {
                mCursor.moveToFirst();
            }

            return mCursor;
        }
        catch (SQLException mSQLException)
        {
            Log.i(TAG, "DataByReaderName >>" + mSQLException.toString());
            throw mSQLException;
        }


    }

    public Cursor searchByReaderName_AR(String name_reader) throws SQLException
    {
        try
        {
            String sql = "SELECT " + DBhelper_flag.RN_ID
                    + "," + DBhelper_flag.RN_READER_NAME_AR
                    + "," + DBhelper_flag.RN_READER_NAME_EN
                    + " from " + DBhelper_flag.TABLE_READER_NAME
                    + " where " + DBhelper_flag.RN_READER_NAME_AR + " like ?"
                    + " limit 50;";

            // Substring match on the Arabic name, with % and _ in the input acting as wildcards.
            Cursor mCursor = database.rawQuery(sql, new String[] { "%" + name_reader + "%" });

            if (mCursor != null)
            {
                mCursor.moveToFirst();
            }

            return mCursor;
        }
        catch (SQLException mSQLException)
        {
            Log.i(TAG, "searchByReaderName_AR >>" + mSQLException.toString());
            throw mSQLException;
        }


    }

    public Cursor searchByReaderName_EN(String name_reader) throws SQLException
    {
        try
        {
            String sql = "SELECT " + DBhelper_flag.RN_ID
                    + "," + DBhelper_flag.RN_READER_NAME_AR
                    + "," + DBhelper_flag.RN_READER_NAME_EN
                    + " from " + DBhelper_flag.TABLE_READER_NAME
                    + " where " + DBhelper_flag.RN_READER_NAME_EN + " like ?"
                    + " limit 50;";

            // Substring match on the English name; ASCII case is ignored, so "abd" matches "Abd".
            Cursor mCursor = database.rawQuery(sql, new String[] { "%" + name_reader + "%" });

            if (mCursor != null)
            {
                mCursor.moveToFirst();
            }

            return mCursor;
        }
        catch (SQLException mSQLException)
        {
            Log.i(TAG, "searchByReaderName_AR >>" + mSQLException.toString());
            throw mSQLException;
        }


    }

	/**
	 * this method insert data to table name reader
	 */
	public void insertDataReaderName(String name_ar, String name_en,String URL)
	{
		try
		{
			ContentValues cv = new ContentValues();

        /*
         * put(fileds) the fileds for insert into database
         *
         */

			cv.put(DBhelper_flag.RN_READER_NAME_AR, name_ar);
			cv.put(DBhelper_flag.RN_READER_NAME_EN, name_en);
			cv.put(DBhelper_flag.RN_READER_URL, URL);
			// A null argument breaks NOT NULL; insert then returns -1 rather than throwing, so the
			// catch below never sees it.
			database.insert(DBhelper_flag.TABLE_READER_NAME, null, cv);
		}
		catch (SQLException e)
		{

			Log.i(TAG, "insertDataReaderName >>" + e.toString());
			throw e;
		}

	}
	public ArrayList<String> getAllReaderName()
    {
        try
        {
            ArrayList<String> reader_List = new ArrayList<String>();

            // Only the Arabic names come back, sorted by that column and capped at 50.
            String sql="SELECT "+DBhelper_flag.RN_ID
                    + "," + DBhelper_flag.RN_READER_NAME_AR
                    + "," + DBhelper_flag.RN_READER_NAME_EN
                    + " from " + DBhelper_flag.TABLE_READER_NAME
                    +" ORDER BY " + DBhelper_flag.RN_READER_NAME_AR + " ASC limit 50;";


            Cursor mCursor = database.rawQuery(sql, null);

            // An empty table gives an empty list.
            if (mCursor.moveToFirst())
            {
                do
                {
                    // add the arabic reader name to the list
                    reader_List.add(mCursor.getString(1));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
            return reader_List;
        }
        catch (SQLException mSQLException)
        {
            Log.i(TAG, "getAllReaderName >>" + mSQLException.toString());
            throw mSQLException;
        }

    }

    public ArrayList<String> getAllReaderNameURL()
    {
        try
        {
            ArrayList<String> reader_List = new ArrayList<String>();

            // Keeps only rows whose URL contains the character 0 anywhere: a URL holding "10"
            // qualifies, while one with only other digits does not. The pattern is written into
            // the SQL, not bound.
            String sql="SELECT "+DBhelper_flag.RN_ID
                    + "," + DBhelper_flag.RN_READER_NAME_AR
                    + "," + DBhelper_flag.RN_READER_NAME_EN
                    + "," + DBhelper_flag.RN_READER_URL
                    + " from " + DBhelper_flag.TABLE_READER_NAME
                    +" where " + DBhelper_flag.RN_READER_URL +" like '%"+ "0" + "%'"+" ORDER BY " + DBhelper_flag.RN_READER_NAME_AR + " ASC limit 50;";


            Cursor mCursor = database.rawQuery(sql, null);

            if (mCursor.moveToFirst())
            {
                do
                {
                    // add the arabic reader name to the list
                    reader_List.add(mCursor.getString(1));
                } while (mCursor.moveToNext());
            }
            // Closed before returning; only the Arabic names from column 1 leave the method.
            mCursor.close();
            return reader_List;
        }
        catch (SQLException mSQLException)
        {
            Log.i(TAG, "getAllReaderNameURL >>" + mSQLException.toString());
            throw mSQLException;
        }

    }

}
