/*
 * Serves a chat theme's chatbox colors and display strings from a Settings tree whose fields are
 * bound to JSON keys by Gson @SerializedName annotations. Each getter copies the inherited data
 * field into a local, walks a fixed path through the nested objects, and returns null as soon as
 * any link on that path is null. The color getters also parse the stored string with
 * Color.parseColor, and a parse failure is passed to Crisp.log and turned into a null result. The
 * text getters return the stored string unchanged. The getters only read, so no call order among
 * them matters, but each one dereferences data, so data must be set before any getter runs.
 */
package im.crisp.client.internal.theme;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.Crisp;

/**
 * Binds ThemeBase's type parameter to Settings, which gives the inherited data field the type
 * Settings that every getter below reads without a cast.
 */
public final class ChatTheme extends ThemeBase<ChatTheme.Settings> {

    /**
     * Get the reverse color for the chatbox.
     *
     * @return Reverse color, or null if malformed or undefined.
     */
    @ColorInt
    @Nullable
    public Integer getReverseColor() {
        // Reads data once into a local so that the null checks and the final read all go through
        // the same Settings object.
        Settings settings = data;
        // The && operators short-circuit, so chatboxShades is only touched once color is known to
        // be non-null, and reverse only once chatboxShades is. A theme whose JSON has no "color"
        // object therefore returns null here instead of throwing.
        if (settings.color != null && settings.color.chatboxShades != null
                && settings.color.chatboxShades.reverse != null) {
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a set of color names. For
            // example, "#FF0000" gets alpha 0xFF and yields 0xFFFF0000, which is -65536 as a Java
            // int.
            try {
                // The result is boxed into an Integer because every int is a valid ARGB color,
                // including 0 for fully transparent, so only null can mean that no color is
                // available.
                return Color.parseColor(settings.color.chatboxShades.reverse);
            } catch (IllegalArgumentException exception) {
                // An unknown name or a badly formed hex string makes parseColor throw
                // IllegalArgumentException. The exception goes to Crisp.log with the tag "Crisp"
                // instead of propagating, so one bad shade cannot stop the caller from reading the
                // rest of the theme.
                Crisp.log("Crisp", exception);
                // A malformed value gives the same null result as a missing one, so a caller
                // cannot tell the two apart from the return value.
                return null;
            }
        }
        // Reached when color, its chatbox object or the "reverse" key is absent from the parsed
        // JSON.
        return null;
    }

    /**
     * Get the 100 shade color for the chatbox.
     *
     * @return 100 shade color, or null if malformed or undefined.
     */
    @ColorInt
    @Nullable
    public Integer getShade100Color() {
        // Reads the JSON key "100" under color.chatbox using the same null-chain, parse and
        // log-and-null steps as getReverseColor.
        Settings settings = data;
        if (settings.color != null && settings.color.chatboxShades != null
                && settings.color.chatboxShades.shade100 != null) {
            try {
                // A value such as "#336699" parses to 0xFF336699, because a six-digit hex string
                // gets a fully opaque alpha of 0xFF.
                return Color.parseColor(settings.color.chatboxShades.shade100);
            } catch (IllegalArgumentException exception) {
                Crisp.log("Crisp", exception);
                return null;
            }
        }
        return null;
    }

    /**
     * Get the 500 shade color for the chatbox.
     *
     * @return 500 shade color, or null if malformed or undefined.
     */
    @ColorInt
    @Nullable
    public Integer getShade500Color() {
        // Reads the JSON key "500" under color.chatbox using the same guarded parse as the other
        // shade getters.
        Settings settings = data;
        if (settings.color != null && settings.color.chatboxShades != null
                && settings.color.chatboxShades.shade500 != null) {
            try {
                return Color.parseColor(settings.color.chatboxShades.shade500);
            } catch (IllegalArgumentException exception) {
                Crisp.log("Crisp", exception);
                return null;
            }
        }
        return null;
    }

    /**
     * Get the 700 shade color for the chatbox.
     *
     * @return 700 shade color, or null if malformed or undefined.
     */
    @ColorInt
    @Nullable
    public Integer getShade700Color() {
        // Reads the JSON key "700" under color.chatbox. Only the reverse shade and shades 100,
        // 500, 700 and 900 have getters in this class.
        Settings settings = data;
        if (settings.color != null && settings.color.chatboxShades != null
                && settings.color.chatboxShades.shade700 != null) {
            try {
                return Color.parseColor(settings.color.chatboxShades.shade700);
            } catch (IllegalArgumentException exception) {
                Crisp.log("Crisp", exception);
                return null;
            }
        }
        return null;
    }

