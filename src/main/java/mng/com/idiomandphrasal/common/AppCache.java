/*
 * Reads and writes three settings in the app's default SharedPreferences: an integer language
 * choice and two strings holding practice data in JSON form. Each getter reads one fixed key. Each
 * setter writes that same key through an editor and commits it before returning.
 */
package mng.com.idiomandphrasal.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppCache {
	
	// Language setting
	public static int getAppLanguage(Context context){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		
		// Returns -1 when no language has been saved yet; Utility.getLanguageCodeString maps -1 to
		// "en".
		return sp.getInt("KEY_APP_LANGUAGE", -1);
	}
	
	public static void setAppLanguage(int appLanguage, Context context){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("KEY_APP_LANGUAGE", appLanguage);
		// commit writes synchronously, so a later getAppLanguage call in the same process sees the
		// new value; its boolean result is not checked here.
		editor.commit();
	}
	// Language setting end
	
	
	public static String getNewPractice(Context context){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		
		// Null means no new practice data has been stored.
		return sp.getString("KEY_NEW_PRACTICE", null);
	}
	
	public static void setNewPractice(String practiceJSonData, Context context){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("KEY_NEW_PRACTICE", practiceJSonData);
		editor.commit();
	}
	
	
	public static String getOldPractice(Context context){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		
		// Null means no old practice data has been stored.
		return sp.getString("KEY_OLD_PRACTICE", null);
	}
	
	public static void setOldPractice(String practiceJSonData, Context context){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("KEY_OLD_PRACTICE", practiceJSonData);
		editor.commit();
	}
	
}
