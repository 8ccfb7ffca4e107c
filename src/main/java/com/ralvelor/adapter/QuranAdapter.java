/*
 * Gives read access to a bundled SQLite database with a sura-name table (quran_name_sura) and a
 * verse table (quran_ex), and turns its queries into Cursors, string lists or string arrays. A
 * caller gets the shared instance, calls createDatabase, then open or openRed to set mDb, and only
 * then queries. Every query and the insert read mDb, so calling them before open throws
 * NullPointerException. Most queries choose the name column from two locale flags: an Arabic
 * locale reads the sura column and any other locale reads sura_en. Methods that return a Cursor
 * leave closing it to the caller, while methods that return a list or array close their own
 * cursor.
 */
package com.ralvelor.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuranAdapter {
    protected static final String TAG = "Qurandapter";
    /**
     * Both flags are computed once, when the instance is built. getInstance keeps a single
     * instance, so a locale change after that does not alter them. At most one flag can be true;
     * with neither true (for example, a French locale), queries take the English branch.
     */
    public  boolean isLang = Locale.getDefault().getLanguage().equals("en");
    public  boolean isLangAr = Locale.getDefault().getLanguage().equals("ar");
    private final Context mContext;
    /**
     * Null until open or openRed runs; every query uses this handle.
     */
    private SQLiteDatabase mDb;
    private DataBaseHelper mDbHelper;

    private static QuranAdapter instance;

    /**
     * Holds the last cursor made by getDataCursor. getAllNumberAyaAndSuraB closes that same
     * cursor, so afterwards this field refers to a closed cursor.
     */
    private Cursor mCur2;

    /**
     * Builds the helper but opens nothing. The constructor is public, so callers can also create
     * instances outside the shared one.
     */
    public  QuranAdapter(Context context)
    {
        this.mContext = context;
        mDbHelper = new DataBaseHelper(mContext);
    }
    /**
     * Lazily creates the shared instance under the class lock. It stores the application context
     * instead of cx, and later calls ignore their argument.
     */
    public static synchronized QuranAdapter getInstance(Context cx)
    {
        if(instance==null)
            instance=new QuranAdapter(cx.getApplicationContext());
        return instance;
    }

    /**
     * An IOException from the helper is logged and rethrown as java.lang.Error. Because Error is
     * unchecked and is not an Exception, a catch (Exception) in the caller will not stop it.
     * Returns this so calls can be chained into open().
     */
    public QuranAdapter createDatabase() throws SQLException
    {
        try
        {
            mDbHelper.createDataBase();
        }
        catch (IOException mIOException)
        {
            Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }
    /**
     * Opens through the helper, closes the helper, and then takes a fresh readable handle into
     * mDb, so queries use that last handle. An SQLException is logged and rethrown unchanged.
     */
    public QuranAdapter open() throws SQLException
    {
        try
        {
            mDbHelper.openDataBase();
            mDbHelper.close();
            mDb = mDbHelper.getReadableDatabase();
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "open >>"+ mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }
    /**
     * Follows the same steps as open, but the first step goes through the helper's
     * openDataBaseRed.
     */
    public QuranAdapter openRed() throws SQLException
    {
        try
        {
            mDbHelper.openDataBaseRed();
            mDbHelper.close();
            mDb = mDbHelper.getReadableDatabase();
        }
        catch (SQLException mSQLException)
        {
            Log.e(TAG, "open >>"+ mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }

    /**
     * The null checks let close run even when open never succeeded.
     */
    public void close()
    {
        if(mDb!=null)
            mDb.close();
        if(mDbHelper!=null)
            mDbHelper.close();
    }
    /**
     * Closes only mDb and leaves the helper alone. It throws NullPointerException if open was
     * never called.
     */
    public void closeRead(){mDb.close();}

    /**
     * The input is bound as a parameter, and SQLite concatenation wraps it as '%' || ? || '%',
     * which gives a substring match: "ra" becomes the pattern "%ra%". Any % or _ typed by the user
     * acts as a wildcard too. There are at most 50 rows. With no match, moveToFirst returns false
     * and the cursor stays before the first row, so callers should check getCount.
     */
    public Cursor searchByInputSura(String search) throws SQLException
    {
        Cursor mCur = null;
        try
        {
            String sura=isLang?
                    "SELECT sura as _id,sura_en as sura, page_sura from quran_name_sura where sura_en like '%' || ? || '%' limit 50;"
                   : isLangAr?"SELECT sura as _id,sura , page_sura from quran_name_sura where sura like '%' || ? || '%' limit 50;":
                    "SELECT sura as _id,sura_en as sura, page_sura from quran_name_sura where sura_en like '%' || ? || '%' limit 50;";
            mCur = mDb.rawQuery(sura, new String[]{search});
            if (mCur != null)
            {
                mCur.moveToFirst();
            }
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            // Rethrows unchanged; the catch adds no handling.
            throw mSQLException;
        }
    }
    /**
     * page_sura is matched as text with LIKE, so input "1" matches pages 1, 10, 21, 100 and so on.
     * The page number is aliased to _id, as Android's CursorAdapter requires. Because DISTINCT
     * covers page, sura number and name together, a page holding two suras gives two rows with the
     * same _id.
     */
    public Cursor searchByInputSuraByPage(String search) throws SQLException
    {
        Cursor mCur = null;
        try
        {
            String page=isLang?
                    "SELECT DISTINCT quran_ex.page_sura as _id,quran_ex.page_sura, quran_ex.sura as sura_id,quran_name_sura.sura_en as sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura  WHERE quran_ex.page_sura like '%' || ? || '%' limit 50;"
                    : isLangAr?"SELECT DISTINCT quran_ex.page_sura as _id,quran_ex.page_sura, quran_ex.sura as sura_id,quran_name_sura.sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura  WHERE quran_ex.page_sura like '%' || ? || '%' limit 50;" 	:
                    "SELECT DISTINCT quran_ex.page_sura as _id,quran_ex.page_sura, quran_ex.sura as sura_id,quran_name_sura.sura_en as sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura  WHERE quran_ex.page_sura like '%' || ? || '%' limit 50;";
            mCur = mDb.rawQuery(page, new String[]{search});
            if (mCur != null)
            {
                mCur.moveToFirst();
            }
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            throw mSQLException;
        }
    }

    /**
     * The search runs against nass_safy, while text, aya, page and the joined sura name come back
     * for display. Results are limited to 50 rows.
     */
    public Cursor searchByInputAya(String search) throws SQLException
    {
        Cursor mCur = null;
        try
        {
            String aya=isLang?
                    "SELECT quran_ex._id, quran_ex.nass_safy, quran_ex.page_sura,quran_ex.aya,quran_ex.text, quran_ex.sura as sura_id,quran_name_sura.sura_en as sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura  where nass_safy like '%' || ? || '%' limit 50;"
                    : isLangAr?"SELECT quran_ex._id, quran_ex.nass_safy, quran_ex.page_sura,quran_ex.aya,quran_ex.text, quran_ex.sura as sura_id,quran_name_sura.sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura  where nass_safy like '%' || ? || '%' limit 50;" :
                    "SELECT quran_ex._id, quran_ex.nass_safy, quran_ex.page_sura,quran_ex.aya,quran_ex.text, quran_ex.sura as sura_id,quran_name_sura.sura_en as sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura  where nass_safy like '%' || ? || '%' limit 50;";
            mCur = mDb.rawQuery(aya, new String[]{search});
            if (mCur != null)
            {
                mCur.moveToFirst();
            }
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            throw mSQLException;
        }
    }

    /**
     * isLang||!isLangAr reduces to !isLangAr, because both flags cannot be true at once. Only an
     * Arabic locale reads the Arabic column.
     */
    public Cursor searchSura() throws SQLException
    {
        Cursor mCur = null;
        try
        {
            String sura=isLang||!isLangAr?
                    "SELECT _id, sura_en as sura, page_sura from quran_name_sura limit 50"
                    :
                    "SELECT _id, sura, page_sura from quran_name_sura limit 50";
            mCur = mDb.rawQuery(sura,null);
            if (mCur != null)
            {
                mCur.moveToFirst();
            }
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            throw mSQLException;
        }
    }
    /**
     * Returns the first 50 joined verse rows. There is no ORDER BY, so the row order is whatever
     * SQLite produces.
     */
    public Cursor searchAya() throws SQLException
    {
        Cursor mCur = null;
        try
        {
            String aya=isLang||!isLangAr?
                    "SELECT quran_ex._id, quran_ex.nass_safy, quran_ex.page_sura,quran_ex.aya,quran_ex.text, quran_ex.sura as sura_id,quran_name_sura.sura_en as sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura limit 50;"
                    :
                    "SELECT quran_ex._id, quran_ex.nass_safy, quran_ex.page_sura,quran_ex.aya,quran_ex.text, quran_ex.sura as sura_id,quran_name_sura.sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura limit 50;";
            mCur = mDb.rawQuery(aya,null);
            if (mCur != null)
            {
                mCur.moveToFirst();
            }
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            throw mSQLException;
        }
    }

    /**
     * WHERE 1 is always true, so this lists distinct page/sura pairs, capped at 50 rows.
     */
    public Cursor searchPage() throws SQLException
    {
        Cursor mCur = null;
        try
        {
            String page=isLang||!isLangAr?
                    "SELECT DISTINCT quran_ex.page_sura as _id,quran_ex.page_sura, quran_ex.sura as sura_id,quran_name_sura.sura_en as sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura WHERE 1 limit 50"
                    :
                    "SELECT DISTINCT quran_ex.page_sura as _id,quran_ex.page_sura, quran_ex.sura as sura_id,quran_name_sura.sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura WHERE 1 limit 50";
            mCur = mDb.rawQuery(page,null);
            if (mCur != null)
            {
                mCur.moveToFirst();
            }
            return mCur;
        }
        catch (SQLException mSQLException)
        {
            throw mSQLException;
        }
    }

    /**
     * On a fresh cursor, moveToNext lands on the first row, just as moveToFirst would. This reads
     * every sura row, with no limit.
     */
    public Cursor getTestData(){
        try{
            String sql = isLang||!isLangAr?"SELECT _id, sura_en as sura, page_sura FROm quran_name_sura":
                    "SELECT _id, sura, page_sura FROm quran_name_sura";
            Cursor cursor = mDb.rawQuery(sql, null);
            if(cursor != null){
                cursor.moveToNext();
            }
            return cursor;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * id is bound as a string parameter. The cursor is left on the first matching row, or before
     * the first row if there is none.
     */
    public Cursor getNameSuraData(String id){
        try{
            String sql = isLang?"SELECT _id, sura_en as sura, page_sura FROm quran_name_sura where _id=?":
                    isLangAr?"SELECT _id, sura, page_sura FROm quran_name_sura where _id=?":
                            "SELECT _id, sura_en as sura, page_sura FROm quran_name_sura where _id=?";
            Cursor cursor = mDb.rawQuery(sql, new String[]{id});
            if(cursor != null){
                cursor.moveToNext();
            }
            return cursor;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getNameSuraData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    public Cursor getAllPageANDSuraData(){
        try{
            String sql = isLang||!isLangAr?"SELECT _id, sura_en as sura, page_sura FROm quran_name_sura":
                    "SELECT _id, sura, page_sura FROm quran_name_sura";
            Cursor cursor = mDb.rawQuery(sql, null);
            if(cursor != null){
                cursor.moveToFirst();
            }
            return cursor;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getAllPageANDSuraData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * Adds the name in the other language as sura_down. English and other locales get sura =
     * English and sura_down = Arabic, while an Arabic locale gets the reverse.
     */
    public Cursor getAllPageANDSuraDataDown(){
        try{
            String sql = isLang?"SELECT _id, sura_en as sura,sura as sura_down,page_sura FROm quran_name_sura":
                    isLangAr?"SELECT _id, sura,sura_en as sura_down, page_sura FROm quran_name_sura":
                            "SELECT _id, sura_en as sura, sura as sura_down,page_sura FROm quran_name_sura";
            Cursor cursor = mDb.rawQuery(sql, null);
            if(cursor != null){
                cursor.moveToFirst();
            }
            return cursor;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getAllPageANDSuraData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * Builds one label per page, with page p's label at index p-1. This relies on rows arriving in
     * ascending page order, with pages numbered from 1 and no gaps. DISTINCT applies to the whole
     * row despite the parentheses around page_sura. Columns are 0 = page, 1 = sura number and 2 =
     * name.
     */
    public ArrayList<String> getAllNameSuraandPage(){
        try{
            String sql = isLang||!isLangAr?"SELECT DISTINCT (quran_ex.page_sura), quran_ex.sura as sura_id,quran_name_sura.sura_en as sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura WHERE 1 ":
                    "SELECT DISTINCT (quran_ex.page_sura), quran_ex.sura as sura_id,quran_name_sura.sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura WHERE 1 ";
            ArrayList<String> nameSura = new ArrayList<String>();
            Cursor cursor = mDb.rawQuery(sql, null);
            String nameTemp,nameTemp2,nameTemp3,pageTemp;
            nameTemp2 = "";
            nameTemp3 = "";
            // page0 holds the last page seen. countIplus counts the extra suras on that page,
            // nameTemp3 holds its first name and nameTemp2 its second.
            Integer countIplus=0,page0=0;
            if(cursor.moveToFirst()){
                do {
                    pageTemp = cursor.getString(0);
                    nameTemp =  cursor.getString(2);
                    // Integer.valueOf throws NumberFormatException if a page value is not numeric.
                    Integer i = Integer.valueOf(pageTemp);
                    // A higher page number starts a new entry. For example, page 604 with suras A,
                    // B and C becomes "A" on the first row, "B - A" on the second and "C - A - B"
                    // on the third.
                    if(page0<i){
                        nameSura.add(nameTemp);
                        nameTemp3  = nameTemp;
                        nameTemp2="";
                        countIplus=0;
                        page0=i;
                    }else{
                        // further suras on the same page are joined into that page's entry
                        countIplus++;

                        if(countIplus==1){
                            // page0-1 is an int expression, so this calls remove(int) by index,
                            // not remove(Object).
                            nameSura.remove(page0-1);
                            nameSura.add(page0-1,nameTemp+" - "+nameTemp3);
                            nameTemp2  = nameTemp;
                        }else{
                            nameSura.remove(page0-1);
                            nameSura.add(page0-1,nameTemp+" - "+nameTemp3+" - "+nameTemp2);
                            // After a third name, the counter and both saved names reset. A fourth
                            // sura on the same page would therefore start again at the two-name
                            // branch with empty saved names.
                            nameTemp2="";
                            nameTemp3="";
                            countIplus=0;
                        }
                    }
                }while(cursor.moveToNext());
            }

            cursor.close();
            return nameSura;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getAllNameSura >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * Uses the same page-label loop as getAllNameSuraandPage, but with the opposite language:
     * non-Arabic locales read the Arabic sura column, and an Arabic locale reads sura_en.
     */
    public ArrayList<String> getAllNameSuraandPageDown(){
        try{
            String sql = !isLangAr?"SELECT DISTINCT (quran_ex.page_sura), quran_ex.sura as sura_id,quran_name_sura.sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura WHERE 1 ":
                    "SELECT DISTINCT (quran_ex.page_sura), quran_ex.sura as sura_id,quran_name_sura.sura_en as sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura WHERE 1 ";
            ArrayList<String> nameSura = new ArrayList<String>();
            Cursor cursor = mDb.rawQuery(sql, null);
            String nameTemp,nameTemp2,nameTemp3,pageTemp;
            nameTemp2 = "";
            nameTemp3 = "";
            Integer countIplus=0,page0=0;
            if(cursor.moveToFirst()){
                do {
                    pageTemp = cursor.getString(0);
                    nameTemp =  cursor.getString(2);
                    Integer i = Integer.valueOf(pageTemp);
                    if(page0<i){
                        nameSura.add(nameTemp);
                        nameTemp3  = nameTemp;
                        nameTemp2="";
                        countIplus=0;
                        page0=i;
                    }else{
                        // further suras on the same page are joined into that page's entry
                        countIplus++;

                        if(countIplus==1){
                            nameSura.remove(page0-1);
                            nameSura.add(page0-1,nameTemp+" - "+nameTemp3);
                            nameTemp2  = nameTemp;
                        }else{
                            nameSura.remove(page0-1);
                            nameSura.add(page0-1,nameTemp+" - "+nameTemp3+" - "+nameTemp2);
                            nameTemp2="";
                            nameTemp3="";
                            countIplus=0;
                        }
                    }
                }while(cursor.moveToNext());
            }

            cursor.close();
            return nameSura;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getAllNameSura >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * page is an int, so only digits go into the quoted literal. Without wildcards, LIKE on it
     * acts as an equality test. sura is bound as a parameter. The method returns column 2, the aya
     * numbers, as strings. add(i, ...) with i equal to the list size is the same as appending.
     */
    public ArrayList<String> getAllNumberAyaAndPage(int page,String sura){
        try{
            String sql = "SELECT DISTINCT (page_sura), sura,aya FROm quran_ex WHERE page_sura like '"+page+"' And sura like ?";
            ArrayList<String> nameAya = new ArrayList<String>();
            Cursor cursor = mDb.rawQuery(sql, new String[]{sura});
            String nameTemp;
            int i=0;
            if(cursor.moveToFirst()){
                do {
                    nameTemp =  cursor.getString(2);
                    nameAya.add(i,nameTemp);
                    i++;
                }while(cursor.moveToNext());
            }
            cursor.close();
            return nameAya;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getAllNameSura >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Returns column 1, the sura numbers found on the page. Because DISTINCT covers (page, sura)
     * pairs, each sura appears once.
     */
    public ArrayList<String> getAllNumberSuraAndPage(int page){
        try{
            String sql = "SELECT DISTINCT (page_sura), sura FROm quran_ex WHERE page_sura like '"+page+"'";
            ArrayList<String> nameAya = new ArrayList<String>();
            Cursor cursor = mDb.rawQuery(sql, null);
            String nameTemp;
            int i=0;
            if(cursor.moveToFirst()){
                do {
                    nameTemp =  cursor.getString(1);
                    nameAya.add(i,nameTemp);
                    i++;
                }while(cursor.moveToNext());
            }
            cursor.close();
            return nameAya;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getAllNameSura >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * Turns each verse on the page into a six-character key: the sura number zero-padded to three
     * digits, followed by the aya number padded the same way. For example, sura 2, aya 255 gives
     * "002255", and sura 114, aya 1 gives "114001". Numbers that already have three or more digits
     * are left unpadded.
     */
    public ArrayList<String> getAllNumberAyaAndSura(int page){
        try{

            String sql = "SELECT page_sura, sura,aya FROm quran_ex WHERE page_sura = '"+page+"'";
            ArrayList<String> nameAya = new ArrayList<String>();
            Cursor cursor = mDb.rawQuery(sql, null);
            String suraTemp,ayaTemp;
            if(cursor.moveToFirst()){
                do {
                    suraTemp = cursor.getString(1);
                    ayaTemp =  cursor.getString(2);
                    if(ayaTemp.length()==1){
                        ayaTemp = "00"+ayaTemp;
                    }else if(ayaTemp.length()==2){
                        ayaTemp = "0"+ayaTemp;
                    }
                    if(suraTemp.length()==1){
                        suraTemp = "00"+suraTemp;
                    }else if(suraTemp.length()==2){
                        suraTemp = "0"+suraTemp;
                    }
                    ayaTemp =suraTemp+ayaTemp;
                    nameAya.add(ayaTemp);
                }while(cursor.moveToNext());
            }

            cursor.close();
            return nameAya;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getAllNameSura >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * BETWEEN is inclusive, so page1 = 3 and page2 = 5 covers pages 3, 4 and 5. The cursor is kept
     * in the mCur2 field and left on its first row.
     */
    public Cursor getDataCursor(int page1,int page2){
        try{
            String sql = "SELECT page_sura, sura,aya FROm quran_ex WHERE page_sura BETWEEN '"+page1+"' AND '"+page2+"' ";
            mCur2 = mDb.rawQuery(sql, null);
            if (mCur2 != null) {
                mCur2.moveToNext();
            }
            return mCur2;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * The array is sized from getCount, and each row fills one slot, so it always ends up full.
     * Keys are padded as in getAllNumberAyaAndSura; for example, sura 18, aya 7 gives "018007".
     */
    public String[] getAllNumberAyaAndSuraB(int page1,int page2){
        String[] nameAya;
        try{
            Cursor mCur2 = getDataCursor( page1, page2);
            String suraTemp,ayaTemp;
            nameAya= new String[mCur2.getCount()];
            int i=0;
            // moveToFirst puts the cursor back on the first row, whatever position getDataCursor
            // left it at.
            if(mCur2.moveToFirst()){
                do {
                    suraTemp = mCur2.getString(1);
                    ayaTemp = mCur2.getString(2);
                    if (ayaTemp.length() == 1) {
                        ayaTemp = "00" + ayaTemp;
                    } else if (ayaTemp.length() == 2) {
                        ayaTemp = "0" + ayaTemp;
                    }
                    if (suraTemp.length() == 1) {
                        suraTemp = "00" + suraTemp;
                    } else if (suraTemp.length() == 2) {
                        suraTemp = "0" + suraTemp;
                    }
                    ayaTemp = suraTemp + ayaTemp;
                    nameAya[i]=ayaTemp;
                    i++;
                }while(mCur2.moveToNext());
            }
            // The local mCur2 hides the field but is the same cursor, so closing it here also
            // closes the field's cursor.
            mCur2.close();
            return nameAya;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getAllNameSura >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * Makes the same query as searchPage but with no row limit.
     */
    public Cursor getAllPageANDSuraDataNew() {
        try {
            String sql = isLang || !isLangAr ? "SELECT DISTINCT quran_ex.page_sura as _id,quran_ex.page_sura, quran_ex.sura as sura_id,quran_name_sura.sura_en as sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura WHERE 1 " :
                    "SELECT DISTINCT quran_ex.page_sura as _id,quran_ex.page_sura, quran_ex.sura as sura_id,quran_name_sura.sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura WHERE 1 ";
            Cursor cursor = mDb.rawQuery(sql, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            return cursor;
        } catch (SQLException mSQLException) {
            Log.e(TAG, "getAllPageANDSuraDataNew >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * Because qe._id is selected, DISTINCT only drops rows that are identical in all three
     * columns. Otherwise each verse row yields its own row.
     */
    public Cursor getAllPageANDSuraDataNew2() {
        try {
            String sql = isLang || !isLangAr ? "SELECT DISTINCT  qe._id,qe.page_sura, qn.sura_en as sura FROm quran_name_sura qn INNER JOIN quran_ex AS qe ON qn._id=qe.sura WHERE 1 " :
                    "SELECT DISTINCT  qe._id,qe.page_sura, qn.sura FROm quran_name_sura qn INNER JOIN quran_ex AS qe ON qn._id=qe.sura WHERE 1 ";
            Cursor cursor = mDb.rawQuery(sql, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            return cursor;
        } catch (SQLException mSQLException) {
            Log.e(TAG, "getAllPageANDSuraDataNew2 >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Returns up to 100 joined verse rows. Logging column 1 needs a row: on an empty result,
     * getString throws CursorIndexOutOfBoundsException because the cursor is not on a row.
     */
    public Cursor getAllPageANDjosaData() {
        try {
            String sql = isLang || !isLangAr ? "SELECT quran_ex._id, quran_ex.nass_safy, quran_ex.page_sura,quran_ex.aya,quran_ex.text, quran_ex.sura as sura_id,quran_name_sura.sura_en as sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura limit 100":
                    "SELECT quran_ex._id, quran_ex.nass_safy, quran_ex.page_sura,quran_ex.aya,quran_ex.text, quran_ex.sura as sura_id,quran_name_sura.sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura limit 100";
            Cursor cursor = mDb.rawQuery(sql, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            Log.i(TAG, "getAllPageANDjosaData >>"+cursor.getString(1));
            return cursor;
        } catch (SQLException mSQLException) {
            Log.e(TAG, "getAllPageANDjosaData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * Looks up an exact name in the locale's column, as an equality match rather than a LIKE. The
     * cursor is left on the first match, if there is one.
     */
    public Cursor getPageSuraDataFromName(String name){
        try{
            String sql = isLang?"SELECT _id, sura_en as sura, page_sura FROm quran_name_sura where sura_en=? limit 610":
                    isLangAr?"SELECT _id, sura, page_sura FROm quran_name_sura where sura=? limit 610":
                            "SELECT _id, sura_en as sura, page_sura FROm quran_name_sura where sura_en=? limit 610";
            Cursor cursor = mDb.rawQuery(sql, new String[]{name});
            if(cursor != null){
                cursor.moveToNext();
            }
            return cursor;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getPageSuraDataFromName >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * pageSura is concatenated into the SQL text. A null value becomes "page_sura=null", which in
     * SQL matches no row. The cursor is left on the page's first verse row.
     */
    public Cursor getPageSuraData(Integer pageSura){
        try{
            String sql = "SELECT _id, sura, aya, text, nass_safy, page_sura FROm quran_ex where page_sura="+pageSura;
            Cursor cursor = mDb.rawQuery(sql, null);
            if(cursor != null){
                cursor.moveToNext();
            }
            return cursor;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getPageSuraData >>" + mSQLException.toString());
            throw mSQLException;
        } }
    /**
     * Stores Name in sura and Title in page_sura of the Employees table. insert returns -1 on
     * failure, which makes the result false. Any exception is logged at debug level, and the
     * method then returns false.
     */
    public boolean SaveEmployee(String Name,String Title){
        boolean createSuccessful = false;
        try {

            ContentValues initialValues = new ContentValues();
            initialValues.put("sura", Name);
            initialValues.put("page_sura", Title);
            createSuccessful = this.mDb.insert("Employees", null,initialValues) != -1;
            Log.d("SaveEmployee", "informationsaved");
            return createSuccessful;
        } catch (Exception e) {
            Log.d("SaveEmployee", e.toString());
        }
        return createSuccessful;
    }

    public List<String> getAllNameSura(){
        try{
            // !isLang&&isLangAr is the same as isLangAr, so only an Arabic locale reads the Arabic
            // names. The method collects column 1, the name, for every sura, with no limit.
            String sura= !isLang&&isLangAr?
                    "SELECT _id, sura,page_sura FROm quran_name_sura":
                    "SELECT _id, sura_en as sura,page_sura FROm quran_name_sura";
            List<String> nameSura = new ArrayList<String>();
            Cursor cursor = mDb.rawQuery(sura, null);
            if(cursor.moveToFirst()){
                do {
                    nameSura.add(cursor.getString(1));
                }while(cursor.moveToNext());
            }
            cursor.close();
            return nameSura;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getAllNameSura >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Works the same as getAllNameSura but stops after 50 names.
     */
    public ArrayList<String> getAllNameSuraLimited(){
        try{
            String sura= !isLang&&isLangAr?
                    "SELECT _id, sura,page_sura FROm quran_name_sura limit 50":
                    "SELECT _id, sura_en as sura,page_sura FROm quran_name_sura limit 50";
            ArrayList<String> nameSura = new ArrayList<String>();
            Cursor cursor = mDb.rawQuery(sura, null);
            if(cursor.moveToFirst()){
                do {
                    nameSura.add(cursor.getString(1));
                }while(cursor.moveToNext());
            }
            cursor.close();
            return nameSura;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getAllNameSura >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * Reads nass_safy for the first 50 verse rows in whatever order SQLite returns them. The
     * locale does not affect this query.
     */
    public ArrayList<String> getAllNameAya(){
        try{
            String aya="SELECT _id, nass_safy, page_sura FROm quran_ex limit 50" ;
            ArrayList<String> nameAya = new ArrayList<String>();
            Cursor cursor = mDb.rawQuery(aya, null);
            if(cursor.moveToFirst()){
                do {
                    nameAya.add(cursor.getString(1));
                }while(cursor.moveToNext());
            }
            cursor.close();
            return nameAya;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getAllNameSura >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
    /**
     * Column 0 is the _id alias and column 1 is page_sura, so the list holds page numbers, not
     * names. A page repeats once for each distinct sura on it.
     */
    public ArrayList<String> getAllNameSuraByPage(){
        try{
            String page= !isLang&&isLangAr?
                    "SELECT DISTINCT quran_ex.page_sura as _id,quran_ex.page_sura, quran_ex.sura as sura_id,quran_name_sura.sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura WHERE 1 ":
                    "SELECT DISTINCT quran_ex.page_sura as _id,quran_ex.page_sura, quran_ex.sura as sura_id,quran_name_sura.sura_en as sura FROm quran_ex INNER JOIN quran_name_sura ON quran_name_sura._id=quran_ex.sura WHERE 1 ";
            ArrayList<String> nameSura = new ArrayList<String>();
            Cursor cursor = mDb.rawQuery(page, null);
            if(cursor.moveToFirst()){
                do {
                    nameSura.add(cursor.getString(1));
                }while(cursor.moveToNext());
            }
            cursor.close();
            return nameSura;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getAllNameSura >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
}
