/*
 * Checks, under Robolectric and with no chat connection, the rules the chat's building blocks
 * follow. It covers which contents and origins a Message accepts and how it serializes, and when a
 * FileContent becomes a FileMessage and counts as an image. It also covers how one Markwon
 * carrying MarkdownPlugin and UnderlinePlugin turns markup into spans, and how Gson reads theme
 * colours and channel sets. The helper spans sorts a Spanned's spans of one class by start, and
 * cover maps them to the text they cover, so span assertions compare plain strings in reading
 * order.
 */
package im.crisp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import im.crisp.client.external.data.message.Message;
import im.crisp.client.external.data.message.User;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.FileContent;
import im.crisp.client.external.data.message.content.TextContent;
import im.crisp.client.internal.channel.ChannelSet;
import im.crisp.client.internal.content.FileMessage;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.json.GsonProvider;
import im.crisp.client.internal.markdown.MarkdownPlugin;
import im.crisp.client.internal.theme.ChatTheme;
import im.crisp.client.internal.underline.UnderlinePlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.spans.EmphasisSpan;
import io.noties.markwon.core.spans.LinkSpan;

/** The rules the chat's parts branch on: the message model, contents, markdown, theme colours and channels. */
@RunWith(RobolectricTestRunner.class)
public class ChatPartsTest {

    /**
     * Every builder argument except the content is fixed here, so each test changes only the
     * content it passes in.
     */
    static Message.Builder message(Content content) {
        return new Message.Builder("site", "session", 1L, Message.From.USER,
                Message.Origin.fromType(Message.Origin.Type.CHAT), content, 2L, new User.Builder().build());
    }

    @Test
    public void messagesTakeKnownContentsAndOrigins() {
        // An anonymous Content subclass is a type neither the builder nor
        // MessageContent.fromContent recognises, so both throw IllegalArgumentException instead of
        // returning null.
        Content unknown = new Content() {
        };
        assertThrows(IllegalArgumentException.class, () -> message(unknown));
        assertThrows(IllegalArgumentException.class, () -> MessageContent.fromContent(unknown));
        // The round trip through toJSON and JsonParser lets the asserts read the wire keys. The
        // type is named from the content ("text" for TextContent), from is lower-case, and the
        // text sits under content.text.
        JsonObject json = JsonParser.parseString(message(new TextContent("hi")).build().toJSON()).getAsJsonObject();
        assertEquals("text", json.get("type").getAsString());
        assertEquals("user", json.get("from").getAsString());
        assertEquals("hi", json.getAsJsonObject("content").get("text").getAsString());

        // fromString keeps "urn:app:1" whole and accepts "email", but gives null for a bare "urn"
        // and for "web". fromType(URN) is null as well, so a URN origin here only comes from a
        // string such as urn:app:1.
        assertEquals("urn:app:1", Message.Origin.fromString("urn:app:1").getValue());
        assertEquals("email", Message.Origin.fromString("email").getValue());
        assertNull(Message.Origin.fromString("urn"));
        assertNull(Message.Origin.fromString("web"));
        assertNull(Message.Origin.fromType(Message.Origin.Type.URN));
    }

    @Test
    public void fileContentsNeedAUrlAndImagesGoByMimeType() {
        // "no url" is not an address, so fromContent returns null rather than a FileMessage;
        // callers must handle null.
        assertNull(MessageContent.fromContent(new FileContent("a.png", "no url", "image/png")));
        // An upper-case name and the mime type "IMAGE/PNG" still count as an image, and toContent
        // gives the url back unchanged.
        FileMessage image = (FileMessage) MessageContent.fromContent(new FileContent("a.PNG", "http://localhost/a.PNG", "IMAGE/PNG"));
        assertTrue(image.isImage());
        assertEquals("http://localhost/a.PNG", ((FileContent) image.toContent()).getURL());
        assertFalse(((FileMessage) MessageContent.fromContent(new FileContent("a.pdf", "http://localhost/a.pdf", "application/pdf"))).isImage());
    }

