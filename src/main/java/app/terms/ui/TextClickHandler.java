/*
 * Tap handler for text with embedded links. It takes a tap offset, finds the character under it in
 * the current text layout, and calls the stored link callback with the URL of the link covering
 * that character. Both the layout and the callback are read from MutableState at tap time, so
 * later updates to either take effect without rebuilding the handler. Nothing happens while the
 * layout state is null or when the tap hits no link.
 */
package app.terms.ui;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.s_2;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import textlayout.SelectionValue;

import geometry.OffsetMath;

public final class TextClickHandler implements Function1 {
    public final TermsTextData textData;
    public final MutableState layoutState;
    public final MutableState onLinkClick;

    public TextClickHandler(TermsTextData termsTextData, MutableState mutableState2, MutableState mutableState22) {
        this.textData = termsTextData;
        this.layoutState = mutableState2;
        this.onLinkClick = mutableState22;
    }

    @Override
    public final Object invoke(Object p1) {
        float spacingMedium;
        TermsLink clickedLink;
        Object obj;
        OffsetMath offset = (OffsetMath) p1;
        spacingMedium = InfoScreenKt.spacingMedium;
        SelectionValue selectionValue = (SelectionValue) this.layoutState.getValue();
        // A null layout leaves nothing to hit-test, so the tap is dropped.
        if (selectionValue != null) {
            TermsTextData termsTextData = this.textData;
            long position = offset.packedValue;
            // Converts the packed tap position into a character offset within the laid-out
            // paragraph.
            int index = selectionValue.paragraph.offsetAt(position);
            // The characters on both sides of the tapped offset may belong to a link.
            Iterable candidates = s_2.k(new Integer[]{index - 1, index});
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : candidates) {
                int candidate = ((Number) obj2).intValue();
                // Drops candidates outside the text: a tap at offset 0 gives -1, and a tap at the
                // very end gives the text length; both are removed.
                if (candidate >= 0 && candidate < selectionValue.input.text.chars.length()) {
                    arrayList.add(obj2);
                }
            }
            // Candidates are tried in list order; the first one that lies inside a link and whose
            // character box contains the tap wins.
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    clickedLink = null;
                    break;
                }
                Object next = it.next();
                int charIndex = ((Number) next).intValue();
                // Scans the links for the first one whose half-open range [start, end) holds the
                // character; with links 0..5 and 10..15, index 5 matches none and index 10 matches
                // the second.
                Iterator it2 = termsTextData.links.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        obj = it2.next();
                        TermsLink termsLink = (TermsLink) obj;
                        if (charIndex >= termsLink.start && charIndex < termsLink.end) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                TermsLink termsLink2 = (TermsLink) obj;
                if (termsLink2 != null) {
                    // A character inside a link counts only if its bounding box contains the tap
                    // position; otherwise the next candidate is tried.
                    if (selectionValue.boundsOf(charIndex).contains(position)) {
                        clickedLink = termsLink2;
                        break;
                    }
                } else {
                    continue;
                }
            }
            if (clickedLink != null) {
                ((Function1) this.onLinkClick.getValue()).invoke(clickedLink.url);
            }
        }
        return Unit.INSTANCE;
    }
}
