/*
 * Turns emoticon text such as ":)" or "<3" into inline image spans, and each smiley back into
 * text. Each Smiley constant has a regex, a drawable named from its key, and a text form.
 * getSmileySpans runs the regex of every listed smiley over a string, decodes and scales the
 * matching drawable, and returns ImageSpans with offsets into that string. getSmiledString applies
 * those spans to a SpannableStringBuilder, while MarkdownPlugin's listener shifts them into
 * rendered Markdown.
 */
package im.crisp.client.internal.smiley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.ui.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum Smiley {
    @SerializedName("angry")
    ANGRY("angry"),
    @SerializedName("blushing")
    BLUSHING("blushing"),
    @SerializedName("confused")
    CONFUSED("confused"),
    @SerializedName("cool")
    COOL("cool"),
    @SerializedName("crying")
    CRYING("crying"),
    @SerializedName("embarrased")
    EMBARRASED("embarrased"),
    @SerializedName("heart")
    HEART("heart"),
    @SerializedName("laughing")
    LAUGHING("laughing"),
    @SerializedName("sad")
    SAD("sad"),
    @SerializedName("sick")
    SICK("sick"),
    @SerializedName("big-smile")
    BIG_SMILE("bigsmile"),
    @SerializedName("small-smile")
    SMALL_SMILE("smallsmile"),
    @SerializedName("surprised")
    SURPRISED("surprised"),
    @SerializedName("thumbs-up")
    THUMBS_UP("thumbsup"),
    @SerializedName("tongue")
    TONGUE("tongue"),
    @SerializedName("winking")
    WINKING("winking"),
    @SerializedName("none")
    NONE("none");

    /**
     * Each pattern has three groups: group 1 is the start of input, a whitespace or "(", group 2
     * the emoticon with an optional "-" nose, and group 3 the end of input, a whitespace or ")".
     * So ":-)" alone or "(:)" match, but "a:)" and ":)b" do not. Letters are case sensitive, so
     * ":d" is not a big smile.
     */
    private static final Pattern REGEX_ANGRY =
            Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?@)($|\\s|\\))");
    private static final Pattern REGEX_BLUSHING =
            Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\$)($|\\s|\\))");
    private static final Pattern REGEX_CONFUSED =
            Pattern.compile("(^|\\s|\\()(x(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_COOL =
            Pattern.compile("(^|\\s|\\()(8(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_CRYING =
            Pattern.compile("(^|\\s|\\()((?:=|:)(?:'|’)(?:-)?\\()($|\\s|\\))");
    private static final Pattern REGEX_EMBARRASED =
            Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\/)($|\\s|\\))");
    private static final Pattern REGEX_HEART =
            Pattern.compile("(^|\\s|\\()(<3)($|\\s|\\))");
    private static final Pattern REGEX_LAUGHING =
            Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:'|’)D)($|\\s|\\))");
    private static final Pattern REGEX_SAD =
            Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:\\(|\\|))($|\\s|\\))");
    private static final Pattern REGEX_SICK =
            Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?S)($|\\s|\\))");
    private static final Pattern REGEX_BIG_SMILE =
            Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?D)($|\\s|\\))");
    private static final Pattern REGEX_SMALL_SMILE =
            Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_SURPRISED =
            Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?o)($|\\s|\\))");
    private static final Pattern REGEX_THUMBS_UP =
            Pattern.compile("(^|\\s|\\()(\\[\\+1\\])($|\\s|\\))");
    private static final Pattern REGEX_TONGUE =
            Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?P)($|\\s|\\))");
    private static final Pattern REGEX_WINKING =
            Pattern.compile("(^|\\s|\\()(;(?:-)?\\))($|\\s|\\))");

    /**
     * ALIGN_CENTER exists only from Android Q (API 29), so older versions fall back to
     * ALIGN_BOTTOM.
     */
    private static final int ALIGN =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            ? DynamicDrawableSpan.ALIGN_BOTTOM
            : DynamicDrawableSpan.ALIGN_CENTER;

    /**
     * Used only for the drawable name and can differ from the Gson name: BIG_SMILE is "big-smile"
     * in JSON but has key "bigsmile", giving "crisp_smiley_bigsmile".
     */
    @NonNull
    private final String key;

    Smiley(@NonNull String key) {
        this.key = key;
    }

    /**
     * Returns null when the drawable id is 0 or decoding fails. Otherwise the bitmap is scaled to
     * a square of size.size dp in pixels (16 dp for SMALL), without filtering.
     */
    @Nullable
    private Bitmap getDrawable(@NonNull Context context, SmileySize size) {
        int id = getDrawableResId(context);
        if (id == 0) {
            return null;
        }
        int sizePixel = ResourceUtils.dpToPx(context, size.size);
        Bitmap input = BitmapFactory.decodeResource(context.getResources(), id);

        if (input == null) {
            return null;
        }

        return Bitmap.createScaledBitmap(input, sizePixel, sizePixel, false);
    }

    /**
     * NONE is left out, so getSmileySpans never gets the null that getRegex returns for it. This
     * order is also the order in which getSmileySpans collects spans, grouped by smiley rather
     * than by position.
     */
    public static List<Smiley> getList() {
        return Arrays.asList(
                Smiley.ANGRY,
                Smiley.BIG_SMILE,
                Smiley.BLUSHING,
                Smiley.CONFUSED,
                Smiley.COOL,
                Smiley.CRYING,
                Smiley.EMBARRASED,
                Smiley.LAUGHING,
                Smiley.SAD,
                Smiley.SICK,
                Smiley.SMALL_SMILE,
                Smiley.SURPRISED,
                Smiley.TONGUE,
                Smiley.WINKING,
                Smiley.THUMBS_UP,
                Smiley.HEART
        );
    }

    private Pattern getRegex() {
        switch (this) {
            case ANGRY:
                return Smiley.REGEX_ANGRY;
            case BLUSHING:
                return Smiley.REGEX_BLUSHING;
            case CONFUSED:
                return Smiley.REGEX_CONFUSED;
            case COOL:
                return Smiley.REGEX_COOL;
            case CRYING:
                return Smiley.REGEX_CRYING;
            case EMBARRASED:
                return Smiley.REGEX_EMBARRASED;
            case HEART:
                return Smiley.REGEX_HEART;
            case LAUGHING:
                return Smiley.REGEX_LAUGHING;
            case SAD:
                return Smiley.REGEX_SAD;
            case SICK:
                return Smiley.REGEX_SICK;
            case BIG_SMILE:
                return Smiley.REGEX_BIG_SMILE;
            case SMALL_SMILE:
                return Smiley.REGEX_SMALL_SMILE;
            case SURPRISED:
                return Smiley.REGEX_SURPRISED;
            case THUMBS_UP:
                return Smiley.REGEX_THUMBS_UP;
            case TONGUE:
                return Smiley.REGEX_TONGUE;
            case WINKING:
                return Smiley.REGEX_WINKING;
            default:
                return null;
        }
    }

    @NonNull
    public static SpannableStringBuilder getSmiledString(
            @NonNull Context context, @NonNull String str) {
        // With str.length() as originalLength, a lone ":)" is drawn LARGE, while in "hi :)" the
        // match " :)" has length 3 against 5 and is SMALL.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        for (SmileySpan smileySpan : Smiley.getSmileySpans(
                context, str, str.length()
        )) {
            spannableStringBuilder.setSpan(smileySpan.getSpan(), smileySpan.getStart(), smileySpan.getEnd(), smileySpan.getFlags());
        }
        return spannableStringBuilder;
    }

    @NonNull
    public static List<SmileySpan> getSmileySpans(
            @NonNull Context context, @NonNull String str, int originalLength) {
        List<SmileySpan> smileySpans = new ArrayList<>();
        Pattern pattern;
        for (Smiley smiley : Smiley.getList()) {
            pattern = smiley.getRegex();
            Matcher matcher = pattern.matcher(str);
            // The bitmap is decoded at most once per smiley per call and shared by all its
            // matches, sized by the first match. If decoding yields null, that match gets no span
            // and the next match tries again.
            Bitmap bitmap = null;
            int searchFrom = 0;
            while (matcher.find(searchFrom)) {
                // This length counts the delimiters in groups 1 and 3, while the span covers only
                // group 2.
                int matchedGroupLength = matcher.group().length();
                int startMatchedGroup = matcher.start(2);
                int endMatchedGroup = matcher.end(2);
                // Restarting from the end of group 2, not of the whole match, lets a trailing
                // space serve as the next leading delimiter. In ":) :)" the first emoticon ends at
                // 2, and the next search starts at 2 and finds " :)" with its emoticon at 3–5.
                // Starting after the consumed space would miss it.
                searchFrom = endMatchedGroup;
                SmileySize resize =
                        (matchedGroupLength == originalLength)
                                ? SmileySize.LARGE
                                : SmileySize.SMALL;
                if (bitmap == null) {
                    bitmap = smiley.getDrawable(context, resize);
                }
                if (bitmap != null) {
                    smileySpans.add(new SmileySpan(
                            new ImageSpan(context, bitmap, Smiley.ALIGN),
                            startMatchedGroup,
                            endMatchedGroup));
                }
            }
        }
        return smileySpans;
    }

    /**
     * The name is "crisp_smiley_" plus key, e.g. "crisp_smiley_thumbsup" for THUMBS_UP.
     */
    public final int getDrawableResId(@NonNull Context context) {
        return ResourceUtils.getDrawableId(context, "crisp_smiley_" + this.key);
    }

    /**
     * Each returned string matches that smiley's own pattern when it stands alone, e.g. ":'D" for
     * LAUGHING; NONE has no case and returns "".
     */
    public final String toText() {
        String emoji = "";

        switch (this) {
            case ANGRY:
                emoji = ":@";
                break;
            case BLUSHING:
                emoji = ":$";
                break;
            case CONFUSED:
                emoji = "x)";
                break;
            case COOL:
                emoji = "8)";
                break;
            case CRYING:
                emoji = ":'(";
                break;
            case EMBARRASED:
                emoji = ":/";
                break;
            case HEART:
                emoji = "<3";
                break;
            case LAUGHING:
                emoji = ":'D";
                break;
            case SAD:
                emoji = ":(";
                break;
            case SICK:
                emoji = ":S";
                break;
            case BIG_SMILE:
                emoji = ":D";
                break;
            case SMALL_SMILE:
                emoji = ":)";
                break;
            case SURPRISED:
                emoji = ":o";
                break;
            case THUMBS_UP:
                emoji = "[+1]";
                break;
            case TONGUE:
                emoji = ":P";
                break;
            case WINKING:
                emoji = ";)";
                break;
        }

        return emoji;
    }

    /**
     * Sizes are in dp and converted to pixels in getDrawable: LARGE 32 when the match covers the
     * whole given length, SMALL 16 otherwise.
     */
    public enum SmileySize {
        SMALL(16),
        LARGE(32);

        private final int size;

        SmileySize(int size) {
            this.size = size;
        }
    }
}
