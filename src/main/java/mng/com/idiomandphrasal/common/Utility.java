/*
 * Static helpers used across the app: a string emptiness check, exception logging, app version
 * lookup, a database version number kept in the default SharedPreferences, locale switching,
 * random icon colors and decoding of stored grammar text. updateAppLanguage feeds
 * AppCache.getAppLanguage into getLanguageCodeString and applies the resulting Locale to the app's
 * Resources. DBHandler passes stored grammar column text through decryptGrammar, which returns
 * null on any failure.
 */
package mng.com.idiomandphrasal.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.Random;

public class Utility {

	public static boolean isNullOrEmpty(String input){
		// Both null and "" count as empty; a string of spaces does not.
		return input == null || input.length() == 0;
	}
	
	public static void handleException(Exception ex){
		try{
			// Only prints the stack trace, so callers go on and return their default values.
			ex.printStackTrace();
		}catch(Exception e){
		}
	}
	
	public static String getAppVersion(Context context){
		String version = null;
		
		try{
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = packageInfo.versionName;
		}catch(Exception ex){
			handleException(ex);	
		}
		
		// Stays null if the package lookup throws.
		return version;
	}
	
	public static int getDatabaseCurrentVersion(Context context){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		
		// -1 when no database version has been saved.
		return sp.getInt("DBVERSION_CURRENT", -1);
	}

	public static void setDatabaseCurrentVersion(Context context, int version){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("DBVERSION_CURRENT", version);
		editor.commit();
	}
	
	/**
	 * Update application language from settings
	 */
	public static void updateAppLanguage(Context context){
		Resources resources = context.getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		Configuration configuration = resources.getConfiguration();

		// For example, a stored value of 1 gives Locale("vi"), and -1 or any other unmapped value
		// gives Locale("en").
		configuration.locale = new Locale(getLanguageCodeString(AppCache.getAppLanguage(context)));
		// Only resources loaded after this call pick up the new locale.
		resources.updateConfiguration(configuration, displayMetrics);
	}
	/**
	 * get current application language string
	 * @param appLanguage val MUST FROM 'AppCache.getAppLanguage'
	 */
	public static String getLanguageCodeString(int appLanguage){
		// Get language from settings
		String languageCode = "en";
		// Values other than 0 and 1, including the unset value -1, match no case and keep the
		// initial "en".
		switch(appLanguage){
		case 0:{
			languageCode = "en";
			break;
		}
		case 1:{
			languageCode = "vi";
			break;
		}
		}
		// Get language from settings end
		return languageCode;
	}
    
	public static String getRandomColor() {
		String colorHex = "#4fd1df";
		Random r = new Random();
		// A new Random is created on every call; i falls in 1 to 12 inclusive.
		int i = r.nextInt(12) + 1;
		switch(i){
			case 1:
				colorHex = "#e06253"; break;
			case 2:
				colorHex = "#f16594"; break;
			case 3:
				colorHex = "#4fd1df"; break;
			case 4:
				colorHex = "#fba921"; break;
			case 5:
				colorHex = "#d35e4f"; break;
			case 6:
				colorHex = "#f2a926"; break;
			case 7:
				colorHex = "#f16594"; break;
			case 8:
				colorHex = "#02bfa3"; break;
			case 9:
				colorHex = "#64bf02"; break;
			case 10:
				colorHex = "#1fb3f1"; break;
			case 11:
				colorHex = "#4fd692"; break;
			case 12:
				colorHex = "#75d64f"; break;
			case 13:
				colorHex = "#d6d14f"; break;
		}
		return colorHex;
	}
	
	public static String decryptGrammar(String content){
        String data = null;
        try{
            // Deletes the five characters at indexes 5 to 9. Each later step uses indexes in the
            // already shortened string, so these three steps must stay in this order.
            content = new StringBuilder(content).replace(5, 10, "").toString();
            // Deletes the 4th-last and 3rd-last characters. For example, a 20-character input is
            // 15 characters after the first step, and this step removes indexes 11 and 12, leaving
            // 13.
            content = new StringBuilder(content).replace(content.length() - 4, content.length() -2, "").toString();
            // Deletes the first three characters; continuing the example, 10 characters remain for
            // Base64 decoding.
            content = new StringBuilder(content).replace(0, 3, "").toString();
            // Input that is too short makes an index negative, and bad Base64 makes decode throw;
            // both land in the catch and return null.
            byte[] d = Base64.decode(content.getBytes(), Base64.DEFAULT);
            data = new String(d, "UTF-8");
        }catch(Exception ex){
            Utility.handleException(ex);
        }
        return data;
    }
}
