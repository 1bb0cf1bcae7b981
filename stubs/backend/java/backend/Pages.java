/*
 * Stand-in backend (replaces the app's server): the web pages the app's WebViews and share links
 * open on its domain (about, policies, account deletion, referral landing page, commission
 * upgrade agreement) and each account's certificate (PNG drawn with java.awt, PDF written here),
 * made from the settings and accounts BackendServer holds.
 */
package backend;

import com.google.gson.JsonElement;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pages {

    static final int CERT_WIDTH = 1200, CERT_HEIGHT = 850;

    private final BackendServer server;

    Pages(BackendServer server) {
        this.server = server;
        server.page("/about-us", p -> "<h3>About " + setting("websitename") + "</h3><p>" + setting("websitename")
                + " lets retailers and distributors offer mobile and DTH recharges, bill payments and wallet top-up"
                + " to their customers through one app.</p>" + contact());
        server.page("/privacy-policy", p -> "<h3>Privacy policy</h3><p>" + setting("websitename") + " keeps your"
                + " name, mobile number, e-mail, KYC documents and transactions to provide its services and as the"
                + " law requires. They are not sold or shared except with the operators and banks that complete"
                + " your payments.</p>" + contact());
        server.page("/refund-policy", p -> "<h3>Refund policy</h3><p>A failed recharge or bill payment is"
                + " refunded to the wallet it was paid from. A successful one cannot be reversed; raise a"
                + " complaint from the transaction history if the operator did not credit it.</p>" + contact());
        server.page("/terms-conditions", p -> "<h3>Terms and conditions</h3><p>By using " + setting("websitename")
                + " you agree to keep your login, PIN and OTPs secret, to fund your wallet before transacting and"
                + " to charge your customers no more than the published amounts.</p>" + contact());
        server.page("/deletemyaccount", p -> "<h3>Delete my account</h3><p>Open Profile and tap Delete account,"
                + " or write to us from your registered e-mail. Your login ends at once; your transactions are"
                + " kept as the law requires.</p>" + contact());
        server.page("/comupgradeagreement", p -> upgradeAgreement(p, "Commission package upgrade agreement",
                "I agree to the upgraded commission package and its fee."));
        server.page("/comupgradeagreement-hi", p -> upgradeAgreement(p, "कमीशन पैकेज अपग्रेड अनुबंध",
                "मैं अपग्रेड किए गए कमीशन पैकेज और उसके शुल्क से सहमत हूँ।"));
        server.files("/refer/", this::referral);
        server.files("/certificate/", this::certificate);
    }

    private String setting(String key) {
        JsonElement value = server.settings.get(key);
        return value == null ? "" : value.getAsString();
    }

    private String contact() {
        return "<p>Support: " + setting("supportcontact") + " (" + setting("supporthrs") + "), "
                + setting("supportemail") + "<br>" + setting("supportaddress") + "</p>";
    }

    private Account byUserid(String userid) {
        for (Account a : server.accounts.values()) {
            if (a.userid.equals(userid)) return a;
        }
        return null;
    }

    /** The commission upgrade agreement, addressed to the account whose id the WebView posts (uid). */
    private String upgradeAgreement(Map<String, String> p, String title, String consent) {
        Account a = byUserid(p.getOrDefault("uid", ""));
        if (a == null) return "<h3>" + title + "</h3><p>Unknown user</p>";
        String text = server.field(a, "comupgradetext");
        return "<h3>" + title + "</h3><p>" + server.name(a) + " (" + a.userid + ")</p>"
                + (text.isEmpty() ? "" : "<p>" + text + "</p>") + "<p>" + consent + "</p>";
    }

    /** The page a shared referral link opens: who invites, and the code to register with. */
    private BackendServer.Served referral(String code) {
        Account a = server.byReferralCode(code);
        if (a == null) return null;
        return BackendServer.Served.html("<h3>" + server.name(a) + " invites you to " + setting("websitename") + "</h3>"
                + "<p>Install the app and register with referral code <b>" + a.referralcode + "</b>.</p>");
    }

    /** The certificate of the account with the user id: "<userid>.png" or "<userid>.pdf". */
    private BackendServer.Served certificate(String file) {
        int dot = file.lastIndexOf('.');
        Account a = dot < 0 ? null : byUserid(file.substring(0, dot));
        if (a == null) return null;
        List<String> lines = new ArrayList<>();
        lines.add("This is to certify that");
        lines.add(server.name(a));
        lines.add(server.field(a, "outletname"));
        lines.add("is an authorised " + a.role + " of " + setting("websitename"));
        lines.add("ID " + a.userid + "   Mobile " + a.mobile + "   Issued " + LocalDate.now());
        switch (file.substring(dot + 1)) {
            case "png":
                return new BackendServer.Served("image/png", png(lines));
            case "pdf":
                return new BackendServer.Served("application/pdf", pdf(lines));
            default:
                return null;
        }
    }

    private static byte[] png(List<String> lines) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(CERT_WIDTH, CERT_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, CERT_WIDTH, CERT_HEIGHT);
        g.setColor(new Color(0x1A237E));
        g.setStroke(new BasicStroke(12));
        g.drawRect(30, 30, CERT_WIDTH - 60, CERT_HEIGHT - 60);
        g.setFont(new Font(Font.SERIF, Font.BOLD, 60));
        centre(g, "Certificate of Authorisation", 200);
        int y = 330;
        for (int i = 0; i < lines.size(); i++) {
            g.setFont(new Font(Font.SANS_SERIF, i == 1 ? Font.BOLD : Font.PLAIN, i == 1 ? 48 : 30));
            centre(g, lines.get(i), y);
            y += i == 1 ? 80 : 65;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void centre(Graphics2D g, String text, int y) {
        g.drawString(text, (CERT_WIDTH - g.getFontMetrics().stringWidth(text)) / 2, y);
    }

    /** A one-page A4 landscape PDF with the title and the lines in Helvetica (no embedded font). */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 32 Tf 190 480 Td (Certificate of Authorisation) Tj ET\n");
        int y = 400;
        for (String line : lines) {
            text.append("BT /F1 18 Tf 120 ").append(y).append(" Td (")
                    .append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj ET\n");
            y -= 40;
        }
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 842 595] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
