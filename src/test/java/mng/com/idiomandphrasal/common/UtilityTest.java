/*
 * Robolectric checks of two Utility helpers: decryptGrammar returning null for bad input, and the
 * mapping from language index to code.
 */
package mng.com.idiomandphrasal.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void decryptGrammarGivesNullForATooShortOrNonBase64Text() {
        assertNull(Utility.decryptGrammar("abc"));
        assertNull(Utility.decryptGrammar("xxxABfffffCDE!!!gg!!"));
    }

    @Test
    public void languageCodeIsViFor1AndEnOtherwise() {
        assertEquals("en", Utility.getLanguageCodeString(0));
        assertEquals("vi", Utility.getLanguageCodeString(1));
        // Any index other than 1, negative ones included, falls back to en.
        assertEquals("en", Utility.getLanguageCodeString(-1));
    }
}