    @Test
    public void markdownUnderlinesDoubleUnderscoresLinksVideosAndSizesSmileys() {
        Context context = RuntimeEnvironment.getApplication();
        // With both plugins on one Markwon, single underscores still give emphasis, while double
        // ones give an UnderlineSpan.
        Markwon markwon = Markwon.builder(context).usePlugin(MarkdownPlugin.create(context)).usePlugin(UnderlinePlugin.create()).build();
        Spanned text = markwon.toMarkdown("_one_ and __two__");
        assertEquals("one", cover(text, EmphasisSpan.class).get(0));
        assertEquals(List.of("two"), cover(text, UnderlineSpan.class));

        // a video with a thumbnail links its title; one without a title links the video's address
        Spanned videos = markwon.toMarkdown("${youtube}[Intro](abc_123)\n${vimeo}[](42)");
        // The YouTube line's title "Intro" becomes the link text. The Vimeo line has an empty
        // title, so its link text is the address built from the id 42.
        assertEquals(List.of("Intro", "https://vimeo.com/42"), cover(videos, LinkSpan.class));
        // spans sorts by start, so index 0 is the YouTube link, whose id abc_123 is expanded into
        // a watch?v= address.
        assertEquals("https://www.youtube.com/watch?v=abc_123", spans(videos, LinkSpan.class).get(0).getURL());

        // a smiley alone is drawn large, one among words small
        ImageSpan alone = markwon.toMarkdown(":D").getSpans(0, 2, ImageSpan.class)[0];
        Spanned among = markwon.toMarkdown("ok :D");
        ImageSpan small = among.getSpans(0, among.length(), ImageSpan.class)[0];
        assertEquals(":D", cover(among, ImageSpan.class).get(0));
        // The same ":D" is drawn at twice the width when it is the whole message; after "ok " it
        // is half that size, and its ImageSpan still covers the two characters.
        assertEquals(2 * small.getDrawable().getBounds().width(), alone.getDrawable().getBounds().width());
    }

    @Test
    public void themeColoursAndChannelsComeFromTheSettings() {
        Gson gson = GsonProvider.getGson();
        // "#1972F5" is read as the opaque int 0xFF1972F5. "sky" is not a colour, so shade 100 is
        // null, and keys missing from the JSON give null too.
        ChatTheme theme = gson.fromJson("{\"data\":{\"color\":{\"chatbox\":{\"500\":\"#1972F5\",\"100\":\"sky\"}}}}", ChatTheme.class);
        assertEquals(0xFF1972F5, (int) theme.getShade500Color());
        assertNull(theme.getShade100Color());
        assertNull(theme.getReverseColor());
        assertNull(theme.getThemeTextDefaultChat());

        // The JSON lists instagram first, but getChannels puts EMAIL first, then phone, whatsapp
        // and instagram. Each value is turned into a link: tel:, wa.me/ or an instagram.com
        // profile.
        ChannelSet set = gson.fromJson("{\"instagram\":\"beldero\",\"whatsapp\":\"911\",\"phone\":\"+911\"}", ChannelSet.class);
        List<String> urls = new ArrayList<>();
        for (ChannelSet.Channel channel : set.getChannels()) urls.add(channel.getType() + " " + channel.getUrl());
        // e-mail always comes first; its address needs a joined session
        assertEquals(List.of("EMAIL null", "PHONE tel:+911", "WHATSAPP https://wa.me/911", "INSTAGRAM https://www.instagram.com/beldero"), urls);
        // Without a joined session the status channel has no url, and a set with no helpdesk key
        // finds none.
        assertNull(set.getStatusChannel().getUrl());
        assertNull(set.findHelpdesk());
    }

    /** The spans of the class, in text order. */
    static <T> List<T> spans(Spanned text, Class<T> span) {
        // The spans are copied into an ArrayList because List.of is immutable and cannot be
        // sorted; getSpans does not promise text order.
        List<T> spans = new ArrayList<>(List.of(text.getSpans(0, text.length(), span)));
        spans.sort(java.util.Comparator.comparingInt(text::getSpanStart));
        return spans;
    }

    /**
     * Each span's covered substring, in the text order that spans gives.
     */
    static List<String> cover(Spanned text, Class<?> span) {
        List<String> covered = new ArrayList<>();
        for (Object s : spans(text, span)) {
            covered.add(text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString());
        }
        return covered;
    }
}
