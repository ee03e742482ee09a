/*
 * Holds app-wide state: the parsed data of each of the three levels and the current language code.
 * Level fragments store a parsed dictionary through the setters and read lesson arrays back
 * through the getters, which return null until that level has loaded. The settings screen maps a
 * row position to a code and saves it. Because the data lives in the application object, it
 * outlives any one fragment or activity.
 */
package com.gartadex.conversationenglish;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.gartadex.conversationenglish.a.BaseApplication;

import java.util.Arrays;
import java.util.List;

public class MyApplication extends BaseApplication {
    /**
     * Each field holds a whole parsed dictionary; the lesson array sits under the key named for
     * its level.
     */
    private NSDictionary level1Lessons,level2Lessons;
    private NSDictionary level3Lessons;
    /**
     * Order matters: the settings list picks a code by index, so entry i here must be the language
     * shown at row i. There are 18 entries.
     */
    private static final String[]  languageCodes= new String[] { "id", "bn","my","chin","de","en","es","fr",
            "pt","ru","vi","ar","hi","th","zh","ja","tr","ko"};

    /**
     * Held in memory only; saveLanguagePreference is what writes a code to storage.
     */
    private String languageCode;
    public void setLevel1Lessons(NSDictionary dataLevel)
    {
        level1Lessons =dataLevel;
    }
    public void setLevel2Lessons(NSDictionary dataLevel)
    {
        level2Lessons =dataLevel;
    }
    public void setLevel3Lessons(NSDictionary dataLevel)
    {
        level3Lessons =dataLevel;
    }
    public  String getLanguageAt(int position)
    {
        // Valid positions are 0 to 17; any other position throws ArrayIndexOutOfBoundsException.
        return languageCodes[position];
    }
    public boolean isSupportedLanguage(String langName)
    {

        // A linear, case-sensitive match against the 18 codes: "en" is supported, "EN" is not.
        List<String> list = Arrays.asList(languageCodes);
        return list.contains(langName);
    }
    public  void setLanguageCode(String langCode)
    {
        this.languageCode=langCode;
    }
    public  NSObject[] getLevel1Lessons(){
        if(level1Lessons!=null)
        {

            NSArray listLessonItems=(NSArray)level1Lessons.objectForKey("Level1");
            // Assumes the "Level1" key holds an array; a missing key or a value of another type
            // fails here.
            return listLessonItems.getArray();
        }
        return null;
    }
    public  NSObject[] getLevel2Lessons(){
        if(level2Lessons!=null)
        {
            NSArray listLessonItems=(NSArray)level2Lessons.objectForKey("Level2");
            return listLessonItems.getArray();
        }
        return null;
    }
    /**
     * Builds the key from the ID, so 2 gives "Level2", and reads that level's dictionary. An ID
     * outside 1 to 3, or a level not loaded yet, gives null.
     */
    public  NSObject[] getLessonsForLevel(int levelID)
    {
        NSObject[] lessons=null;
        String levelString="Level"+Integer.toString(levelID);
        if(levelID==1)
        {
            if(level1Lessons!=null)
            {

                NSArray listLessonItems=(NSArray)level1Lessons.objectForKey(levelString);
                lessons=listLessonItems.getArray();

            }
        }
        else if(levelID==2)
        {
            if(level2Lessons!=null)
            {
                NSArray listLessonItems=(NSArray)level2Lessons.objectForKey(levelString);
                lessons=listLessonItems.getArray();
            }
        }
        else if(levelID==3)
        {
            if(level3Lessons!=null)
            {
                NSArray listLessonItems=(NSArray)level3Lessons.objectForKey(levelString);
                lessons=listLessonItems.getArray();
            }
        }
        return lessons;
    }
    public  NSObject[] getLevel3Lessons(){
        if(level3Lessons!=null)
        {

            NSArray listLessonItems=(NSArray)level3Lessons.objectForKey("Level3");
            return listLessonItems.getArray();
        }
        return null;
    }

    public void saveLanguagePreference(String locale)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor=sp.edit();

        editor.putString("languageCode", locale);
        // commit writes synchronously, and its success result is ignored.
        editor.commit();
    }

    public String getLanguageCode()
    {
        return languageCode;
    }
}