    /**
     * Get the 900 shade color for the chatbox.
     *
     * @return 900 shade color, or null if malformed or undefined.
     */
    @ColorInt
    @Nullable
    public Integer getShade900Color() {
        // Reads the JSON key "900" under color.chatbox. An eight-digit value such as "#80000000"
        // keeps its own alpha and parses to 0x80000000.
        Settings settings = data;
        if (settings.color != null && settings.color.chatboxShades != null
                && settings.color.chatboxShades.shade900 != null) {
            try {
                return Color.parseColor(settings.color.chatboxShades.shade900);
            } catch (IllegalArgumentException exception) {
                Crisp.log("Crisp", exception);
                return null;
            }
        }
        return null;
    }

    /**
     * Get the "default_chat" theme text value.
     *
     * @return Value of “default_chat” in the “theme_text” object, could be undefined.
     */
    @Nullable
    public String getThemeTextDefaultChat() {
        // Follows text.theme_text.default_chat. The @NonNull on defaultChat is an annotation only
        // and Gson does not enforce it, so this getter can still return null when the key is
        // missing from the JSON.
        Settings settings = data;
        // Both links are checked because "text" and "theme_text" are separate optional JSON
        // objects, and either one may be absent from a payload.
        if (settings.text != null && settings.text.themeText != null) {
            return settings.text.themeText.defaultChat;
        }
        return null;
    }

