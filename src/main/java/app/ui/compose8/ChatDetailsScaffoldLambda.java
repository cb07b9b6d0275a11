/*
 * Top bar content for the chat details screen. It picks the title, a string resource for a new
 * message or the friend's name otherwise, and wraps it as AnnotatedText. It passes that to
 * EsimTopBar together with onNavigateUp, two spacing values and a nested composable built from the
 * state and onBackClick.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.hilt.fragment.UiState;
import app.ui.search.EsimTopBarKt;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import composables.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import res.StringResources;

import text.AnnotatedText;

public final class ChatDetailsScaffoldLambda implements Function2 {
    public final UiState state;
    public final Function0 onNavigateUp;
    public final float topPadding;
    public final Function0 onBackClick;

    public ChatDetailsScaffoldLambda(UiState state, Function0 onNavigateUp, float topPadding, Function0 onBackClick) {
        this.state = state;
        this.onNavigateUp = onNavigateUp;
        this.topPadding = topPadding;
        this.onBackClick = onBackClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            UiState uiState = this.state;
            String stringResource;
            if (uiState.isNewMessage) {
                // Each title branch opens its own group key. The else branch opens an empty one
                // because it only reads a field and calls no composable, which keeps the two
                // branches distinct to the composer.
                composer.startReplaceableGroup(1499871264);
                stringResource = StringResources.stringResource(2131886749, composer);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1499976075);
                composer.endReplaceableGroup();
                // friendName is passed on as read, so AnnotatedText receives whatever the state
                // holds.
                stringResource = uiState.friendName;
            }
            AnnotatedText annotatedText = new AnnotatedText(stringResource);
            float f = ChatDetailsContentKt.LargeSpacing;
            // The caller's topPadding is extended by SmallSpacing before being handed on, while
            // LargeSpacing goes beside it unchanged.
            float f2 = topPadding + ChatDetailsContentKt.SmallSpacing;
            // The nested lambda is obtained through composableLambda with a fixed key on every
            // run, so the composer matches it to the same slot each time.
            ComposableLambdaImpl composableLambda = ComposableLambdaFactory.composableLambda(1133501290, new EsimTopBarContent(uiState, onBackClick), composer);
            EsimTopBarKt.EsimTopBar(null, annotatedText, null, onNavigateUp, 1, null, null, f, f2, false, 0.0f, composableLambda, composer, 12607488, 48, 1637);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
