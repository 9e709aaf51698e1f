/*
 * Checks the masks by example: an 18-character id keeps six leading and four trailing characters,
 * an 11-digit phone hides its middle four, and a 10-digit one is unchanged.
 */
package com.dorrora.satan.dorrora.util;

import static com.dorrora.satan.dorrora.ui.mine.MyPersonInfoActivity.hideId;
import static com.dorrora.satan.dorrora.ui.mine.MyPersonInfoActivity.hidePhoneNum;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** MyPersonInfoActivity's id and phone masks. */
public class MaskTest {

    /**
     * Passes only if every assert holds and the final five-character id then throws.
     */
    @Test(expected = StringIndexOutOfBoundsException.class)
    public void idAndPhoneAreMasked() {
        assertEquals("110101****1234", hideId("110101199001011234"));
        assertEquals("123456****", hideId("1234567"));
        assertEquals("138****8000", hidePhoneNum("13800138000"));
        assertEquals("tel 138****80001", hidePhoneNum("tel 138001380001"));
        assertEquals("1380013800", hidePhoneNum("1380013800"));
        hideId("12345");
    }
}