    /**
     * Get the "default_chat" theme welcome value.
     *
     * @return Value of "default_chat" in the “theme_welcome” object, could be undefined.
     */
    @Nullable
    public String getThemeWelcomeDefaultChat() {
        // Follows text.theme_welcome.default_chat. ThemeText is reused for both the "theme_text"
        // and "theme_welcome" objects, so both getters read the same field name from different
        // parents.
        Settings settings = data;
        if (settings.text != null && settings.text.themeWelcome != null) {
            return settings.text.themeWelcome.defaultChat;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_form_smiley_tooltip as stored. Like every ChatStrings getter below,
     * it needs both the "text" and "chat" objects to be present and otherwise returns null.
     */
    @Nullable
    public String getFormSmileyTooltip() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.formSmileyTooltip;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_form_feedback_tooltip, or null when text, chat or the key itself is
     * missing.
     */
    @Nullable
    public String getFormFeedbackTooltip() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.formFeedbackTooltip;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_form_field_message. The string is returned as stored, with no
     * trimming and no fallback value.
     */
    @Nullable
    public String getFormFieldMessage() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.formFieldMessage;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_form_field_disabled, or null when any link on that path is absent.
     */
    @Nullable
    public String getFormFieldDisabled() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.formFieldDisabled;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_form_send_hint, or null when text or chat is absent or when the key
     * was not in the JSON.
     */
    @Nullable
    public String getFormSendHint() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.formSendHint;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_form_attach_tooltip as stored, or null under the same text and chat
     * guard.
     */
    @Nullable
    public String getFormAttachTooltip() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.formAttachTooltip;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_form_attach_wait_preparing, or null when the key or either parent
     * object is missing.
     */
    @Nullable
    public String getFormAttachWaitPreparing() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.formAttachWaitPreparing;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_form_attach_wait_uploading, or null when the key or either parent
     * object is missing.
     */
    @Nullable
    public String getFormAttachWaitUploading() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.formAttachWaitUploading;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_form_attach_alert_quota. A JSON null for this key also leaves the
     * field null, so it gives the same result as an absent key.
     */
    @Nullable
    public String getFormAttachAlertQuota() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.formAttachAlertQuota;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_form_attach_alert_size, or null under the shared text and chat guard.
     */
    @Nullable
    public String getFormAttachAlertSize() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.formAttachAlertSize;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_form_attach_alert_error, or null under the shared text and chat
     * guard.
     */
    @Nullable
    public String getFormAttachAlertError() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.formAttachAlertError;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_mode_chat, or null when text, chat or the key is absent.
     */
    @Nullable
    public String getHeaderModeChat() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerModeChat;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_mode_helpdesk, or null when text, chat or the key is absent.
     */
    @Nullable
    public String getHeaderModeHelpdesk() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerModeHelpdesk;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_initial_avatar_website_tooltip, or null when any link is
     * absent.
     */
    @Nullable
    public String getHeaderInitialAvatarWebsiteTooltip() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerInitialAvatarWebsiteTooltip;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_ongoing_from as stored, with no formatting applied here.
     */
    @Nullable
    public String getHeaderOngoingFrom() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerOngoingFrom;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_ongoing_status_metrics unchanged, or null when the path is
     * incomplete.
     */
    @Nullable
    public String getHeaderOngoingStatusMetrics() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerOngoingStatusMetrics;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_ongoing_status_last, or null when the path is incomplete.
     */
    @Nullable
    public String getHeaderOngoingStatusLast() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerOngoingStatusLast;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_ongoing_status_online, or null when the path is incomplete.
     */
    @Nullable
    public String getHeaderOngoingStatusOnline() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerOngoingStatusOnline;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_ongoing_status_away, or null when the path is incomplete.
     */
    @Nullable
    public String getHeaderOngoingStatusAway() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerOngoingStatusAway;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_ongoing_channel_continue, or null when text, chat or the key
     * is missing.
     */
    @Nullable
    public String getHeaderOngoingChannelContinue() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerOngoingChannelContinue;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_ongoing_channel_continue_email, or null when text, chat or the
     * key is missing.
     */
    @Nullable
    public String getHeaderOngoingChannelContinueEmail() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerOngoingChannelContinueEmail;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_ongoing_channel_continue_phone, or null when text, chat or the
     * key is missing.
     */
    @Nullable
    public String getHeaderOngoingChannelContinuePhone() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerOngoingChannelContinuePhone;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_channels, or null under the shared guard.
     */
    @Nullable
    public String getHeaderChannels() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerChannels;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_helpdesk_results, or null under the shared guard.
     */
    @Nullable
    public String getHeaderHelpdeskResults() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerHelpdeskResults;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_header_helpdesk_curated, or null under the shared guard.
     */
    @Nullable
    public String getHeaderHelpdeskCurated() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.headerHelpdeskCurated;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_helpdesk_search_form_field, or null when any link on the path is
     * absent.
     */
    @Nullable
    public String getHelpdeskSearchFormField() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.helpdeskSearchFormField;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_helpdesk_search_empty, or null when any link on the path is absent.
     */
    @Nullable
    public String getHelpdeskSearchEmpty() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.helpdeskSearchEmpty;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_helpdesk_search_unpopulated, or null when any link on the path is
     * absent.
     */
    @Nullable
    public String getHelpdeskSearchUnpopulated() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.helpdeskSearchUnpopulated;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_helpdesk_viewer_open_tooltip, or null when any link on the path is
     * absent.
     */
    @Nullable
    public String getHelpdeskViewerOpenTooltip() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.helpdeskViewerOpenTooltip;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_info_read. Its field sits after messageErrorRetry in
     * ChatStrings, but declaration order has no effect on Gson's key matching.
     */
    @Nullable
    public String getMessageInfoRead() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageInfoRead;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_error_retry, or null when text, chat or the key is missing.
     */
    @Nullable
    public String getMessageErrorRetry() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageErrorRetry;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_identity_main, or null under the shared text and chat
     * guard.
     */
    @Nullable
    public String getMessageTextIdentityMain() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextIdentityMain;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_identity_ask, or null under the shared text and chat
     * guard.
     */
    @Nullable
    public String getMessageTextIdentityAsk() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextIdentityAsk;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_identity_ask_email, or null when the path is incomplete.
     */
    @Nullable
    public String getMessageTextIdentityAskEmail() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextIdentityAskEmail;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_identity_ask_field_email, or null when the path is
     * incomplete.
     */
    @Nullable
    public String getMessageTextIdentityAskFieldEmail() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextIdentityAskFieldEmail;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_identity_ask_phone, or null when the path is incomplete.
     */
    @Nullable
    public String getMessageTextIdentityAskPhone() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextIdentityAskPhone;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_identity_ask_field_phone, or null when the path is
     * incomplete.
     */
    @Nullable
    public String getMessageTextIdentityAskFieldPhone() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextIdentityAskFieldPhone;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_identity_pick_email, or null when text, chat or the key
     * is absent.
     */
    @Nullable
    public String getMessageTextIdentityPickEmail() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextIdentityPickEmail;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_identity_pick_phone, or null when text, chat or the key
     * is absent.
     */
    @Nullable
    public String getMessageTextIdentityPickPhone() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextIdentityPickPhone;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_game_main as stored, or null under the shared guard.
     */
    @Nullable
    public String getMessageTextGameMain() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextGameMain;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_game_ask as stored, or null under the shared guard.
     */
    @Nullable
    public String getMessageTextGameAsk() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextGameAsk;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_game_pick_yes, or null when the key or either parent is
     * missing.
     */
    @Nullable
    public String getMessageTextGamePickYes() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextGamePickYes;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_game_pick_no, or null when the key or either parent is
     * missing.
     */
    @Nullable
    public String getMessageTextGamePickNo() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextGamePickNo;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_game_controls_stop. Unlike its neighbours, this key has no
     * "message_text" segment, so its name must be matched exactly when editing the field.
     */
    @Nullable
    public String getGameControlsStop() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.gameControlsStop;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_feedback_main, or null when any link on the path is
     * absent.
     */
    @Nullable
    public String getMessageTextFeedbackMain() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextFeedbackMain;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_feedback_ask, or null when any link on the path is
     * absent.
     */
    @Nullable
    public String getMessageTextFeedbackAsk() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextFeedbackAsk;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_feedback_pick_rate, or null when any link on the path is
     * absent.
     */
    @Nullable
    public String getMessageTextFeedbackPickRate() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextFeedbackPickRate;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_feedback_pick_ignore, or null when any link on the path
     * is absent.
     */
    @Nullable
    public String getMessageTextFeedbackPickIgnore() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextFeedbackPickIgnore;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_message_text_feedback_submitted, or null when any link on the path is
     * absent.
     */
    @Nullable
    public String getMessageTextFeedbackSubmitted() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.messageTextFeedbackSubmitted;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_feedback_rate_title, or null under the shared text and chat guard.
     */
    @Nullable
    public String getFeedbackRateTitle() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.feedbackRateTitle;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_feedback_rate_placeholder, or null under the shared text and chat
     * guard.
     */
    @Nullable
    public String getFeedbackRatePlaceholder() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.feedbackRatePlaceholder;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_feedback_rate_submit, or null under the shared text and chat guard.
     */
    @Nullable
    public String getFeedbackRateSubmit() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.feedbackRateSubmit;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_alerts_new_messages, or null when text, chat or the key is missing.
     */
    @Nullable
    public String getAlertsNewMessages() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.alertsNewMessages;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_alerts_email_invalid, or null when text, chat or the key is missing.
     */
    @Nullable
    public String getAlertsEmailInvalid() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.alertsEmailInvalid;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_alerts_wait_reply_online. It pairs with the _away variant below, and
     * each one is read independently.
     */
    @Nullable
    public String getAlertsWaitReplyOnline() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.alertsWaitReplyOnline;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_alerts_wait_reply_away, or null when the path is incomplete.
     */
    @Nullable
    public String getAlertsWaitReplyAway() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.alertsWaitReplyAway;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_alerts_warn_reply_email_default, or null when the path is incomplete.
     */
    @Nullable
    public String getAlertsWarnReplyEmailDefault() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.alertsWarnReplyEmailDefault;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_alerts_warn_reply_email_force, or null when the path is incomplete.
     */
    @Nullable
    public String getAlertsWarnReplyEmailForce() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.alertsWarnReplyEmailForce;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_alerts_warn_reply_phone_default, or null when the path is incomplete.
     */
    @Nullable
    public String getAlertsWarnReplyPhoneDefault() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.alertsWarnReplyPhoneDefault;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_alerts_warn_reply_phone_force, or null when the path is incomplete.
     */
    @Nullable
    public String getAlertsWarnReplyPhoneForce() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.alertsWarnReplyPhoneForce;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_offline_main, or null under the shared guard.
     */
    @Nullable
    public String getOfflineMain() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.offlineMain;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_offline_label_frozen, or null under the shared guard.
     */
    @Nullable
    public String getOfflineLabelFrozen() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.offlineLabelFrozen;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_health_main, or null when any link on the path is absent.
     */
    @Nullable
    public String getHealthMain() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.healthMain;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_health_label_link, or null when any link on the path is absent.
     */
    @Nullable
    public String getHealthLabelLink() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.healthLabelLink;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_health_label_updates, or null when any link on the path is absent.
     */
    @Nullable
    public String getHealthLabelUpdates() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.healthLabelUpdates;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_pickers_selector_smileys, or null when text, chat or the key is
     * absent.
     */
    @Nullable
    public String getPickersSelectorSmileys() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.pickersSelectorSmileys;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_pickers_selector_gifs, or null when text, chat or the key is absent.
     */
    @Nullable
    public String getPickersSelectorGifs() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.pickersSelectorGifs;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_pickers_gif_search, or null when text, chat or the key is absent.
     */
    @Nullable
    public String getPickersGifSearch() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.pickersGifSearch;
        }
        return null;
    }

