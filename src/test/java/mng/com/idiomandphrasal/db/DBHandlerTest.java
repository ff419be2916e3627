/*
 * Reads and writes the database through DBHandler after a full app start, which the @Before step
 * runs so that the file exists. The helpers turn entities into strings so that a whole list
 * compares in one assertion.
 */
package mng.com.idiomandphrasal.db;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mng.com.idiomandphrasal.Screens;
import mng.com.idiomandphrasal.common.AppCache;
import mng.com.idiomandphrasal.entity.BestScore;
import mng.com.idiomandphrasal.entity.IdiomCategory;
import mng.com.idiomandphrasal.entity.MyItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DBHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private DBHandler db;

    @Before
    public void startTheApp() {
        // The launcher creates the database, so every test sees a fresh file.
        Screens.start();
        db = new DBHandler(context);
    }

    /**
     * Each score becomes "id:score", e.g. "2:7".
     */
    private static List<String> scores(List<BestScore> scores) {
        List<String> data = new ArrayList<>();
        for (BestScore s : scores) {
            data.add(s.getID() + ":" + s.getBestScore());
        }
        return data;
    }

    private static List<String> items(List<MyItem> items) {
        List<String> data = new ArrayList<>();
        for (MyItem i : items) {
            data.add(i.getItemContent());
        }
        return data;
    }

    @Test
    public void practiceScoresAreReadAndKeptForACaller() {
        assertEquals(Arrays.asList("2:7"), scores(db.getAllNewPracticeUserScore()));
        assertEquals(Arrays.asList("1:4"), scores(db.getAllPracticeUserScore()));

        // In the new-practice table the 7 is replaced even by a lower 3. In the practice table a 2
        // leaves the 4 in place, and an 8 then replaces it.
        db.updateBestScoreNewPractice(3, 2);
        db.updateBestScore(2, 1);
        assertEquals(Arrays.asList("2:3"), scores(db.getAllNewPracticeUserScore()));
        assertEquals(Arrays.asList("1:4"), scores(db.getAllPracticeUserScore()));

        db.updateBestScore(8, 1);
        assertEquals(Arrays.asList("1:8"), scores(db.getAllPracticeUserScore()));

        // The two cached practice strings are stored apart: setting the new one leaves the old one
        // null until it is set itself.
        AppCache.setNewPractice("{\"new\":1}", context);
        assertNull(AppCache.getOldPractice(context));
        AppCache.setOldPractice("{\"old\":1}", context);
        assertEquals("{\"new\":1}", AppCache.getNewPractice(context));
        assertEquals("{\"old\":1}", AppCache.getOldPractice(context));
    }

    @Test
    public void verbListsKeepType3OnlyAlsoWithFavorites() {
        assertEquals(Arrays.asList("give up", "look after", "run into"), items(db.getAllVerb(false)));
        // With true the list narrows to favorites, here only one of the three verbs.
        assertEquals(Arrays.asList("run into"), items(db.getAllVerb(true)));
    }

    @Test
    public void categoriesAreThoseOfMenu1() {
        List<String> names = new ArrayList<>();
        for (IdiomCategory c : db.getIdiomCategories()) {
            names.add(c.getCategoryID() + ":" + c.getCategoryName());
        }
        // Category IDs and names come back in ID order.
        assertEquals(Arrays.asList("1:Animals", "2:Food", "3:Colours"), names);
    }
}
