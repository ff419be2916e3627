/*
 * Works with a prebuilt SQLite file shipped in the app's assets. createDB copies it into the app's
 * databases directory when it cannot be opened there. Each query or update method then opens the
 * file through openDB, maps cursor rows into entity objects or runs one UPDATE, and closes the
 * connection in finally. Idiom, proverb, verb and slang rows become MyItem objects with item types
 * 0, 1, 2 and 3. Score tables fill BestScore objects, and grammar rows fill TopicGrammar objects,
 * with their content decoded by Utility.decryptGrammar. onCreate and onUpgrade are empty, so the
 * schema comes entirely from the copied asset.
 */
package mng.com.idiomandphrasal.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import mng.com.idiomandphrasal.common.Utility;
import mng.com.idiomandphrasal.entity.BestScore;
import mng.com.idiomandphrasal.entity.IdiomCategory;
import mng.com.idiomandphrasal.entity.MyItem;
import mng.com.idiomandphrasal.entity.TopicGrammar;

public class DBHandler extends SQLiteOpenHelper {
	/**
	 * Directory of the database file, ending in "/" so it can be joined directly with DB_NAME.
	 */
	String DB_PATH;
	/**
	 * Used both as the asset name to copy from and as the database file name.
	 */
	static String DB_NAME = "thumb.jpg";
	/**
	 * One connection shared by every query method. openDB reopens it as needed, and each method
	 * closes it in finally, so calls on one instance reuse this same field.
	 */
	SQLiteDatabase db;
	private final Context mContext;