    /**
     * Returns text.chat.chat_pickers_gif_no_results. This is the last getter, and it uses the same
     * two-level null guard as the ones above it.
     */
    @Nullable
    public String getPickersGifNoResults() {
        Settings settings = data;
        if (settings.text != null && settings.text.chat != null) {
            return settings.text.chat.pickersGifNoResults;
        }
        return null;
    }


    /**
     * Root of the parsed theme, with three optional top-level JSON objects: "text", "position" and
     * "color". Any one of them is left null when its key is missing or set to JSON null.
     */
    public static final class Settings extends ThemeData {

        @SerializedName("text")
        @Nullable
        private Texts text;

        @SerializedName("position")
        @Nullable
        private Layout position;

        /**
         * Typed as Palette and bound to the JSON key "color". The color getters test it for null
         * first.
         */
        @SerializedName("color")
        @Nullable
        private Palette color;

        /**
         * A private no-arg constructor leaves instances to be made by Gson's reflection, not by
         * callers outside this class.
         */
        private Settings() {}


        /**
         * Groups the "text" JSON object into its sub-objects. Each sub-object is nullable on its
         * own, so one getter can find its object present while another finds its object missing.
         */
        public static final class Texts {

            /**
             * Maps "theme_text"; it is read by getThemeTextDefaultChat.
             */
            @SerializedName("theme_text")
            @Nullable
            private ThemeText themeText;

