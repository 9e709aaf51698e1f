/*
 * Reads every AppSession getter with nothing set and compares them, joined by |, in one string.
 */
package com.privenix.core.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSessionTest {

    @Test
    public void unsetValuesReadAsTheirDocumentedDefaults() {
        // Traced in order: nine empty strings (the IM org and app names share one slot, joined
        // with no separator), gender 1, ask number, propaganda, follow-up and call state 0, push
        // state 1, home intent a single space, then false, false and isFirst true.
        assertEquals("|||||||||1|0|0|0|0|1| |false|false|true", AppSession.getUserId() + "|" + AppSession.getUserType()
                + "|" + AppSession.getToken() + "|" + AppSession.getPhone() + "|" + AppSession.getIDCard() + "|"
                + AppSession.getNickName() + "|" + AppSession.getHeadUrl() + "|" + AppSession.getImToken() + "|"
                + AppSession.getImOrgName() + AppSession.getImAppName() + "|" + AppSession.getUserGender() + "|"
                + AppSession.getAskNum() + "|" + AppSession.getPropaganda() + "|" + AppSession.getFollowUp() + "|"
                + AppSession.getCallState() + "|" + AppSession.getPushState() + "|" + AppSession.getHomeIntent() + "|"
                + AppSession.getPushPropagandaState() + "|" + AppSession.getPushFollowUpState() + "|"
                + AppSession.getIsFirst());
    }
}
