/*
 * Drives the support chat end to end under Robolectric and reads what the screens show. Each test
 * opens ChatActivity from the home screen, or through the Support menu item and ContactUsActivity.
 * It then waits through ready until the status view is gone before touching the conversation.
 * textViews walks the view tree collecting visible TextViews, texts turns them into strings, and
 * shown polls until a message with a given prefix appears. send fills the composer and taps send.
 * The crisp object from TestSupport supplies the server address and what it recorded as typed for
 * the session id read from SessionStore.
 */
package im.crisp;

import static com.beldero.TestSupport.crisp;
import static com.beldero.TestSupport.idleUntil;
import static com.beldero.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.activity.ContactUsActivity;
import com.beldero.activity.CustomMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import im.crisp.client.external.ChatActivity;
import im.crisp.client.external.Crisp;
import im.crisp.client.internal.store.SessionStore;
import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.core.spans.StrongEmphasisSpan;

/**
 * The support chat (Crisp's ChatActivity on the im.crisp parts) against the chat server stand-in:
 * opened from Support and from Home, a sent text and its markdown reply, a file message, typing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The mobile number the home screen is opened with in every test.
     */
    static final String DEALER = "9876500001";

    @Before
    public void setUp() {
        // Runs before every test, ahead of any screen being opened.
        TestSupport.backend();
    }

    /** The chat screen once it has joined the conversation. */
    static ChatActivity ready(ChatActivity chat) {
        TextView status = chat.findViewById(R.id.crisp_sdk_status);
        // The status view is taken as showing until the chat has joined; only when it is GONE is
        // the conversation read or written.
        idleUntil("the chat", () -> status.getVisibility() == View.GONE);
        return chat;
    }

    static ChatActivity openFromHome() {
        CustomMain home = TestSupport.home(DEALER);
        // The home screen's R.id.whatsapp control opens ChatActivity, which next reads from what
        // home started.
        home.findViewById(R.id.whatsapp).performClick();
        return ready(next(home, ChatActivity.class).get());
    }

    /** The texts shown under the view, in order. */
    static List<TextView> textViews(View view, List<TextView> found) {
        // The walk is depth-first, visiting a parent before its children and children by index, so
        // the list follows layout order. Only the TextView's own visibility is checked, so a
        // visible TextView inside a hidden group is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) textViews(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView t : textViews(view, new ArrayList<>())) texts.add(t.getText().toString());
        return texts;
    }

    static TextView shown(ChatActivity chat, String prefix) {
        View messages = chat.findViewById(R.id.crisp_sdk_messages);
        // Polls until any visible text starts with the prefix, then returns the first such
        // TextView in tree order.
        idleUntil("a message starting " + prefix, () -> texts(messages).stream().anyMatch(t -> t.startsWith(prefix)));
        return textViews(messages, new ArrayList<>()).stream()
                .filter(t -> t.getText().toString().startsWith(prefix)).findFirst().get();
    }

    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.crisp_sdk_compose)).setText(text);
        // The text is set before the click, because the send button only shows while the composer
        // holds non-blank text (see the typing test).
        chat.findViewById(R.id.crisp_sdk_send).performClick();
    }

    /** The text a span of the class covers. */
    static String covered(Spanned text, Class<?> span) {
        Object[] spans = text.getSpans(0, text.length(), span);
        // Exactly one span of the class is required, with the class name as the failure message,
        // so a second link or smiley fails here.
        assertEquals(span.getSimpleName(), 1, spans.length);
        return text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
    }

    static String sessionId() {
        // Valid only after ready, once the session-joined event exists.
        return SessionStore.getInstance().getSessionJoinedEvent().getSessionId();
    }

    @Test
    public void supportOpensTheChatWithTheWebsitesThemeAndChannels() {
        CustomMain home = TestSupport.home(DEALER);
        GridView menu = home.findViewById(R.id.gridviewmenu);
        int support = 0;
        while (!texts(menu.getAdapter().getView(support, null, menu)).contains(home.getString(R.string.support))) support++;
        menu.performItemClick(null, support, 0);
        ContactUsActivity contact = next(home, ContactUsActivity.class).get();
        contact.findViewById(R.id.whatsapp_view).performClick();
        ChatActivity chat = ready(next(contact, ChatActivity.class).get());

        // Before any message the header lists the title, the subtitle and three channel names, and
        // the list holds only the operator name and the greeting.
        assertEquals(List.of("Chat with us", "We usually answer in a few minutes", "Email", "Phone", "Whatsapp"),
                texts(chat.findViewById(R.id.crisp_sdk_fragment_header_placeholder)));
        assertEquals(List.of("Beldero Support", "Hello! Ask us anything about recharges, bill payments or your wallet."),
                texts(chat.findViewById(R.id.crisp_sdk_messages)));
        // Index 2 is the third visible text in the channels header, the WhatsApp entry after Email
        // and Phone; tapping it starts a view of its wa.me address.
        textViews(chat.findViewById(R.id.crisp_sdk_header_channels), new ArrayList<>()).get(2).performClick();
        assertEquals("https://wa.me/911800000000", shadowOf(chat).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeOpensTheChatAndComingBackShowsTheConversation() {
        CustomMain home = TestSupport.home(DEALER);
        home.findViewById(R.id.whatsapp).performClick();
        ChatActivity chat = ready(next(home, ChatActivity.class).get());
        send(chat, "Hello");
        // Waiting for the reply before reopening means the second screen must show the stored
        // reply, not one still in flight.
        shown(chat, "Ticket 1");

        home.findViewById(R.id.whatsapp).performClick();
        ChatActivity again = ready(next(home, ChatActivity.class).get());
        List<String> shown = texts(again.findViewById(R.id.crisp_sdk_messages));
        // Index 0 is the operator name, 1 the greeting, 2 the sent text and 4 the server's reply.
        assertEquals("Hello! Ask us anything about recharges, bill payments or your wallet.", shown.get(1));
        assertEquals("Hello", shown.get(2));
        assertTrue(shown.get(4).startsWith("Ticket 1 is open for Hello"));
    }

    @Test
    public void aSentTextShowsWithTheServersMarkdownReply() {
        ChatActivity chat = openFromHome();
        send(chat, "My recharge of 199 failed");
        TextView reply = shown(chat, "Ticket 1");
        List<String> shown = texts(chat.findViewById(R.id.crisp_sdk_messages));
        assertEquals("My recharge of 199 failed", shown.get(2));

        Spanned text = (Spanned) reply.getText();
        // Each covered call needs exactly one span, so the reply must carry one bold run, one
        // underlined copy of the sent text, one smiley and one link.
        assertEquals("Ticket 1", covered(text, StrongEmphasisSpan.class));
        assertEquals("My recharge of 199 failed", covered(text, UnderlineSpan.class));
        assertEquals(":)", covered(text, ImageSpan.class));
        assertEquals("your conversation page", covered(text, LinkSpan.class));
        // The link target is built from the server address and this session's id.
        String page = crisp.url() + "/conversation/" + sessionId();
        // the link's preview follows the text
        assertTrue(shown.contains("Conversation, ticket 1"));
        // Clicking the LinkSpan on the reply view starts an ACTION_VIEW intent, which the shadow
        // records for the next two asserts.
        text.getSpans(0, text.length(), LinkSpan.class)[0].onClick(reply);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(page, opened.getDataString());
    }

    @Test
    public void typingIsReportedAfterAPauseAndStopsWhenEmptied() {
        ChatActivity chat = openFromHome();
        EditText composer = chat.findViewById(R.id.crisp_sdk_compose);
        View send = chat.findViewById(R.id.crisp_sdk_send);
        // An empty composer hides send; any non-blank text shows it.
        assertEquals(View.GONE, send.getVisibility());
        composer.setText("need");
        assertEquals(View.VISIBLE, send.getVisibility());
        // a word is reported once a white space ends it
        composer.append("  help ");
        // The composer holds "need  help ", yet the server ends up with "need help": the double
        // space is collapsed and the trailing one dropped.
        idleUntil("typing reported", () -> "need help".equals(crisp.composing(sessionId())));
        // Text of spaces alone counts as empty: send hides again and the server's typing entry
        // goes back to null.
        composer.setText("  ");
        assertEquals(View.GONE, send.getVisibility());
        idleUntil("typing stopped", () -> crisp.composing(sessionId()) == null);
    }
}