            /**
             * Maps "theme_welcome" with the same ThemeText shape as theme_text, so both keys share
             * a single class.
             */
            @SerializedName("theme_welcome")
            @Nullable
            private ThemeText themeWelcome;

            /**
             * Maps "chat", the parent of most display strings. Every ChatStrings getter guards on
             * it.
             */
            @SerializedName("chat")
            @Nullable
            private ChatStrings chat;

            /**
             * Maps the "minimized" JSON object onto Tooltips, whose fields hold the tooltip_*
             * keys.
             */
            @SerializedName("minimized")
            @Nullable
            private Tooltips minimized;

            private Texts() {}

            /**
             * Shape shared by "theme_text" and "theme_welcome", which is a single "default_chat"
             * string.
             */
            public static final class ThemeText {
                @SerializedName("default_chat")
                @NonNull
                private String defaultChat;

                private ThemeText() {}
            }

            /**
             * Binds the six tooltip_* keys found under text.minimized, each one an optional
             * string.
             */
            public static final class Tooltips {

                @SerializedName("tooltip_entice_status_online")
                @Nullable
                private String tooltipEnticeStatusOnline;

                @SerializedName("tooltip_entice_status_away")
                @Nullable
                private String tooltipEnticeStatusAway;

                @SerializedName("tooltip_entice_action_chat")
                @Nullable
                private String tooltipEnticeActionChat;

                @SerializedName("tooltip_entice_action_helpdesk")
                @Nullable
                private String tooltipEnticeActionHelpdesk;

                @SerializedName("tooltip_button_open_hint")
                @Nullable
                private String tooltipButtonOpenHint;

                @SerializedName("tooltip_button_close_hint")
                @Nullable
                private String tooltipButtonCloseHint;

                private Tooltips() {}
            }

            /**
             * Flat holder for the strings under text.chat. Each field's JSON key is its name in
             * snake_case with a "chat_" prefix, except the three minimized_* keys, which carry no
             * such prefix.
             */
            public static final class ChatStrings {

