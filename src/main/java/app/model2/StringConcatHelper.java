/*
 * Joins five strings in order with one StringBuilder; as a listener action it ignores every event
 * it receives.
 */
package app.model2;

import listeners.ListenerGroup;

public final class StringConcatHelper implements ListenerGroup.Action {

    public static String concatStrings(
            String first,
            String second,
            String third,
            String fourth,
            String fifth) {
        // A null first argument throws, because StringBuilder(String) rejects null, while a null
        // in any later argument is appended as the text "null".
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    @Override
    public void invoke(Object o) {
        // Nothing to do for this listener.
    }
}