	public DBHandler(Context context) {
		// Version 1 is passed to the helper; since onUpgrade is empty, changing it would not
		// migrate anything.
		super(context, DB_NAME, null, 1);
		this.mContext = context;
		// Parent of the path Android assigns to DB_NAME, that is, the app's databases directory.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}	

	/**
	 * Reports whether the file exists and opens read-write. A missing or unreadable file makes
	 * openDatabase throw, which is logged and yields false; a successful handle is closed at once.
	 */
	private boolean checkDB() {
		SQLiteDatabase checkDB = null;

		try{
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

		}catch(Exception ex){
			Utility.handleException(ex);
		}

		if(checkDB != null) 
			checkDB.close();

		return checkDB != null;
	}

	/**
	 * Copies the asset byte for byte in 1024-byte chunks, replacing whatever file is at the target
	 * path. read returns -1 at the end of the stream, which stops the loop.
	 */
	private void copyDB() throws IOException {
		InputStream myInput = mContext.getAssets().open(DB_NAME);
		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	@Override
	public synchronized void close() {
		if (db != null) {
			db.close();
		}
		super.close(); 
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Must run before any query, because openDB opens the file directly and fails when it is
	 * absent.
	 */
	public void createDB() {
		// create db
		boolean dbExist = checkDB();
		if(dbExist){
		}else{
			// Has the helper create an empty database at the same path, along with its directory,
			// before copyDB overwrites it with the asset.
			this.getReadableDatabase();
			try {
				copyDB();
			} catch (Exception e) {
				// Any copy failure becomes an unchecked Error, so it is not caught by the usual
				// catch (Exception) blocks.
				throw new Error("Error copying DB");
			}
		}
		// create db end
	}

	public boolean deleteDatabase() {
		boolean success = false;
		
		try{
			String myPath = DB_PATH + DB_NAME;
			// Returns what Context.deleteDatabase reports; false if it throws.
			success = mContext.deleteDatabase(myPath);
		}catch(Exception ex){
			Utility.handleException(ex);
		}

		return success;
	}

	public void openDB() {
		// Reuses a connection that is still open; otherwise opens the existing file read-write.
		// Query methods call this before their try block, so an open failure reaches the caller;
		// the favorite and score setters call it inside try.
		if(db == null || !db.isOpen()){
			String myPath = DB_PATH + DB_NAME;
			db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		}
	}

	public ArrayList<IdiomCategory> getIdiomCategories(){
		ArrayList<IdiomCategory> data = new ArrayList<IdiomCategory>();

		Cursor mCursor = null;
		// Only categories with MenuID 1 are listed.
		String sql = "SELECT CatID, CatName FROM Categories WHERE MenuID = 1";
		this.openDB();
		try {
			mCursor = db.rawQuery(sql, null);
			if(mCursor.moveToFirst()){
				do {
					IdiomCategory c = new IdiomCategory();
					c.setCategoryID(mCursor.getInt(0));
					c.setCategoryName(mCursor.getString(1));
					// The color is drawn again on every load, so a category's icon color can
					// change between calls.
					c.setIconColor(Utility.getRandomColor());
					data.add(c);
				} while (mCursor.moveToNext());
			}
		} catch (Exception e) {
			Utility.handleException(e);
		} finally{
			if(mCursor != null)
				mCursor.close();
			// Closing here means the next call reopens through openDB.
			db.close();
		}

		return data;		
	}

	public ArrayList<MyItem> getIdiomListByCategory(int catID){
		ArrayList<MyItem> data = new ArrayList<MyItem>();
		// catID is an int, so the concatenated text is always a number.
		String sql = "SELECT iID, CatID, Idiom, Define, Ex, IsFavorite FROM Idioms Where CatID = " + catID;
		Cursor mCursor = null;
		this.openDB();
		try {
			mCursor = db.rawQuery(sql, null);
			if(mCursor.moveToFirst()){
				do {
					MyItem c = new MyItem();
					c.setItemID(mCursor.getInt(0));
					c.setCategoryID(mCursor.getInt(1));
					c.setItemContent(mCursor.getString(2));
					c.setItemDefine(mCursor.getString(3));
					c.setItemExample(mCursor.getString(4));
					c.setIsFavorite(mCursor.getInt(5));
					// Item type 0 marks an idiom.
					c.setItemType(0);
					data.add(c);
				} while (mCursor.moveToNext());
			}
		} catch (Exception e) {
			Utility.handleException(e);
		} finally{
			if(mCursor != null)
				mCursor.close();
			db.close();
		}

		return data;		
	}

	public ArrayList<MyItem> getAllIdiom(boolean isFavorites){
		ArrayList<MyItem> data = new ArrayList<MyItem>();
		String sql = "SELECT iID, CatID, Idiom, Define, Ex, IsFavorite FROM Idioms";
		// The favorite filter is appended before ORDER BY so the clauses stay in valid order. For
		// example, true gives "... FROM Idioms WHERE IsFavorite = 1 ORDER BY Idiom".
		if(isFavorites){
			sql += " WHERE IsFavorite = 1";
		}
		sql += " ORDER BY Idiom";
		Cursor mCursor = null;
		this.openDB();
		try {
			mCursor = db.rawQuery(sql, null);
			if(mCursor.moveToFirst()){
				do {
					MyItem c = new MyItem();
					c.setItemID(mCursor.getInt(0));
					c.setCategoryID(mCursor.getInt(1));
					c.setItemContent(mCursor.getString(2));
					c.setItemDefine(mCursor.getString(3));
					c.setItemExample(mCursor.getString(4));
					c.setIsFavorite(mCursor.getInt(5));
					c.setItemType(0);
					data.add(c);
				} while (mCursor.moveToNext());
			}
		} catch (Exception e) {
			Utility.handleException(e);
		} finally{
			if(mCursor != null)
				mCursor.close();
			db.close();
		}

		return data;		
	}

	public ArrayList<MyItem> getAllProverb(boolean isFavorites){
		ArrayList<MyItem> data = new ArrayList<MyItem>();
		// No ORDER BY, so rows come back in whatever order SQLite returns them.
		String sql = "SELECT PVID, ProVerb, Meanings, IsFavorite FROM Proverbs ";
		if(isFavorites){
			sql += " WHERE isFavorite = 1";
		}
		Cursor mCursor = null;
		this.openDB();
		try {
			mCursor = db.rawQuery(sql, null);
			if(mCursor.moveToFirst()){
				do {
					// Proverbs fill only ID, content, definition and favorite; category and
					// example stay unset.
					MyItem c = new MyItem();
					c.setItemID(mCursor.getInt(0));
					c.setItemContent(mCursor.getString(1));
					c.setItemDefine(mCursor.getString(2));
					c.setIsFavorite(mCursor.getInt(3));
					// Item type 1 marks a proverb.
					c.setItemType(1);
					data.add(c);
				} while (mCursor.moveToNext());
			}
		} catch (Exception e) {
			Utility.handleException(e);
		} finally{
			if(mCursor != null)
				mCursor.close();
			db.close();
		}

		return data;		
	}

	public ArrayList<MyItem> getAllAmericanSlang(boolean isFavorites){
		ArrayList<MyItem> data = new ArrayList<MyItem>();
		String sql = "SELECT SlangID, Slang, Define, Example, Etymology, Synonyms, IsFavorite FROM Slangs";
		if(isFavorites){
			sql += " WHERE isFavorite = 1";
		}
		Cursor mCursor = null;
		this.openDB();
		try {
			mCursor = db.rawQuery(sql, null);
			if(mCursor.moveToFirst()){
				do {
					MyItem c = new MyItem();
					c.setItemID(mCursor.getInt(0));
					c.setItemContent(mCursor.getString(1));
					c.setItemDefine(mCursor.getString(2));
					c.setItemExample(mCursor.getString(3));
					c.setItemEtymology(mCursor.getString(4));
					c.setItemSynonyms(mCursor.getString(5));
					c.setIsFavorite(mCursor.getInt(6));
					// Item type 3 marks a slang entry; only slangs fill etymology and synonyms.
					c.setItemType(3);
					data.add(c);
				} while (mCursor.moveToNext());
			}
		} catch (Exception e) {
			Utility.handleException(e);
		} finally{
			if(mCursor != null)
				mCursor.close();
			db.close();
		}

		return data;		
	}

	public ArrayList<MyItem> getAllVerb(boolean isFavorites){
		ArrayList<MyItem> data = new ArrayList<MyItem>();
		// The query already has a WHERE clause restricting Type to 3, so the favorite filter is
		// joined with AND.
		String sql = "SELECT VerbID, Verb, Content, IsFavorite FROM Verbs WHERE Type = 3";
		if(isFavorites){
			sql += " AND isFavorite = 1";
		}
		Cursor mCursor = null;
		this.openDB();
		try {
			mCursor = db.rawQuery(sql, null);
			if(mCursor.moveToFirst()){
				do {
					MyItem c = new MyItem();
					c.setItemID(mCursor.getInt(0));
					c.setItemContent(mCursor.getString(1));
					c.setItemDefine(mCursor.getString(2));
					c.setIsFavorite(mCursor.getInt(3));
					// Item type 2 marks a verb.
					c.setItemType(2);
					data.add(c);
				} while (mCursor.moveToNext());
			}
		} catch (Exception e) {
			Utility.handleException(e);
		} finally{
			if(mCursor != null)
				mCursor.close();
			db.close();
		}

		return data;
	}

	public boolean setFavoriteIdiom(int id, int isFavorite){
		boolean success = false;
		try{
			this.openDB();
			String sql = "UPDATE Idioms SET IsFavorite = ? WHERE iID = ?";			
			// Bind values are passed as strings. The method returns true whenever no exception
			// occurs, even if no row has that id.
			db.execSQL(sql, new String[]{"" + isFavorite, "" + id});
			success = true;
		}catch(Exception ex){
			Utility.handleException(ex);
			success = false;
		}finally{
			db.close();
		}
		
		return success;
	}
	
	public boolean setFavoriteSlang(int id, int isFavorite){
		boolean success = false;
		try{
			this.openDB();
			String sql = "UPDATE Slangs SET IsFavorite = ? WHERE SlangID = ?";			
			db.execSQL(sql, new String[]{"" + isFavorite, "" + id});
			success = true;
		}catch(Exception ex){
			Utility.handleException(ex);
			success = false;
		}finally{
			db.close();
		}
		
		return success;
	}
	
	public boolean setFavoriteProverb(int id, int isFavorite){
		boolean success = false;
		try{
			this.openDB();
			String sql = "UPDATE Proverbs SET IsFavorite = ? WHERE PVID = ?";			
			db.execSQL(sql, new String[]{"" + isFavorite, "" + id});
			success = true;
		}catch(Exception ex){
			Utility.handleException(ex);
			success = false;
		}finally{
			db.close();
		}
		
		return success;
	}
	
	public boolean setFavoriteVerb(int id, int isFavorite){
		boolean success = false;
		try{
			this.openDB();
			String sql = "UPDATE Verbs SET IsFavorite = ? WHERE VerbID = ?";			
			db.execSQL(sql, new String[]{"" + isFavorite, "" + id});
			success = true;
		}catch(Exception ex){
			Utility.handleException(ex);
			success = false;
		}finally{
			db.close();
		}
		
		return success;
	}
	
	/***
	 * New practice
	 */
	
	public ArrayList<BestScore> getAllNewPracticeUserScore(){
		ArrayList<BestScore> data = new ArrayList<BestScore>();

		Cursor mCursor = null;
		// Only questions with a best score above 0 are returned, so unscored ones are absent from
		// the list.
		String sql = "SELECT id, bs FROM questions WHERE bs > 0";
		this.openDB();
		try {
			mCursor = db.rawQuery(sql, null);
			if(mCursor.moveToFirst()){
				do {
					BestScore c = new BestScore();
					c.setID(mCursor.getInt(0));
					c.setBestScore(mCursor.getInt(1));
					data.add(c);
				} while (mCursor.moveToNext());
			}
		} catch (Exception e) {
			Utility.handleException(e);
		} finally{
			if(mCursor != null)
				mCursor.close();
			db.close();
		}

		return data;
	}
	
	public boolean updateBestScoreNewPractice(int score, int id){
		boolean success = false;
		try{
			this.openDB();
			String sql = "UPDATE questions SET bs = ? WHERE id = ?";			
			// Overwrites the stored score unconditionally, even with a lower value.
			db.execSQL(sql, new String[]{"" + score, "" + id});
			success = true;
		}catch(Exception ex){
			Utility.handleException(ex);
			success = false;
		}finally{
			db.close();
		}
		
		return success;
	}
	
	/***
	 * Old practice
	 */
	
	public ArrayList<BestScore> getAllPracticeUserScore(){
		ArrayList<BestScore> data = new ArrayList<BestScore>();

		Cursor mCursor = null;
		// Only tp rows with a non-null, non-empty p and a positive best score are included.
		String sql = "SELECT id, bs FROM tp WHERE p is not null and p <> '' and bs > 0";
		this.openDB();
		try {
			mCursor = db.rawQuery(sql, null);
			if(mCursor.moveToFirst()){
				do {
					BestScore c = new BestScore();
					c.setID(mCursor.getInt(0));
					c.setBestScore(mCursor.getInt(1));
					data.add(c);
				} while (mCursor.moveToNext());
			}
		} catch (Exception e) {
			Utility.handleException(e);
		} finally{
			if(mCursor != null)
				mCursor.close();
			db.close();
		}

		return data;
	}
	
	public boolean updateBestScore(int score, int id){
		boolean success = false;
		try{
			this.openDB();
			// The bs < ? condition keeps only a higher score. With 7 stored, a new 5 changes
			// nothing and a new 9 stores 9; true is returned in both cases.
			String sql = "UPDATE tp SET bs = ? WHERE id = ? AND bs < ?";			
			db.execSQL(sql, new String[]{"" + score, "" + id, "" + score});
			success = true;
		}catch(Exception ex){
			Utility.handleException(ex);
			success = false;
		}finally{
			db.close();
		}
		
		return success;
	}
	
	public ArrayList<TopicGrammar> getTopicGrammarByTopicID(int tpID){
		ArrayList<TopicGrammar> data = new ArrayList<TopicGrammar>();
		Cursor mCursor = null;
		// Rows come back in so order, and tpID is bound as a parameter.
		String sql = "SELECT id, n, c FROM g WHERE tpid = ? ORDER BY so";
		this.openDB();
		try {
			mCursor = db.rawQuery(sql, new String[]{tpID + ""});
			if(mCursor.moveToFirst()){
				do {
					TopicGrammar c = new TopicGrammar();
					c.setID(mCursor.getInt(0));
					c.setName(mCursor.getString(1));
					String contentEncrypted = mCursor.getString(2);
					// Null or empty content leaves the content unset. If decoding fails, the
					// content is set to null, and the row is still added.
					if(!Utility.isNullOrEmpty(contentEncrypted)){
						c.setContent(Utility.decryptGrammar(contentEncrypted));
					}
					data.add(c);
				} while (mCursor.moveToNext());
			}
		} catch (Exception e) {
			Utility.handleException(e);
		} finally{
			if(mCursor != null)
				mCursor.close();
			db.close();
		}

		return data;
	}
}
