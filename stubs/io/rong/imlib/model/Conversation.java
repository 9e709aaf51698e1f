/*
 * Stand-in for the Rong IM library's Conversation: only its ConversationType, whose lower-case
 * name is used in conversation URIs.
 */
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {

    /**
     * Only two of the library's conversation types.
     */
    public enum ConversationType {
        PRIVATE, GROUP;

        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