                /**
                 * The getter names drop the "chat_" prefix of the key: getFormSmileyTooltip reads
                 * chat_form_smiley_tooltip.
                 */
                @SerializedName("chat_form_smiley_tooltip")
                @Nullable
                private String formSmileyTooltip;

                @SerializedName("chat_form_feedback_tooltip")
                @Nullable
                private String formFeedbackTooltip;

                @SerializedName("chat_form_field_disabled")
                @Nullable
                private String formFieldDisabled;

                @SerializedName("chat_form_attach_abort_warn")
                @Nullable
                private String formAttachAbortWarn;

                @SerializedName("chat_form_attach_confirm_upload")
                @Nullable
                private String formAttachConfirmUpload;

                @SerializedName("chat_form_attach_tooltip")
                @Nullable
                private String formAttachTooltip;

                @SerializedName("chat_form_attach_alert_size")
                @Nullable
                private String formAttachAlertSize;

                @SerializedName("chat_form_attach_alert_error")
                @Nullable
                private String formAttachAlertError;

                @SerializedName("chat_form_attach_alert_quota")
                @Nullable
                private String formAttachAlertQuota;

                @SerializedName("chat_form_attach_wait_preparing")
                @Nullable
                private String formAttachWaitPreparing;

                @SerializedName("chat_form_attach_wait_uploading")
                @Nullable
                private String formAttachWaitUploading;

                @SerializedName("chat_form_field_message")
                @Nullable
                private String formFieldMessage;

                @SerializedName("chat_form_send_hint")
                @Nullable
                private String formSendHint;

                /**
                 * These minimized_* keys sit inside the "chat" object, not under text.minimized,
                 * so Tooltips does not hold them.
                 */
                @SerializedName("minimized_connect_alert_failure")
                @Nullable
                private String minimizedConnectAlertFailure;

                @SerializedName("minimized_tooltip_message_from")
                @Nullable
                private String minimizedTooltipMessageFrom;

                @SerializedName("minimized_tooltip_message_compose")
                @Nullable
                private String minimizedTooltipMessageCompose;

                @SerializedName("chat_header_mode_chat")
                @Nullable
                private String headerModeChat;

                @SerializedName("chat_header_mode_helpdesk")
                @Nullable
                private String headerModeHelpdesk;

                @SerializedName("chat_header_initial_avatar_website_tooltip")
                @Nullable
                private String headerInitialAvatarWebsiteTooltip;

                @SerializedName("chat_header_ongoing_from")
                @Nullable
                private String headerOngoingFrom;

                @SerializedName("chat_header_ongoing_status_metrics")
                @Nullable
                private String headerOngoingStatusMetrics;

                @SerializedName("chat_header_ongoing_status_last")
                @Nullable
                private String headerOngoingStatusLast;

                @SerializedName("chat_header_ongoing_status_online")
                @Nullable
                private String headerOngoingStatusOnline;

                @SerializedName("chat_header_ongoing_status_away")
                @Nullable
                private String headerOngoingStatusAway;

                @SerializedName("chat_header_ongoing_channel_continue")
                @Nullable
                private String headerOngoingChannelContinue;

                @SerializedName("chat_header_ongoing_channel_continue_email")
                @Nullable
                private String headerOngoingChannelContinueEmail;

                @SerializedName("chat_header_ongoing_channel_continue_phone")
                @Nullable
                private String headerOngoingChannelContinuePhone;

                @SerializedName("chat_header_channels")
                @Nullable
                private String headerChannels;

                @SerializedName("chat_header_helpdesk_results")
                @Nullable
                private String headerHelpdeskResults;

                @SerializedName("chat_header_helpdesk_curated")
                @Nullable
                private String headerHelpdeskCurated;

                @SerializedName("chat_helpdesk_search_form_field")
                @Nullable
                private String helpdeskSearchFormField;

                @SerializedName("chat_helpdesk_search_empty")
                @Nullable
                private String helpdeskSearchEmpty;

                @SerializedName("chat_helpdesk_search_unpopulated")
                @Nullable
                private String helpdeskSearchUnpopulated;

                @SerializedName("chat_helpdesk_viewer_open_tooltip")
                @Nullable
                private String helpdeskViewerOpenTooltip;

                @SerializedName("chat_message_error_retry")
                @Nullable
                private String messageErrorRetry;

                @SerializedName("chat_message_info_read")
                @Nullable
                private String messageInfoRead;

