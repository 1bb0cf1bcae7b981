/*
 * Stand-in for the Crisp chat screen (im.crisp:crisp-sdk, which no registry serves; the tree holds the
 * SDK's models and helpers, not its screen), built on those parts: ChatController joins the website's
 * chat on the chat server (Crisp.getServerUrl) and shows the conversation, each message (Message) drawn
 * through its content (MessageContent: text, file, audio, animation, carousel, picker, field), texts in
 * markdown (MarkdownPlugin with smileys and video links, UnderlinePlugin), link previews, colours and
 * texts of the website's ChatTheme, contact channels of its ChannelSet, audio played by AudioPlayer,
 * images through ShimmerImageTarget; the composer reports typing through DebouncedTextWatcher and sends
 * with the send button.
 */
package im.crisp.client.external;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.external.data.message.Message;
import im.crisp.client.external.data.message.Preview;
import im.crisp.client.external.data.message.content.PickerContent;
import im.crisp.client.internal.channel.ChannelSet;
import im.crisp.client.internal.chat.ChatController;
import im.crisp.client.internal.content.AnimationMessage;
import im.crisp.client.internal.content.AudioMessage;
import im.crisp.client.internal.content.CarouselMessage;
import im.crisp.client.internal.content.FieldMessage;
import im.crisp.client.internal.content.FileMessage;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.content.PickerMessage;
import im.crisp.client.internal.content.TextMessage;
import im.crisp.client.internal.imageloader.ShimmerImageTarget;
import im.crisp.client.internal.markdown.MarkdownPlugin;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.store.SessionStore;
import im.crisp.client.internal.theme.ChatTheme;
import im.crisp.client.internal.ui.AudioPlayer;
import im.crisp.client.internal.ui.ButtonRipple;
import im.crisp.client.internal.ui.ColorUtils;
import im.crisp.client.internal.ui.LinkOpener;
import im.crisp.client.internal.ui.ResourceUtils;
import im.crisp.client.internal.ui2.DebouncedTextWatcher;
import im.crisp.client.internal.ui2.KeyboardInsetsCallback;
import im.crisp.client.internal.underline.UnderlinePlugin;

import io.noties.markwon.Markwon;

import java.util.List;

public class ChatActivity extends AppCompatActivity implements ChatController.Listener {

    private static final int IMAGE_DP = 180;

    private final ChatController controller = ChatController.getInstance();
    private Markwon markwon;
    private View header;
    private TextView title;
    private TextView welcome;
    private LinearLayout channels;
    private ScrollView scroll;
    private LinearLayout messages;
    private TextView status;
    private EditText composer;
    private MaterialButton send;