                /**
                 * The message file name, audio error, tag and send-abort keys are bound here. A
                 * JSON key that has no matching field is ignored by Gson.
                 */
                @SerializedName("chat_message_file_name")
                @Nullable
                private String messageFileName;

                @SerializedName("chat_message_audio_play_error")
                @Nullable
                private String messageAudioPlayError;

                @SerializedName("chat_message_tag_participant")
                @Nullable
                private String messageTagParticipant;

                @SerializedName("chat_message_tag_translated")
                @Nullable
                private String messageTagTranslated;

                @SerializedName("chat_message_tag_edited")
                @Nullable
                private String messageTagEdited;

                @SerializedName("chat_message_send_abort_warn")
                @Nullable
                private String messageSendAbortWarn;


                /**
                 * The identity-prompt strings follow, covering the main text, the ask texts, the
                 * input fields and the pick options for email and phone.
                 */
                @SerializedName("chat_message_text_identity_main")
                @Nullable
                private String messageTextIdentityMain;

                @SerializedName("chat_message_text_identity_ask")
                @Nullable
                private String messageTextIdentityAsk;

                @SerializedName("chat_message_text_identity_ask_email")
                @Nullable
                private String messageTextIdentityAskEmail;

                @SerializedName("chat_message_text_identity_ask_field_email")
                @Nullable
                private String messageTextIdentityAskFieldEmail;

                @SerializedName("chat_message_text_identity_ask_phone")
                @Nullable
                private String messageTextIdentityAskPhone;

                @SerializedName("chat_message_text_identity_ask_field_phone")
                @Nullable
                private String messageTextIdentityAskFieldPhone;

                @SerializedName("chat_message_text_identity_pick_email")
                @Nullable
                private String messageTextIdentityPickEmail;

                @SerializedName("chat_message_text_identity_pick_phone")
                @Nullable
                private String messageTextIdentityPickPhone;

                /**
                 * The game strings and chat_game_controls_stop come next, followed by the feedback
                 * and rating strings.
                 */
                @SerializedName("chat_message_text_game_main")
                @Nullable
                private String messageTextGameMain;

                @SerializedName("chat_message_text_game_ask")
                @Nullable
                private String messageTextGameAsk;

                @SerializedName("chat_message_text_game_pick_yes")
                @Nullable
                private String messageTextGamePickYes;

                @SerializedName("chat_message_text_game_pick_no")
                @Nullable
                private String messageTextGamePickNo;

                @SerializedName("chat_game_controls_stop")
                @Nullable
                private String gameControlsStop;

                @SerializedName("chat_message_text_feedback_main")
                @Nullable
                private String messageTextFeedbackMain;

                @SerializedName("chat_message_text_feedback_ask")
                @Nullable
                private String messageTextFeedbackAsk;

                @SerializedName("chat_message_text_feedback_pick_rate")
                @Nullable
                private String messageTextFeedbackPickRate;

                @SerializedName("chat_message_text_feedback_pick_ignore")
                @Nullable
                private String messageTextFeedbackPickIgnore;

                @SerializedName("chat_message_text_feedback_submitted")
                @Nullable
                private String messageTextFeedbackSubmitted;

                @SerializedName("chat_feedback_rate_title")
                @Nullable
                private String feedbackRateTitle;

                @SerializedName("chat_feedback_rate_placeholder")
                @Nullable
                private String feedbackRatePlaceholder;

                @SerializedName("chat_feedback_rate_submit")
                @Nullable
                private String feedbackRateSubmit;

                /**
                 * The alert strings come in online/away and email/phone default/force variants,
                 * each bound to its own key.
                 */
                @SerializedName("chat_alerts_new_messages")
                @Nullable
                private String alertsNewMessages;

                @SerializedName("chat_alerts_email_invalid")
                @Nullable
                private String alertsEmailInvalid;

                @SerializedName("chat_alerts_wait_reply_online")
                @Nullable
                private String alertsWaitReplyOnline;

                @SerializedName("chat_alerts_wait_reply_away")
                @Nullable
                private String alertsWaitReplyAway;

                @SerializedName("chat_alerts_warn_reply_email_default")
                @Nullable
                private String alertsWarnReplyEmailDefault;

                @SerializedName("chat_alerts_warn_reply_email_force")
                @Nullable
                private String alertsWarnReplyEmailForce;