    // chat colours until the website's theme gives its own
    private int colorPrimary = Color.parseColor("#1972F5");
    private int colorLight = Color.parseColor("#E8F1FE");
    private int colorReverse = Color.WHITE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crisp_sdk_activity_chat);
        View root = findViewById(R.id.crisp_sdk_root);
        KeyboardInsetsCallback insets = new KeyboardInsetsCallback(getWindow());
        ViewCompat.setOnApplyWindowInsetsListener(root, insets);
        ViewCompat.setWindowInsetsAnimationCallback(root, insets);
        header = findViewById(R.id.crisp_sdk_fragment_header_placeholder);
        title = findViewById(R.id.crisp_sdk_header_title);
        welcome = findViewById(R.id.crisp_sdk_header_welcome);
        channels = findViewById(R.id.crisp_sdk_header_channels);
        scroll = findViewById(R.id.crisp_sdk_scroll);
        messages = findViewById(R.id.crisp_sdk_messages);
        status = findViewById(R.id.crisp_sdk_status);
        composer = findViewById(R.id.crisp_sdk_compose);
        send = findViewById(R.id.crisp_sdk_send);
        markwon = Markwon.builder(this)
                .usePlugin(MarkdownPlugin.create(this))
                .usePlugin(UnderlinePlugin.create())
                .build();

        composer.addTextChangedListener(new DebouncedTextWatcher(send, true));
        String draft = controller.getDraft();
        if (draft != null) {
            composer.setText(draft);
        }
        // Only typed text can be sent from this screen. The real SDK's chat screen also lets the
        // user upload files and images.
        send.setOnClickListener(v -> {
            String text = composer.getText().toString().trim();
            if (!text.isEmpty()) {
                controller.send(this, text);
                composer.setText("");
            }
        });
        controller.attach(this);
        controller.connect(this);
    }

    @Override
    protected void onDestroy() {
        controller.detach(this);
        AudioPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onChatReady(@NonNull SettingsEvent settings, @NonNull List<Message> conversation) {
        status.setVisibility(View.GONE);
        if (settings.theme != null) {
            applyTheme(settings.theme);
        }
        channels.removeAllViews();
        if (settings.channels != null) {
            ChannelSet.Channel helpdesk = settings.channels.findHelpdesk();
            if (helpdesk != null) {
                addChannel(helpdesk);
            }
            for (ChannelSet.Channel channel : settings.channels.getChannels()) {
                addChannel(channel);
            }
            ChannelSet.Channel statusPage = settings.channels.getStatusChannel();
            if (statusPage.getUrl() != null) {
                addChannel(statusPage);
            }
        }
        messages.removeViews(1, messages.getChildCount() - 1);
        onMessages(conversation);
    }

    @Override
    public void onMessages(@NonNull List<Message> list) {
        for (Message message : list) {
            View view = messageView(message);
            if (view != null) {
                messages.addView(view);
            }
        }
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    public void onChatError(@NonNull String error) {
        status.setText(R.string.crisp_sdk_unavailable);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOpenHelpdesk() {
        SettingsEvent settings = SessionStore.getInstance().getSettingsEvent();
        ChannelSet.Channel helpdesk = settings != null && settings.channels != null ? settings.channels.getHelpdesk(true) : null;
        if (helpdesk != null) {
            helpdesk.open(this);
        }
    }

    private void applyTheme(@NonNull ChatTheme theme) {
        Integer primary = theme.getShade500Color();
        Integer light = theme.getShade100Color();
        Integer reverse = theme.getReverseColor();
        colorPrimary = primary != null ? primary : colorPrimary;
        colorLight = light != null ? light : colorLight;
        colorReverse = reverse != null ? reverse : colorReverse;
        header.setBackgroundColor(colorPrimary);
        title.setTextColor(colorReverse);
        welcome.setTextColor(colorReverse);
        String text = theme.getThemeTextDefaultChat();
        if (text != null) {
            title.setText(text);
        }
        String welcomeText = theme.getThemeWelcomeDefaultChat();
        if (welcomeText != null) {
            welcome.setText(welcomeText);
            welcome.setVisibility(View.VISIBLE);
        }
        String hint = theme.getFormSendHint();
        if (hint != null) {
            composer.setHint(hint);
        }
        send.setBackgroundTintList(ColorUtils.solidColorStateList(colorPrimary));
        send.setTextColor(colorReverse);
        ButtonRipple.applyRippleColor(send, colorReverse);
    }

    private void addChannel(@NonNull ChannelSet.Channel channel) {
        TextView view = new TextView(this);
        int padding = ResourceUtils.dpToPx(this, 6);
        view.setPadding(0, padding, padding * 3, 0);
        view.setText(channel.getLabel(this));
        view.setTextColor(colorReverse);
        view.setCompoundDrawablesWithIntrinsicBounds(channel.getIconRes(this), 0, 0, 0);
        view.setOnClickListener(v -> channel.open(this));
        channels.addView(view);
    }

    /** The message's bubble, or null for a content that cannot be shown. */
    @Nullable
    private View messageView(@NonNull Message message) {
        MessageContent content;
        try {
            content = MessageContent.fromContent(message.getContent());
        } catch (IllegalArgumentException e) {
            Crisp.log("Crisp", e);
            return null;
        }
        if (content == null || content.isEmpty()) {
            return null;
        }
        boolean mine = message.isMe();
        int textColor = mine ? colorReverse : Color.BLACK;
        LinearLayout bubble = new LinearLayout(this);
        bubble.setOrientation(LinearLayout.VERTICAL);
        int padding = ResourceUtils.dpToPx(this, 10);
        bubble.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(mine ? colorPrimary : colorLight);
        background.setCornerRadius(padding);
        bubble.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = mine ? Gravity.END : Gravity.START;
        params.topMargin = padding / 2;
        bubble.setLayoutParams(params);

        String nickname = message.getUser().getNickname();
        if (!mine && nickname != null) {
            TextView name = text(nickname, textColor);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            bubble.addView(name);
        }
        if (content instanceof TextMessage) {
            bubble.addView(markdown(((TextMessage) content).getText(), textColor));
        } else if (content instanceof FileMessage) {
            FileMessage file = (FileMessage) content;
            TextView name = text("\uD83D\uDCCE " + file.getName(), textColor);
            name.setOnClickListener(v -> file.open(this));
            bubble.addView(name);
            if (file.isImage()) {
                bubble.addView(image(file.getUrl().toExternalForm()));
            }
        } else if (content instanceof AudioMessage) {
            bubble.addView(audio((AudioMessage) content));
        } else if (content instanceof AnimationMessage) {
            bubble.addView(image(((AnimationMessage) content).getUrl()));
        } else if (content instanceof CarouselMessage) {
            CarouselMessage carousel = (CarouselMessage) content;
            bubble.addView(markdown(carousel.getText(), textColor));
            for (CarouselMessage.CarouselTarget target : carousel.getTargets()) {
                TextView targetTitle = text(target.getTitle(), textColor);
                targetTitle.setTypeface(Typeface.DEFAULT_BOLD);
                bubble.addView(targetTitle);
                bubble.addView(text(target.getDescription(), textColor));
                if (target.getImage() != null) {
                    bubble.addView(image(target.getImage()));
                }
                for (CarouselMessage.CarouselTarget.CarouselAction action : target.getActions()) {
                    TextView link = text(action.getLabel(), textColor);
                    link.setOnClickListener(v -> LinkOpener.open(this, action.getUrl()));
                    bubble.addView(link);
                }
            }
        } else if (content instanceof PickerMessage) {
            PickerMessage picker = (PickerMessage) content;
            bubble.addView(markdown(picker.getText(), textColor));
            for (PickerContent.Choice choice : picker.getChoices()) {
                TextView item = text((choice.isSelected() ? "\u2714 " : "\u2022 ") + choice.getLabel(), textColor);
                PickerContent.Choice.Action action = choice.getAction();
                if (action != null) {
                    item.setOnClickListener(v -> LinkOpener.open(this, action.getTarget()));
                }
                bubble.addView(item);
            }
        } else if (content instanceof FieldMessage) {
            FieldMessage field = (FieldMessage) content;
            bubble.addView(markdown(field.getText(), textColor));
            bubble.addView(text(field.getExplain(), textColor));
            if (field.getValue() != null) {
                bubble.addView(text(field.getValue(), textColor));
            }
        }
        List<Preview> previews = message.getPreview();
        if (previews != null) {
            for (Preview preview : previews) {
                bubble.addView(preview(preview, textColor));
            }
        }
        return bubble;
    }

    @NonNull
    private TextView text(@NonNull CharSequence text, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }

    @NonNull
    private TextView markdown(@NonNull String text, int color) {
        TextView view = text("", color);
        view.setLinkTextColor(color);
        markwon.setMarkdown(view, text);
        return view;
    }

    /** A link preview: the page's title, site and excerpt; a tap opens the page. */
    @NonNull
    private View preview(@NonNull Preview preview, int color) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        int padding = ResourceUtils.dpToPx(this, 6);
        box.setPadding(padding, padding, padding, padding);
        TextView pageTitle = text(preview.getTitle(), color);
        pageTitle.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(pageTitle);
        box.addView(text(preview.getWebsite(), color));
        String excerpt = preview.getPreview().getExcerpt();
        if (excerpt != null) {
            box.addView(text(excerpt, color));
        }
        box.setOnClickListener(v -> LinkOpener.open(this, preview.getUrl()));
        return box;
    }

    /** An image loaded from its URL, with a shimmer while it loads. */
    @NonNull
    private View image(@NonNull String url) {
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(this);
        AppCompatImageView image = new AppCompatImageView(this);
        int size = ResourceUtils.dpToPx(this, IMAGE_DP);
        shimmer.addView(image, new ViewGroup.LayoutParams(size, size));
        ShimmerImageTarget target = new ShimmerImageTarget(image, shimmer) {
            @Override
            public void showImage(@NonNull AppCompatImageView imageView, @NonNull Drawable drawable) {
                imageView.setImageDrawable(drawable);
            }

            @Override
            public void clearImage(@NonNull AppCompatImageView imageView) {
                imageView.setImageDrawable(null);
            }
        };
        target.showLoading();
        Glide.with(this).load(url).into(target);
        return shimmer;
    }

    /** Play / pause of an audio message. */
    @NonNull
    private View audio(@NonNull AudioMessage audio) {
        MaterialButton button = new MaterialButton(this);
        String duration = " (" + audio.getDuration() + " s)";
        button.setText(getString(R.string.crisp_sdk_play) + duration);
        Uri uri = Uri.parse(audio.getUrl());
        boolean[] playing = {false};
        AudioPlayer.PlaybackCallback callback = new AudioPlayer.PlaybackCallback() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                playing[0] = isPlaying;
                button.setText(getString(isPlaying ? R.string.crisp_sdk_pause : R.string.crisp_sdk_play) + duration);
            }

            @Override
            public void onBuffering() {
            }

            @Override
            public void onReady() {
            }

            @Override
            public void onEnded() {
                onIsPlayingChanged(false);
            }

            @Override
            public void onStop() {
                onIsPlayingChanged(false);
            }

            @Override
            public void onPositionChanged(long currentPosition) {
            }
        };
        button.setOnClickListener(v -> {
            AudioPlayer player = AudioPlayer.getInstance(this);
            if (playing[0]) {
                player.pause(uri);
            } else {
                player.play(uri, callback);
            }
        });
        return button;
    }
}