                @SerializedName("chat_alerts_warn_reply_phone_default")
                @Nullable
                private String alertsWarnReplyPhoneDefault;

                @SerializedName("chat_alerts_warn_reply_phone_force")
                @Nullable
                private String alertsWarnReplyPhoneForce;

                /**
                 * The offline, health and picker strings close out ChatStrings. Each has its own
                 * optional key.
                 */
                @SerializedName("chat_offline_main")
                @Nullable
                private String offlineMain;

                @SerializedName("chat_offline_inactive")
                @Nullable
                private String offlineInactive;

                @SerializedName("chat_offline_fail")
                @Nullable
                private String offlineFail;

                @SerializedName("chat_offline_label_frozen")
                @Nullable
                private String offlineLabelFrozen;

                @SerializedName("chat_offline_label_resume")
                @Nullable
                private String offlineLabelResume;

                @SerializedName("chat_health_main")
                @Nullable
                private String healthMain;

                @SerializedName("chat_health_label_link")
                @Nullable
                private String healthLabelLink;

                @SerializedName("chat_health_label_updates")
                @Nullable
                private String healthLabelUpdates;

                @SerializedName("chat_pickers_selector_smileys")
                @Nullable
                private String pickersSelectorSmileys;

                @SerializedName("chat_pickers_selector_gifs")
                @Nullable
                private String pickersSelectorGifs;

                @SerializedName("chat_pickers_gif_search")
                @Nullable
                private String pickersGifSearch;

                @SerializedName("chat_pickers_gif_no_results")
                @Nullable
                private String pickersGifNoResults;

                private ChatStrings() {}
            }
        }

        /**
         * Binds the "position" JSON object. Its only child, "chatbox", is held as ButtonSize.
         */
        public static final class Layout {

            /**
             * The JSON key "chatbox" maps to a field named chatbox here, whereas under Palette the
             * same key maps to chatboxShades.
             */
            @SerializedName("chatbox")
            @NonNull
            private ButtonSize chatbox;

            private Layout() {}

            /**
             * Four button offsets stored as primitive ints. Because they are primitives, a key
             * missing from the JSON leaves the value at 0 rather than null, so a real 0 and an
             * absent key look the same.
             */
            public static final class ButtonSize {
                /**
                 * A JSON number with a fraction, such as 12.5, is not a valid int for Gson and
                 * makes binding fail, so these keys must hold whole numbers.
                 */
                @SerializedName("default_button_horizontal")
                private int defaultButtonHorizontal;

                @SerializedName("default_button_vertical")
                private int defaultButtonVertical;

                @SerializedName("mobile_button_horizontal")
                private int mobileButtonHorizontal;

                @SerializedName("mobile_button_vertical")
                private int mobileButtonVertical;

                private ButtonSize() {}
            }
        }

        /**
         * Binds the "color" JSON object. The shade getters reach their strings through it as
         * color.chatbox.<key>.
         */
        public static final class Palette {

            /**
             * JSON key "chatbox" maps to chatboxShades. The shade getters check this field for null
             * before dereferencing it.
             */
            @SerializedName("chatbox")
            @NonNull
            private Shades chatboxShades;

            /**
             * Private, like the other constructors here, so only reflection-based binding creates
             * Palette objects.
             */
            private Palette() {}

            public static final class Shades {
                /**
                 * Each shade is kept as a raw string and is parsed only when its getter runs, so a
                 * malformed value is found at read time, not during JSON binding.
                 */
                @SerializedName("100")
                @Nullable
                private String shade100;

                @SerializedName("200")
                @Nullable
                private String shade200;

                @SerializedName("300")
                @Nullable
                private String shade300;

                @SerializedName("400")
                @Nullable
                private String shade400;

                @SerializedName("500")
                @Nullable
                private String shade500;

                @SerializedName("600")
                @Nullable
                private String shade600;

                @SerializedName("700")
                @Nullable
                private String shade700;

                @SerializedName("800")
                @Nullable
                private String shade800;

                @SerializedName("900")
                @Nullable
                private String shade900;

                /**
                 * The JSON key "reverse" is bound to this field, which getReverseColor parses.
                 */
                @SerializedName("reverse")
                @Nullable
                private String reverse;

                /**
                 * The no-arg constructor leaves every shade null until Gson fills in the keys that
                 * are present.
                 */
                private Shades() {}
            }
        }
    }
}
